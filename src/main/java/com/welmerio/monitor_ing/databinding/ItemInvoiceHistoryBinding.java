/*
 * Inflates or wraps the item_invoice_history layout and exposes its card root plus five child
 * views as final fields; one of those children is a nested card. Both inflate methods funnel into
 * bind. bind checks the children in a fixed order and throws on the first one that is absent, so a
 * returned holder never has a missing view.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welmerio.monitor_ing.R;

public final class ItemInvoiceHistoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * cardStatusTag is a card found by ID inside the root card and is separate from rootView; bind
   * requires it just like the text views.
   */
  @NonNull
  public final MaterialCardView cardStatusTag;

  @NonNull
  public final TextView tvInvoiceDate;

  @NonNull
  public final TextView tvInvoiceNumber;

  @NonNull
  public final TextView tvInvoiceStatus;

  @NonNull
  public final TextView tvInvoiceTotal;

  private ItemInvoiceHistoryBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardStatusTag, @NonNull TextView tvInvoiceDate,
      @NonNull TextView tvInvoiceNumber, @NonNull TextView tvInvoiceStatus,
      @NonNull TextView tvInvoiceTotal) {
    this.rootView = rootView;
    this.cardStatusTag = cardStatusTag;
    this.tvInvoiceDate = tvInvoiceDate;
    this.tvInvoiceNumber = tvInvoiceNumber;
    this.tvInvoiceStatus = tvInvoiceStatus;
    this.tvInvoiceTotal = tvInvoiceTotal;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so nothing is attached and no container-based layout params are
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, which keeps the returned view the card
    // rather than the parent; attaching is done by hand right after.
    View root = inflater.inflate(R.layout.item_invoice_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceHistoryBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    // Lookup order decides which ID is reported: with both cardStatusTag and tvInvoiceTotal
    // absent, only cardStatusTag is named.
    missingId: {
      id = R.id.cardStatusTag;
      MaterialCardView cardStatusTag = ViewBindings.findChildViewById(rootView, id);
      if (cardStatusTag == null) {
        break missingId;
      }

      id = R.id.tvInvoiceDate;
      TextView tvInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceDate == null) {
        break missingId;
      }

      id = R.id.tvInvoiceNumber;
      TextView tvInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.tvInvoiceStatus;
      TextView tvInvoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceStatus == null) {
        break missingId;
      }

      id = R.id.tvInvoiceTotal;
      TextView tvInvoiceTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTotal == null) {
        break missingId;
      }

      return new ItemInvoiceHistoryBinding((MaterialCardView) rootView, cardStatusTag,
          tvInvoiceDate, tvInvoiceNumber, tvInvoiceStatus, tvInvoiceTotal);
    }
    // getResourceName turns the numeric ID held in id into its package:id/name text for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

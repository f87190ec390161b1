/*
 * Wraps one adjustment-detail card layout so callers reach its six child views as typed fields
 * instead of repeated id lookups. Either inflate overload builds the layout and passes its root to
 * bind. bind resolves every required child by id and only then calls the private constructor; it
 * can also be used on a root inflated elsewhere. A missing child ends binding with a
 * NullPointerException that names its id, so a returned binding never holds a null view.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.welmerio.monitor_ing.R;

public final class ItemAdjustmentDetailBinding implements ViewBinding {
  /**
   * The card at the top of the layout; getRoot returns it, so this card is what a caller adds to a
   * list or container.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnRemoveItem;

  @NonNull
  public final TextInputEditText etPhysicalQty;

  @NonNull
  public final TextView tvItemInfo;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvRecordedQty;

  @NonNull
  public final TextView tvUnitName;

  /**
   * Only bind calls this, and only after every lookup has succeeded, which keeps the non-null
   * annotations on the public fields true.
   */
  private ItemAdjustmentDetailBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnRemoveItem, @NonNull TextInputEditText etPhysicalQty,
      @NonNull TextView tvItemInfo, @NonNull TextView tvItemName, @NonNull TextView tvRecordedQty,
      @NonNull TextView tvUnitName) {
    this.rootView = rootView;
    this.btnRemoveItem = btnRemoveItem;
    this.etPhysicalQty = etPhysicalQty;
    this.tvItemInfo = tvItemInfo;
    this.tvItemName = tvItemName;
    this.tvRecordedQty = tvRecordedQty;
    this.tvUnitName = tvUnitName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdjustmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container, and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdjustmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from parent while
    // leaving attachment to the explicit addView below; attachToParent true with a null parent
    // fails at that call.
    View root = inflater.inflate(R.layout.item_adjustment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdjustmentDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before looking up the view, so after a break id still names the view
    // that was not found.
    missingId: {
      id = R.id.btnRemoveItem;
      ImageButton btnRemoveItem = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveItem == null) {
        break missingId;
      }

      id = R.id.etPhysicalQty;
      TextInputEditText etPhysicalQty = ViewBindings.findChildViewById(rootView, id);
      if (etPhysicalQty == null) {
        break missingId;
      }

      id = R.id.tvItemInfo;
      TextView tvItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemInfo == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvRecordedQty;
      TextView tvRecordedQty = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordedQty == null) {
        break missingId;
      }

      id = R.id.tvUnitName;
      TextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a MaterialCardView, otherwise it throws
      // ClassCastException.
      return new ItemAdjustmentDetailBinding((MaterialCardView) rootView, btnRemoveItem,
          etPhysicalQty, tvItemInfo, tvItemName, tvRecordedQty, tvUnitName);
    }
    // Reached only through a break; the name comes back in the form package:id/entry and goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

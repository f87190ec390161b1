/*
 * Binds the item_moving_detail card, which holds a remove button, a quantity input field and three
 * text views, to one holder of final fields. Either inflate overload creates the card without
 * attaching it and adds it to the parent only on request. It then hands the card to bind, which
 * finds each child by ID in order and throws naming the first absent one.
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

public final class ItemMovingDetailBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnRemove;

  /**
   * etQty is typed as TextInputEditText, so the view found by R.id.etQty must be that type or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextInputEditText etQty;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemSku;

  @NonNull
  public final TextView tvItemStock;

  private ItemMovingDetailBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnRemove, @NonNull TextInputEditText etQty,
      @NonNull TextView tvItemName, @NonNull TextView tvItemSku, @NonNull TextView tvItemStock) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.etQty = etQty;
    this.tvItemName = tvItemName;
    this.tvItemSku = tvItemSku;
    this.tvItemStock = tvItemStock;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container layout params are resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation so that bind receives the card even when
    // attaching.
    View root = inflater.inflate(R.layout.item_moving_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovingDetailBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    // Checks run in the order btnRemove, etQty, tvItemName, tvItemSku, tvItemStock, and only the
    // first absent view is reported.
    missingId: {
      id = R.id.btnRemove;
      ImageButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.etQty;
      TextInputEditText etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvItemSku;
      TextView tvItemSku = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSku == null) {
        break missingId;
      }

      id = R.id.tvItemStock;
      TextView tvItemStock = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStock == null) {
        break missingId;
      }

      return new ItemMovingDetailBinding((MaterialCardView) rootView, btnRemove, etQty, tvItemName,
          tvItemSku, tvItemStock);
    }
    // getResourceName maps the numeric id to its package:id/name text; for a missing tvItemSku the
    // message ends in id/tvItemSku.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

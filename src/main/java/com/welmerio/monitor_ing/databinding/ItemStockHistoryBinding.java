/*
 * Wraps the item_stock_history card, exposing fifteen child views through final fields: an inner
 * card, an image and thirteen text views. inflate turns the layout into views and always ends in
 * bind. bind looks up each id in a fixed order and returns a binding only when all fifteen exist.
 * Otherwise it throws a NullPointerException naming the first id not found. After construction
 * every field is non-null and fixed, so callers can set text and images without further checks.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welmerio.monitor_ing.R;

public final class ItemStockHistoryBinding implements ViewBinding {
  /**
   * The outer card of the item, as cast in bind; cardIconBg below is a separate card found inside
   * it.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A second MaterialCardView nested in the root; the lookup needs a view of that class with this
   * id, not the root itself.
   */
  @NonNull
  public final MaterialCardView cardIconBg;

  @NonNull
  public final ImageView ivTransIcon;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvDateTimeRef;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescLabel;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvQtyIn;

  @NonNull
  public final TextView tvQtyOut;

  @NonNull
  public final TextView tvSupplier;

  @NonNull
  public final TextView tvSupplierLabel;

  @NonNull
  public final TextView tvTransId;

  @NonNull
  public final TextView tvTransType;

  @NonNull
  public final TextView tvUnit;

  private ItemStockHistoryBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardIconBg, @NonNull ImageView ivTransIcon,
      @NonNull TextView tvBalance, @NonNull TextView tvCreator, @NonNull TextView tvDateTimeRef,
      @NonNull TextView tvDesc, @NonNull TextView tvDescLabel, @NonNull TextView tvLocation,
      @NonNull TextView tvQtyIn, @NonNull TextView tvQtyOut, @NonNull TextView tvSupplier,
      @NonNull TextView tvSupplierLabel, @NonNull TextView tvTransId, @NonNull TextView tvTransType,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.cardIconBg = cardIconBg;
    this.ivTransIcon = ivTransIcon;
    this.tvBalance = tvBalance;
    this.tvCreator = tvCreator;
    this.tvDateTimeRef = tvDateTimeRef;
    this.tvDesc = tvDesc;
    this.tvDescLabel = tvDescLabel;
    this.tvLocation = tvLocation;
    this.tvQtyIn = tvQtyIn;
    this.tvQtyOut = tvQtyOut;
    this.tvSupplier = tvSupplier;
    this.tvSupplierLabel = tvSupplierLabel;
    this.tvTransId = tvTransId;
    this.tvTransType = tvTransType;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the result is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params, with attach set to false; the
    // branch below attaches it instead. That branch calls addView directly, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_stock_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Fifteen lookups, each setting id first and breaking on null. For example, if the first nine
    // views through tvQtyIn exist and tvQtyOut does not, id is R.id.tvQtyOut when the block is
    // left, and the last five ids are not checked.
    missingId: {
      id = R.id.cardIconBg;
      MaterialCardView cardIconBg = ViewBindings.findChildViewById(rootView, id);
      if (cardIconBg == null) {
        break missingId;
      }

      id = R.id.ivTransIcon;
      ImageView ivTransIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTransIcon == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCreator;
      TextView tvCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tvDateTimeRef;
      TextView tvDateTimeRef = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTimeRef == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDescLabel;
      TextView tvDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDescLabel == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvQtyIn;
      TextView tvQtyIn = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyIn == null) {
        break missingId;
      }

      id = R.id.tvQtyOut;
      TextView tvQtyOut = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyOut == null) {
        break missingId;
      }

      id = R.id.tvSupplier;
      TextView tvSupplier = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplier == null) {
        break missingId;
      }

      id = R.id.tvSupplierLabel;
      TextView tvSupplierLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierLabel == null) {
        break missingId;
      }

      id = R.id.tvTransId;
      TextView tvTransId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransId == null) {
        break missingId;
      }

      id = R.id.tvTransType;
      TextView tvTransType = ViewBindings.findChildViewById(rootView, id);
      if (tvTransType == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root cast can still throw
      // ClassCastException if the layout root is not a MaterialCardView.
      return new ItemStockHistoryBinding((MaterialCardView) rootView, cardIconBg, ivTransIcon,
          tvBalance, tvCreator, tvDateTimeRef, tvDesc, tvDescLabel, tvLocation, tvQtyIn, tvQtyOut,
          tvSupplier, tvSupplierLabel, tvTransId, tvTransType, tvUnit);
    }
    // The resource name has the form package:type/name, for example
    // com.welmerio.monitor_ing:id/tvUnit when tvUnit is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, not as a layout or resource exception, so
    // code that catches by type must catch this class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

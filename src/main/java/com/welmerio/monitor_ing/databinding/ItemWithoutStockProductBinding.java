/*
 * Binds an item_without_stock_product card to eight TextViews, among them tvPrice1, tvPrice2 and
 * tvPrice3, through final fields. inflate builds the card from the layout and passes the root to
 * bind. bind resolves the ids in alphabetical order, stops at the first one not found and throws a
 * NullPointerException naming it; otherwise it casts the root to MaterialCardView and calls the
 * private constructor, so every field of a returned binding is non-null.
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

/**
 * Binding for item_without_stock_product: one product of the product list, with its three prices.
 */
public final class ItemWithoutStockProductBinding implements ViewBinding {
  /**
   * The view bind received; getRoot exposes it.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPrice3;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductSku;

  @NonNull
  public final TextView tvSupplier;

  @NonNull
  public final TextView tvUnit;

  /**
   * Argument order mirrors the lookup order in bind.
   */
  private ItemWithoutStockProductBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvBrand, @NonNull TextView tvPrice1, @NonNull TextView tvPrice2,
      @NonNull TextView tvPrice3, @NonNull TextView tvProductName, @NonNull TextView tvProductSku,
      @NonNull TextView tvSupplier, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.tvBrand = tvBrand;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvPrice3 = tvPrice3;
    this.tvProductName = tvProductName;
    this.tvProductSku = tvProductSku;
    this.tvSupplier = tvSupplier;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Creates a detached card with no layout params from a parent.
   */
  @NonNull
  public static ItemWithoutStockProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithoutStockProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the card, not parent; the addView below requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_without_stock_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithoutStockProductBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error names the view that was absent.
    int id;
    // Any view found before an absent one is dropped; the block returns a complete binding or
    // falls through to the throw.
    missingId: {
      id = R.id.tvBrand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvPrice1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tvPrice2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      // If tvPrice3 and tvUnit are both absent, the break here means the message names tvPrice3.
      id = R.id.tvPrice3;
      TextView tvPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice3 == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductSku;
      TextView tvProductSku = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSku == null) {
        break missingId;
      }

      id = R.id.tvSupplier;
      TextView tvSupplier = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplier == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a MaterialCardView.
      return new ItemWithoutStockProductBinding((MaterialCardView) rootView, tvBrand, tvPrice1,
          tvPrice2, tvPrice3, tvProductName, tvProductSku, tvSupplier, tvUnit);
    }
    // getResourceName yields a package:type/entry name such as …:id/tvPrice3 for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

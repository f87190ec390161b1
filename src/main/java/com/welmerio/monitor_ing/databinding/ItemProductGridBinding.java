/*
 * Gives typed access to the item_product_grid layout: a MaterialCardView root holding two further
 * card views, one ShapeableImageView and four TextViews. inflate creates the layout and delegates
 * to bind, which looks up those seven children by id one at a time. Construction happens only
 * after every lookup succeeds. The first missing view stops the search and causes a
 * NullPointerException naming its resource id.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.welmerio.monitor_ing.R;

public final class ItemProductGridBinding implements ViewBinding {
  /**
   * The card at the top of the layout, returned by getRoot. bind requires the inflated root to be
   * a MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as a MaterialCardView and not as a button class, so click handling is set on a card
   * view.
   */
  @NonNull
  public final MaterialCardView btnAdd;

  @NonNull
  public final MaterialCardView cardStockBadge;

  @NonNull
  public final ShapeableImageView ivProductImage;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductSku;

  @NonNull
  public final TextView tvStockQty;

  /**
   * Private, so a binding can only come from bind after all seven views are confirmed present.
   */
  private ItemProductGridBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView btnAdd, @NonNull MaterialCardView cardStockBadge,
      @NonNull ShapeableImageView ivProductImage, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice, @NonNull TextView tvProductSku,
      @NonNull TextView tvStockQty) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.cardStockBadge = cardStockBadge;
    this.ivProductImage = ivProductImage;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductSku = tvProductSku;
    this.tvStockQty = tvStockQty;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves the view detached. The caller is responsible for adding
   * getRoot to a container.
   */
  @NonNull
  public static ItemProductGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent set to false even when the caller asks to attach. This keeps the
   * returned view as the card root for bind, and the view is attached afterwards with addView.
   * Asking to attach with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ItemProductGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order, and id is updated before each one. A break therefore
    // leaves id equal to the view that was not found, and any views after it stay unchecked.
    missingId: {
      id = R.id.btnAdd;
      MaterialCardView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.cardStockBadge;
      MaterialCardView cardStockBadge = ViewBindings.findChildViewById(rootView, id);
      if (cardStockBadge == null) {
        break missingId;
      }

      id = R.id.ivProductImage;
      ShapeableImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductPrice;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tvProductSku;
      TextView tvProductSku = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSku == null) {
        break missingId;
      }

      id = R.id.tvStockQty;
      TextView tvStockQty = ViewBindings.findChildViewById(rootView, id);
      if (tvStockQty == null) {
        break missingId;
      }

      // Runs only once every lookup has returned a view. A root that is not a MaterialCardView
      // throws ClassCastException here.
      return new ItemProductGridBinding((MaterialCardView) rootView, btnAdd, cardStockBadge,
          ivProductImage, tvProductName, tvProductPrice, tvProductSku, tvStockQty);
    }
    // Resolves the failing id to its package:id/name string for the exception message, so the
    // missing view can be found by name in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_product_sales layout to the same set of fields as ItemProductGridBinding: a
 * MaterialCardView root, two child cards, a ShapeableImageView and four TextViews. inflate builds
 * the layout and passes its root to bind. bind looks up the seven children by id, in order, and
 * returns a binding only when all are present. A missing view ends the process with a
 * NullPointerException naming that view's id.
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

public final class ItemProductSalesBinding implements ViewBinding {
  /**
   * Top card of the layout, returned by getRoot. The layout's root must be a MaterialCardView for
   * the cast in bind to succeed.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A MaterialCardView used where a button might be expected, so listeners attach to a card and
   * not to a Button.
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
   * Private constructor. bind is the single entry point and only calls it once all seven children
   * are found.
   */
  private ItemProductSalesBinding(@NonNull MaterialCardView rootView,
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
   * Parentless inflation. The returned root is detached and has no layout params from a container
   * until the caller adds it.
   */
  @NonNull
  public static ItemProductSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told never to attach, so bind always receives the card root itself. Attaching,
   * when requested, is done with addView afterwards, which throws a NullPointerException if parent
   * is null.
   */
  @NonNull
  public static ItemProductSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSalesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // One exit shared by all lookups. Because id is set before each search, breaking out leaves it
    // naming the view that could not be found, and the lookups after it are skipped.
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

      // Reached only after every child is found. The root cast can still throw ClassCastException
      // if the layout's top view is not a MaterialCardView.
      return new ItemProductSalesBinding((MaterialCardView) rootView, btnAdd, cardStockBadge,
          ivProductImage, tvProductName, tvProductPrice, tvProductSku, tvStockQty);
    }
    // Maps the numeric id to its resource name, so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

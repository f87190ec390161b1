/*
 * Binds the item_product layout to a ConstraintLayout root and seven child views: one LinearLayout
 * and six TextViews. The inflate overloads build the layout and call bind, and a caller with a
 * root already inflated can call bind directly. bind checks for each child in declaration order
 * and stops at the first one that is missing. It either returns a binding whose every field is
 * filled or throws a NullPointerException, and it never returns a partly filled object.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmerio.monitor_ing.R;

public final class ItemProductBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns. bind casts it to ConstraintLayout, so the layout
   * must keep a ConstraintLayout at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llStock;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductSku;

  @NonNull
  public final TextView tvProductStock;

  @NonNull
  public final TextView tvProductSupplier;

  @NonNull
  public final TextView tvStockStatus;

  /**
   * Private, so bind, with its existence checks, is the only way to create an instance.
   */
  private ItemProductBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llStock,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice,
      @NonNull TextView tvProductSku, @NonNull TextView tvProductStock,
      @NonNull TextView tvProductSupplier, @NonNull TextView tvStockStatus) {
    this.rootView = rootView;
    this.llStock = llStock;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductSku = tvProductSku;
    this.tvProductStock = tvProductStock;
    this.tvProductSupplier = tvProductSupplier;
    this.tvStockStatus = tvStockStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. The root has no parent layout
   * params until a caller adds it somewhere.
   */
  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view, so the result is always the layout's own root, which
   * bind can search. When attaching is asked for, the view is added with addView afterwards, and a
   * null parent then fails with a NullPointerException.
   */
  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as one shared error exit. Any lookup that returns null breaks here
    // with id holding the value it just searched for. For example, if tvProductSku is absent, the
    // three views before it are found, id equals R.id.tvProductSku, and the later views are never
    // looked up.
    missingId: {
      id = R.id.llStock;
      LinearLayout llStock = ViewBindings.findChildViewById(rootView, id);
      if (llStock == null) {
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

      id = R.id.tvProductStock;
      TextView tvProductStock = ViewBindings.findChildViewById(rootView, id);
      if (tvProductStock == null) {
        break missingId;
      }

      id = R.id.tvProductSupplier;
      TextView tvProductSupplier = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSupplier == null) {
        break missingId;
      }

      id = R.id.tvStockStatus;
      TextView tvStockStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStockStatus == null) {
        break missingId;
      }

      // The cast happens only after all children are found, so a root of the wrong type fails here
      // with ClassCastException and not through the missing-id path.
      return new ItemProductBinding((ConstraintLayout) rootView, llStock, tvProductName,
          tvProductPrice, tvProductSku, tvProductStock, tvProductSupplier, tvStockStatus);
    }
    // Converts the stored id into a readable resource name, so the message identifies which of the
    // seven views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

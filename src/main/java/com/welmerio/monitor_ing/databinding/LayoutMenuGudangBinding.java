/*
 * Binds the gudang menu layout: four MaterialCardView children under a CoordinatorLayout root.
 * inflate reads the layout and hands the root to bind, which looks up cardInputStock,
 * cardStockOpname, cardStockReports and cardTransfer in that order. bind throws naming the first
 * missing card, and casts the root only after all four are found.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welmerio.monitor_ing.R;

public final class LayoutMenuGudangBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView cardInputStock;

  @NonNull
  public final MaterialCardView cardStockOpname;

  @NonNull
  public final MaterialCardView cardStockReports;

  @NonNull
  public final MaterialCardView cardTransfer;

  private LayoutMenuGudangBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView cardInputStock, @NonNull MaterialCardView cardStockOpname,
      @NonNull MaterialCardView cardStockReports, @NonNull MaterialCardView cardTransfer) {
    this.rootView = rootView;
    this.cardInputStock = cardInputStock;
    this.cardStockOpname = cardStockOpname;
    this.cardStockReports = cardStockReports;
    this.cardTransfer = cardTransfer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuGudangBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuGudangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the returned view is the CoordinatorLayout itself, which bind casts.
    // The optional addView afterwards attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_menu_gudang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuGudangBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks to the throw with id holding that view's id. With cardStockReports
    // absent, the message names it and cardTransfer is never checked.
    missingId: {
      id = R.id.cardInputStock;
      MaterialCardView cardInputStock = ViewBindings.findChildViewById(rootView, id);
      if (cardInputStock == null) {
        break missingId;
      }

      id = R.id.cardStockOpname;
      MaterialCardView cardStockOpname = ViewBindings.findChildViewById(rootView, id);
      if (cardStockOpname == null) {
        break missingId;
      }

      id = R.id.cardStockReports;
      MaterialCardView cardStockReports = ViewBindings.findChildViewById(rootView, id);
      if (cardStockReports == null) {
        break missingId;
      }

      id = R.id.cardTransfer;
      MaterialCardView cardTransfer = ViewBindings.findChildViewById(rootView, id);
      if (cardTransfer == null) {
        break missingId;
      }

      return new LayoutMenuGudangBinding((CoordinatorLayout) rootView, cardInputStock,
          cardStockOpname, cardStockReports, cardTransfer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

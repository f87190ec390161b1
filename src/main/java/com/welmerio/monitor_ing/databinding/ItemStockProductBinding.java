/*
 * Wraps the item_stock_product card, exposing ten text views and one plain View through final
 * fields. Both inflate overloads build the layout and pass it to bind. bind checks the eleven ids
 * in a fixed order and returns a binding only when all are present. Otherwise it throws, naming
 * the first missing id. getRoot gives back the card so it can be placed in a container while the
 * fields are filled.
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

public final class ItemStockProductBinding implements ViewBinding {
  /**
   * Stored from the cast in bind, so getRoot can return the card type without a cast by the
   * caller.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvDepartement;

  @NonNull
  public final TextView tvDivision;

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
  public final TextView tvStockStatus;

  @NonNull
  public final TextView tvStockTotal;

  @NonNull
  public final TextView tvUnit;

  /**
   * Typed as plain View, so any view class with this id is accepted; only its presence is
   * required.
   */
  @NonNull
  public final View viewStockIndicator;

  private ItemStockProductBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvDepartement,
      @NonNull TextView tvDivision, @NonNull TextView tvPrice1, @NonNull TextView tvPrice2,
      @NonNull TextView tvPrice3, @NonNull TextView tvProductName, @NonNull TextView tvProductSku,
      @NonNull TextView tvStockStatus, @NonNull TextView tvStockTotal, @NonNull TextView tvUnit,
      @NonNull View viewStockIndicator) {
    this.rootView = rootView;
    this.tvDepartement = tvDepartement;
    this.tvDivision = tvDivision;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvPrice3 = tvPrice3;
    this.tvProductName = tvProductName;
    this.tvProductSku = tvProductSku;
    this.tvStockStatus = tvStockStatus;
    this.tvStockTotal = tvStockTotal;
    this.tvUnit = tvUnit;
    this.viewStockIndicator = viewStockIndicator;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; when attachToParent is true, parent must be non-null
    // because addView is called on it in the next step.
    View root = inflater.inflate(R.layout.item_stock_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first miss. If tvDepartement through tvPrice1 exist but tvPrice2 does
    // not, id holds R.id.tvPrice2 when the break fires, and tvPrice3 onwards are not checked.
    missingId: {
      id = R.id.tvDepartement;
      TextView tvDepartement = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartement == null) {
        break missingId;
      }

      id = R.id.tvDivision;
      TextView tvDivision = ViewBindings.findChildViewById(rootView, id);
      if (tvDivision == null) {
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

      id = R.id.tvStockStatus;
      TextView tvStockStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStockStatus == null) {
        break missingId;
      }

      id = R.id.tvStockTotal;
      TextView tvStockTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvStockTotal == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.viewStockIndicator;
      View viewStockIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewStockIndicator == null) {
        break missingId;
      }

      // All eleven children were found; a root that is not a MaterialCardView still fails here
      // with ClassCastException.
      return new ItemStockProductBinding((MaterialCardView) rootView, tvDepartement, tvDivision,
          tvPrice1, tvPrice2, tvPrice3, tvProductName, tvProductSku, tvStockStatus, tvStockTotal,
          tvUnit, viewStockIndicator);
    }
    // Turns the numeric id into a readable name such as com.welmerio.monitor_ing:id/tvPrice2, which
    // is then put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix and the resource name, so it identifies the exact view
    // the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

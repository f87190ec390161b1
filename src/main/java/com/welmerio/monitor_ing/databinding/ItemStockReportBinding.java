/*
 * Gives typed, final references to the twelve child views of an item_stock_report card: three
 * nested MaterialCardViews, one ImageView and eight TextViews. inflate builds the card from its
 * layout and passes it to bind, which resolves every id in alphabetical order, casting each found
 * view to its field's type. An id that is not found ends the lookups at once and raises
 * NullPointerException with that id's resource name, so no partly filled binding is returned. The
 * root card is cast last, just before the private constructor stores everything.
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

/**
 * Binding for item_stock_report: one product of the stock report, with group, supplier and stock status badges.
 */
public final class ItemStockReportBinding implements ViewBinding {
  /**
   * Returned by getRoot; the other twelve views were all found below it.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardGroup;

  @NonNull
  public final MaterialCardView cardStatusBadge;

  @NonNull
  public final MaterialCardView cardSupplier;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvStatusText;

  @NonNull
  public final TextView tvStockQty;

  @NonNull
  public final TextView tvSupplier;

  @NonNull
  public final TextView tvUnit;

  /**
   * Arguments arrive in the same order bind looks them up; each is already known to be non-null.
   */
  private ItemStockReportBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardGroup, @NonNull MaterialCardView cardStatusBadge,
      @NonNull MaterialCardView cardSupplier, @NonNull ImageView ivStatusIcon,
      @NonNull TextView tvGroupName, @NonNull TextView tvLocation, @NonNull TextView tvProductName,
      @NonNull TextView tvSku, @NonNull TextView tvStatusText, @NonNull TextView tvStockQty,
      @NonNull TextView tvSupplier, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.cardGroup = cardGroup;
    this.cardStatusBadge = cardStatusBadge;
    this.cardSupplier = cardSupplier;
    this.ivStatusIcon = ivStatusIcon;
    this.tvGroupName = tvGroupName;
    this.tvLocation = tvLocation;
    this.tvProductName = tvProductName;
    this.tvSku = tvSku;
    this.tvStatusText = tvStatusText;
    this.tvStockQty = tvStockQty;
    this.tvSupplier = tvSupplier;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Leaves the card detached; without a parent, the root gets no layout params from one.
   */
  @NonNull
  public static ItemStockReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the card itself instead of parent; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_stock_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockReportBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error names the view that was absent.
    int id;
    // Any view found before an absent one is discarded; the block either returns a full binding or
    // falls through to the throw.
    missingId: {
      id = R.id.cardGroup;
      MaterialCardView cardGroup = ViewBindings.findChildViewById(rootView, id);
      if (cardGroup == null) {
        break missingId;
      }

      id = R.id.cardStatusBadge;
      MaterialCardView cardStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (cardStatusBadge == null) {
        break missingId;
      }

      id = R.id.cardSupplier;
      MaterialCardView cardSupplier = ViewBindings.findChildViewById(rootView, id);
      if (cardSupplier == null) {
        break missingId;
      }

      id = R.id.ivStatusIcon;
      // The typed local assignment inserts a cast: a view with id ivStatusIcon that is not an
      // ImageView throws ClassCastException instead of breaking.
      ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // Order decides the message: if both tvSku and tvUnit are absent, the break happens here and
      // tvUnit is never checked.
      id = R.id.tvSku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      id = R.id.tvStatusText;
      TextView tvStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusText == null) {
        break missingId;
      }

      id = R.id.tvStockQty;
      TextView tvStockQty = ViewBindings.findChildViewById(rootView, id);
      if (tvStockQty == null) {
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
      return new ItemStockReportBinding((MaterialCardView) rootView, cardGroup, cardStatusBadge,
          cardSupplier, ivStatusIcon, tvGroupName, tvLocation, tvProductName, tvSku, tvStatusText,
          tvStockQty, tvSupplier, tvUnit);
    }
    // Converts the stored id to its package:type/entry name, e.g. …:id/tvSku in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

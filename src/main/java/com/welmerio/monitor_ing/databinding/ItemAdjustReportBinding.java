/*
 * Binds the item_adjust_report layout, whose root is a MaterialCardView, to a holder with one
 * nested MaterialCardView and ten TextView fields. The inflate overloads create the tree and pass
 * its root to bind. bind looks up every id in field order, then either builds the binding through
 * the private constructor or throws NullPointerException with the name of the first missing id.
 * Each inflate call creates a new tree, so each binding refers to its own set of views.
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

public final class ItemAdjustReportBinding implements ViewBinding {
  /**
   * The root is a MaterialCardView, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Found by a search of the views under the root, so this is a separate card nested inside the
   * root card, not the root itself.
   */
  @NonNull
  public final MaterialCardView cardBadge;

  /**
   * Ten TextView fields follow; the binding only exposes them and sets no text.
   */
  @NonNull
  public final TextView tvBadgeDiff;

  @NonNull
  public final TextView tvHeaderInfo;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvOpnameStock;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSkuDept;

  @NonNull
  public final TextView tvStockIn;

  @NonNull
  public final TextView tvStockOut;

  @NonNull
  public final TextView tvSystemStock;

  @NonNull
  public final TextView tvUser;

  /**
   * Private, so instances come only from bind after every view was found; the parameters follow
   * bind's lookup order.
   */
  private ItemAdjustReportBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardBadge, @NonNull TextView tvBadgeDiff,
      @NonNull TextView tvHeaderInfo, @NonNull TextView tvMemo, @NonNull TextView tvOpnameStock,
      @NonNull TextView tvProductName, @NonNull TextView tvSkuDept, @NonNull TextView tvStockIn,
      @NonNull TextView tvStockOut, @NonNull TextView tvSystemStock, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.cardBadge = cardBadge;
    this.tvBadgeDiff = tvBadgeDiff;
    this.tvHeaderInfo = tvHeaderInfo;
    this.tvMemo = tvMemo;
    this.tvOpnameStock = tvOpnameStock;
    this.tvProductName = tvProductName;
    this.tvSkuDept = tvSkuDept;
    this.tvStockIn = tvStockIn;
    this.tvStockOut = tvStockOut;
    this.tvSystemStock = tvSystemStock;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, leaving placement of getRoot() to the caller.
   */
  @NonNull
  public static ItemAdjustReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ItemAdjustReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the card itself rather than parent, while a
    // non-null parent still provides its layout params.
    View root = inflater.inflate(R.layout.item_adjust_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a MaterialCardView containing all eleven ids below it; lookups stop at the
   * first miss.
   */
  @NonNull
  public static ItemAdjustReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.cardBadge;
      // findChildViewById returns null when no view under rootView has this id, which ends the
      // block with id still set.
      MaterialCardView cardBadge = ViewBindings.findChildViewById(rootView, id);
      if (cardBadge == null) {
        break missingId;
      }

      id = R.id.tvBadgeDiff;
      TextView tvBadgeDiff = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeDiff == null) {
        break missingId;
      }

      id = R.id.tvHeaderInfo;
      TextView tvHeaderInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderInfo == null) {
        break missingId;
      }

      id = R.id.tvMemo;
      TextView tvMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tvOpnameStock;
      TextView tvOpnameStock = ViewBindings.findChildViewById(rootView, id);
      if (tvOpnameStock == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvSkuDept;
      TextView tvSkuDept = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDept == null) {
        break missingId;
      }

      id = R.id.tvStockIn;
      TextView tvStockIn = ViewBindings.findChildViewById(rootView, id);
      if (tvStockIn == null) {
        break missingId;
      }

      id = R.id.tvStockOut;
      TextView tvStockOut = ViewBindings.findChildViewById(rootView, id);
      if (tvStockOut == null) {
        break missingId;
      }

      id = R.id.tvSystemStock;
      TextView tvSystemStock = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemStock == null) {
        break missingId;
      }

      // Example: if every id except tvUser is present, ten lookups succeed, this one breaks out
      // with id equal to R.id.tvUser, and the message names tvUser.
      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a MaterialCardView.
      return new ItemAdjustReportBinding((MaterialCardView) rootView, cardBadge, tvBadgeDiff,
          tvHeaderInfo, tvMemo, tvOpnameStock, tvProductName, tvSkuDept, tvStockIn, tvStockOut,
          tvSystemStock, tvUser);
    }
    // Turns the numeric id into its resource name so the thrown message identifies which required
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

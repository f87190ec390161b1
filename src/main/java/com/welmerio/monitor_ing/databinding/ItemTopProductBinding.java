/*
 * Holds typed references to the five child views of item_top_product, whose root is a
 * LinearLayout: the MaterialCardView bgRank and four TextViews. inflate creates the row and calls
 * bind; bind resolves bgRank, tvQty, tvRank, tvSubtitle and tvTitle in that order, throwing on the
 * first that cannot be found.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welmerio.monitor_ing.R;

/**
 * Binding for item_top_product: one ranked product of the warehouse dashboard's top products.
 */
public final class ItemTopProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView bgRank;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and reached only from bind once all five lookups have returned non-null views.
   */
  private ItemTopProductBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView bgRank,
      @NonNull TextView tvQty, @NonNull TextView tvRank, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgRank = bgRank;
    this.tvQty = tvQty;
    this.tvRank = tvRank;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached row: no parent, nothing attached.
   */
  @NonNull
  public static ItemTopProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the LinearLayout root, not parent, comes back;
    // attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_top_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopProductBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error names the view that was absent.
    int id;
    missingId: {
      id = R.id.bgRank;
      // The found view is cast to MaterialCardView on assignment; a different view class under
      // this id throws ClassCastException.
      MaterialCardView bgRank = ViewBindings.findChildViewById(rootView, id);
      if (bgRank == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException for any other root type.
      return new ItemTopProductBinding((LinearLayout) rootView, bgRank, tvQty, tvRank, tvSubtitle,
          tvTitle);
    }
    // For a row lacking only tvTitle, every earlier lookup succeeds and the message names
    // …:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one item_price_grid tile: the MaterialCardView root plus its label and value TextViews.
 * bind resolves tvPriceLabel then tvPriceValue below the given root and throws if either is
 * absent; inflate is a shortcut that creates the tile from the layout and binds it.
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
 * Binding for item_price_grid: one price tier or wholesale tier tile, included by id in activity_detail_product.
 */
public final class ItemPriceGridBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvPriceValue;

  private ItemPriceGridBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvPriceLabel,
      @NonNull TextView tvPriceValue) {
    this.rootView = rootView;
    this.tvPriceLabel = tvPriceLabel;
    this.tvPriceValue = tvPriceValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * The tile is created detached, with no parent to supply layout params.
   */
  @NonNull
  public static ItemPriceGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the card, not parent, is returned and bound; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_price_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceGridBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error names the view that was absent.
    int id;
    missingId: {
      id = R.id.tvPriceLabel;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvPriceValue;
      TextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; if bind is given a tree whose root has another type,
      // this cast throws.
      return new ItemPriceGridBinding((MaterialCardView) rootView, tvPriceLabel, tvPriceValue);
    }
    // Reached only when a lookup failed; if tvPriceLabel is absent, the later tvPriceValue check
    // never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_recent_product_trans layout: a MaterialCardView root holding a card, a
 * LinearLayout and four TextViews. inflate builds the layout and passes its root to bind. bind
 * looks up the six children by id, in declaration order. It returns a fully populated binding or
 * throws a NullPointerException naming the first missing view, and it never returns a partial
 * object.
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

public final class ItemRecentProductTransBinding implements ViewBinding {
  /**
   * The root card returned by getRoot. The layout's top view must be a MaterialCardView, or the
   * cast in bind fails.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A MaterialCardView child found by id, distinct from the root card even though both have the
   * same type.
   */
  @NonNull
  public final MaterialCardView iconOrder;

  @NonNull
  public final LinearLayout priceGroup;

  @NonNull
  public final TextView tvOrderDetails;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so every instance comes from bind with all six children already confirmed present.
   */
  private ItemRecentProductTransBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView iconOrder, @NonNull LinearLayout priceGroup,
      @NonNull TextView tvOrderDetails, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvOrderPrice, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.iconOrder = iconOrder;
    this.priceGroup = priceGroup;
    this.tvOrderDetails = tvOrderDetails;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderPrice = tvOrderPrice;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The returned card is detached, with no container layout params, until
   * the caller adds it.
   */
  @NonNull
  public static ItemRecentProductTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so bind always gets the card root and not the parent.
   * If attaching is requested, it happens through addView, which needs a non-null parent.
   */
  @NonNull
  public static ItemRecentProductTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recent_product_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentProductTransBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so a break exits with it naming the view that was
    // missing. For example, a missing tvOrderNumber stops the search after three successful
    // lookups, and tvOrderPrice and tvStatus are never checked.
    missingId: {
      id = R.id.iconOrder;
      MaterialCardView iconOrder = ViewBindings.findChildViewById(rootView, id);
      if (iconOrder == null) {
        break missingId;
      }

      id = R.id.priceGroup;
      LinearLayout priceGroup = ViewBindings.findChildViewById(rootView, id);
      if (priceGroup == null) {
        break missingId;
      }

      id = R.id.tvOrderDetails;
      TextView tvOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetails == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderPrice;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Runs only after all six lookups have succeeded. The root cast throws ClassCastException if
      // the layout's top view is not a MaterialCardView.
      return new ItemRecentProductTransBinding((MaterialCardView) rootView, iconOrder, priceGroup,
          tvOrderDetails, tvOrderNumber, tvOrderPrice, tvStatus);
    }
    // Resolves the failing id to its package:id/name form, so the message points to the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

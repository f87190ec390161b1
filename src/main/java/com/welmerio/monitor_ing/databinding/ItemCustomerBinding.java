/*
 * Binds a customer-row layout whose top-level LinearLayout also serves as the customer item
 * container. bind looks up the price-level card and four text views in order, reuses the root for
 * layoutCustomerItem without a lookup, and builds the binding only when nothing is missing. The
 * inflate overloads route through bind, so every path yields either a complete binding or a
 * NullPointerException naming the absent id.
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

public final class ItemCustomerBinding implements ViewBinding {
  /**
   * Same object as layoutCustomerItem; both fields point to the one root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardPriceLevel;

  /**
   * Never looked up by id, so it cannot be the cause of a missing-view exception.
   */
  @NonNull
  public final LinearLayout layoutCustomerItem;

  @NonNull
  public final TextView tvCustomerInitial;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerPhone;

  @NonNull
  public final TextView tvPriceLevel;

  /**
   * Receives rootView twice in effect, once as rootView and once as layoutCustomerItem.
   */
  private ItemCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardPriceLevel, @NonNull LinearLayout layoutCustomerItem,
      @NonNull TextView tvCustomerInitial, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerPhone, @NonNull TextView tvPriceLevel) {
    this.rootView = rootView;
    this.cardPriceLevel = cardPriceLevel;
    this.layoutCustomerItem = layoutCustomerItem;
    this.tvCustomerInitial = tvCustomerInitial;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvPriceLevel = tvPriceLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds layout parameters from parent without attaching; the addView below does
    // that only on request.
    View root = inflater.inflate(R.layout.item_customer, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that fails jumps past the return to the exception below, with id holding the
    // missing view's id.
    missingId: {
      id = R.id.cardPriceLevel;
      MaterialCardView cardPriceLevel = ViewBindings.findChildViewById(rootView, id);
      if (cardPriceLevel == null) {
        break missingId;
      }

      // The root layout itself is the customer item container.
      LinearLayout layoutCustomerItem = (LinearLayout) rootView;

      // Because the container step above assigns no id, a failure here reports tvCustomerInitial,
      // not the card looked up before it.
      id = R.id.tvCustomerInitial;
      TextView tvCustomerInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerInitial == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvCustomerPhone;
      TextView tvCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerPhone == null) {
        break missingId;
      }

      id = R.id.tvPriceLevel;
      TextView tvPriceLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLevel == null) {
        break missingId;
      }

      // The root is cast twice, here and for layoutCustomerItem; if it is not a LinearLayout the
      // earlier cast throws first.
      return new ItemCustomerBinding((LinearLayout) rootView, cardPriceLevel, layoutCustomerItem,
          tvCustomerInitial, tvCustomerName, tvCustomerPhone, tvPriceLevel);
    }
    // Converts the numeric id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

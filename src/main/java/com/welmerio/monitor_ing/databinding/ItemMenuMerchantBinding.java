/*
 * Binds the item_menu_merchant card row: a nested icon card, an icon, an arrow image, and title
 * and description texts. inflate builds the view tree and passes its root to bind. bind resolves
 * each child in field order, then either returns a holder through the private constructor or
 * throws a NullPointerException naming the first child it did not find.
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

public final class ItemMenuMerchantBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * cardMenuIcon is a card nested inside the root card and is distinct from rootView, which is
   * what getRoot returns.
   */
  @NonNull
  public final MaterialCardView cardMenuIcon;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivMenuIcon;

  @NonNull
  public final TextView tvMenuDescription;

  @NonNull
  public final TextView tvMenuTitle;

  private ItemMenuMerchantBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardMenuIcon, @NonNull ImageView ivArrow,
      @NonNull ImageView ivMenuIcon, @NonNull TextView tvMenuDescription,
      @NonNull TextView tvMenuTitle) {
    this.rootView = rootView;
    this.cardMenuIcon = cardMenuIcon;
    this.ivArrow = ivArrow;
    this.ivMenuIcon = ivMenuIcon;
    this.tvMenuDescription = tvMenuDescription;
    this.tvMenuTitle = tvMenuTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card gets no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so bind always gets the card; if
    // attaching is asked for, it happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_menu_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuMerchantBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      // Trace: with cardMenuIcon and ivArrow found but ivMenuIcon absent, id is R.id.ivMenuIcon at
      // the break and that name is reported.
      id = R.id.cardMenuIcon;
      MaterialCardView cardMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardMenuIcon == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivMenuIcon;
      ImageView ivMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      id = R.id.tvMenuDescription;
      TextView tvMenuDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuDescription == null) {
        break missingId;
      }

      id = R.id.tvMenuTitle;
      TextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      return new ItemMenuMerchantBinding((MaterialCardView) rootView, cardMenuIcon, ivArrow,
          ivMenuIcon, tvMenuDescription, tvMenuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

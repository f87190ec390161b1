/*
 * Binds the item_menu_merchant_premium card, which adds a premium tag card and a lock image to the
 * icon, title and description of a menu row. Both inflate methods inflate without attaching, add
 * the card to the parent only on request, and pass it to bind. bind checks the six children in a
 * fixed order and throws on the first absent one, so every returned holder has all seven views.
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
 * Instances exist only through bind; every field is final and set once in the constructor.
 */
public final class ItemMenuMerchantPremiumBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardMenuIcon;

  /**
   * cardPremiumTag and cardMenuIcon are both MaterialCardView children of the root card, found by
   * different IDs.
   */
  @NonNull
  public final MaterialCardView cardPremiumTag;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivMenuIcon;

  @NonNull
  public final TextView tvMenuDescription;

  @NonNull
  public final TextView tvMenuTitle;

  private ItemMenuMerchantPremiumBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardMenuIcon, @NonNull MaterialCardView cardPremiumTag,
      @NonNull ImageView ivLock, @NonNull ImageView ivMenuIcon,
      @NonNull TextView tvMenuDescription, @NonNull TextView tvMenuTitle) {
    this.rootView = rootView;
    this.cardMenuIcon = cardMenuIcon;
    this.cardPremiumTag = cardPremiumTag;
    this.ivLock = ivLock;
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
  public static ItemMenuMerchantPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuMerchantPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned View is the card and not parent.
    View root = inflater.inflate(R.layout.item_menu_merchant_premium, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuMerchantPremiumBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    // id is reassigned before every lookup, so after a break it names the view that failed; a
    // layout lacking only ivLock gives an error for ivLock after two successful lookups.
    missingId: {
      id = R.id.cardMenuIcon;
      MaterialCardView cardMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardMenuIcon == null) {
        break missingId;
      }

      id = R.id.cardPremiumTag;
      MaterialCardView cardPremiumTag = ViewBindings.findChildViewById(rootView, id);
      if (cardPremiumTag == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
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

      // If bind receives a root that is not a MaterialCardView, this cast throws
      // ClassCastException.
      return new ItemMenuMerchantPremiumBinding((MaterialCardView) rootView, cardMenuIcon,
          cardPremiumTag, ivLock, ivMenuIcon, tvMenuDescription, tvMenuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

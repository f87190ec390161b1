/*
 * Binds a stock-limit card with one icon and three text views for label, value and description.
 * inflate builds the card and hands it to bind. bind looks up the icon and then each text view,
 * and returns a binding only when all four exist and the root casts to MaterialCardView. A missing
 * view ends binding with a NullPointerException naming its id.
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

public final class ItemDetailStockLimitBinding implements ViewBinding {
  /**
   * Card root of the layout, returned unchanged by getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * An ImageView, not text; callers set its drawable or tint, not a string.
   */
  @NonNull
  public final ImageView ivLimitIcon;

  @NonNull
  public final TextView tvLimitDesc;

  @NonNull
  public final TextView tvLimitLabel;

  @NonNull
  public final TextView tvLimitValue;

  /**
   * Private constructor; bind supplies all four views only after each lookup returned non-null.
   */
  private ItemDetailStockLimitBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivLimitIcon, @NonNull TextView tvLimitDesc,
      @NonNull TextView tvLimitLabel, @NonNull TextView tvLimitValue) {
    this.rootView = rootView;
    this.ivLimitIcon = ivLimitIcon;
    this.tvLimitDesc = tvLimitDesc;
    this.tvLimitLabel = tvLimitLabel;
    this.tvLimitValue = tvLimitValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailStockLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so attachToParent is false and addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailStockLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the block below adds the card to parent only when
    // asked, and fails if parent is null.
    View root = inflater.inflate(R.layout.item_detail_stock_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailStockLimitBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup control breaks to the exception, and id still holds that view's id.
    missingId: {
      id = R.id.ivLimitIcon;
      ImageView ivLimitIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLimitIcon == null) {
        break missingId;
      }

      id = R.id.tvLimitDesc;
      TextView tvLimitDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitDesc == null) {
        break missingId;
      }

      id = R.id.tvLimitLabel;
      TextView tvLimitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitLabel == null) {
        break missingId;
      }

      id = R.id.tvLimitValue;
      TextView tvLimitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitValue == null) {
        break missingId;
      }

      // Cast assumes the layout root is a MaterialCardView.
      return new ItemDetailStockLimitBinding((MaterialCardView) rootView, ivLimitIcon, tvLimitDesc,
          tvLimitLabel, tvLimitValue);
    }
    // Reached only after a break, so the message always names a real looked-up id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_receipt_design layout, whose root is a MaterialCardView. It holds references to a
 * button, an inner card, two ImageViews and two TextViews, each found by id. inflate builds the
 * layout and delegates to bind. bind checks the six children in order and throws a
 * NullPointerException naming the first one missing. One field, cardItemBg, is the root card
 * itself, so it and getRoot refer to the same view.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.welmerio.monitor_ing.R;

public final class ItemReceiptDesignBinding implements ViewBinding {
  /**
   * Top card of the layout. bind casts it to MaterialCardView, and the same object is also stored
   * in cardItemBg.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnView;

  @NonNull
  public final MaterialCardView cardIconBg;

  /**
   * Holds the same object as rootView. Anything set on it, such as its colours or stroke, applies
   * to the whole item returned by getRoot.
   */
  @NonNull
  public final MaterialCardView cardItemBg;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDesignDesc;

  @NonNull
  public final TextView tvDesignTitle;

  /**
   * Private. Only bind creates instances, after confirming each child view exists.
   */
  private ItemReceiptDesignBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnView, @NonNull MaterialCardView cardIconBg,
      @NonNull MaterialCardView cardItemBg, @NonNull ImageView ivCheck, @NonNull ImageView ivIcon,
      @NonNull TextView tvDesignDesc, @NonNull TextView tvDesignTitle) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.cardIconBg = cardIconBg;
    this.cardItemBg = cardItemBg;
    this.ivCheck = ivCheck;
    this.ivIcon = ivIcon;
    this.tvDesignDesc = tvDesignDesc;
    this.tvDesignTitle = tvDesignTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. The caller must add getRoot to a container before the item is
   * shown.
   */
  @NonNull
  public static ItemReceiptDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that bind receives the card root, and then attaches by hand if
   * asked. A null parent combined with attachToParent true throws a NullPointerException at
   * addView.
   */
  @NonNull
  public static ItemReceiptDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_receipt_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiptDesignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that was not found,
    // and the views after it are not searched.
    missingId: {
      id = R.id.btnView;
      MaterialButton btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.cardIconBg;
      MaterialCardView cardIconBg = ViewBindings.findChildViewById(rootView, id);
      if (cardIconBg == null) {
        break missingId;
      }

      // cardItemBg is the root, not a child of it, so it is taken from rootView by a cast instead
      // of an id lookup. A root that is not a MaterialCardView fails here with ClassCastException,
      // before the remaining lookups run.
      MaterialCardView cardItemBg = (MaterialCardView) rootView;

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDesignDesc;
      TextView tvDesignDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignDesc == null) {
        break missingId;
      }

      id = R.id.tvDesignTitle;
      TextView tvDesignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cardItemBg, so both fields hold the
      // same card.
      return new ItemReceiptDesignBinding((MaterialCardView) rootView, btnView, cardIconBg,
          cardItemBg, ivCheck, ivIcon, tvDesignDesc, tvDesignTitle);
    }
    // Turns the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

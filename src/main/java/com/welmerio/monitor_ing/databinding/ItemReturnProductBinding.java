/*
 * Wraps the item_return_product layout so callers can use its two buttons and four text views
 * without looking them up. inflate builds the view tree and passes it to bind. bind finds each
 * required child by id and stores it in a final field. If any of the six ids is missing, bind
 * throws before an object is created, so a binding never holds a null field. getRoot returns the
 * card the layout was inflated into.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welmerio.monitor_ing.R;

public final class ItemReturnProductBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView because bind casts the root to that class; a layout whose root is
   * some other view fails there with ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnMinus;

  @NonNull
  public final ImageButton btnPlus;

  @NonNull
  public final TextView tvMaxQty;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvReturnQty;

  private ItemReturnProductBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnMinus, @NonNull ImageButton btnPlus, @NonNull TextView tvMaxQty,
      @NonNull TextView tvPrice, @NonNull TextView tvProductName,
      @NonNull TextView tvReturnQty) {
    this.rootView = rootView;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.tvMaxQty = tvMaxQty;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvReturnQty = tvReturnQty;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReturnProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReturnProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; false stops the
    // inflater from attaching, and the branch below attaches instead. When attachToParent is true,
    // parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_return_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReturnProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before it searches, so a break leaves id naming the view that was not
    // found. For example, if btnMinus and btnPlus are found but tvMaxQty is not, id is
    // R.id.tvMaxQty on exit.
    missingId: {
      id = R.id.btnMinus;
      ImageButton btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      ImageButton btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.tvMaxQty;
      TextView tvMaxQty = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxQty == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvReturnQty;
      TextView tvReturnQty = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnQty == null) {
        break missingId;
      }

      return new ItemReturnProductBinding((MaterialCardView) rootView, btnMinus, btnPlus,
          tvMaxQty, tvPrice, tvProductName, tvReturnQty);
    }
    // Reached only through a break, never after the return inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

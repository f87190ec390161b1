/*
 * Binds a cart-row layout and exposes its minus and plus cards, delete button, quantity field,
 * name and price as final fields. The inflate overloads build the row and pass it to bind. bind
 * checks the six children in a fixed order and stops at the first missing one. Only when all six
 * are found does it cast the root to LinearLayout and build the binding, so a caller either gets a
 * complete object or an exception.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welmerio.monitor_ing.R;

public final class ItemCartBinding implements ViewBinding {
  /**
   * The row's top-level LinearLayout, returned by getRoot and used when the row is placed in a
   * parent.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as MaterialCardView rather than a button type, so callers get card methods and click
   * listeners on it, not Button methods.
   */
  @NonNull
  public final MaterialCardView btnCartMinus;

  @NonNull
  public final MaterialCardView btnCartPlus;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final EditText etCartQty;

  @NonNull
  public final TextView tvCartProductName;

  @NonNull
  public final TextView tvCartProductPrice;

  /**
   * Private, so the only way to obtain an instance is through bind, which guarantees every
   * argument is non-null.
   */
  private ItemCartBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView btnCartMinus,
      @NonNull MaterialCardView btnCartPlus, @NonNull ImageButton btnDelete,
      @NonNull EditText etCartQty, @NonNull TextView tvCartProductName,
      @NonNull TextView tvCartProductPrice) {
    this.rootView = rootView;
    this.btnCartMinus = btnCartMinus;
    this.btnCartPlus = btnCartPlus;
    this.btnDelete = btnDelete;
    this.etCartQty = etCartQty;
    this.tvCartProductName = tvCartProductName;
    this.tvCartProductPrice = tvCartProductPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached row: same as calling the three-argument form with a null parent and
    // no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching the row itself; attachment, if wanted, happens
    // once below, so the row is never added twice.
    View root = inflater.inflate(R.layout.item_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out to the error path below, skipping the constructor
    // call.
    missingId: {
      id = R.id.btnCartMinus;
      MaterialCardView btnCartMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnCartMinus == null) {
        break missingId;
      }

      id = R.id.btnCartPlus;
      MaterialCardView btnCartPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnCartPlus == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // The quantity field is a plain EditText, so text read from it is whatever the user typed
      // and must be parsed by the caller.
      id = R.id.etCartQty;
      EditText etCartQty = ViewBindings.findChildViewById(rootView, id);
      if (etCartQty == null) {
        break missingId;
      }

      id = R.id.tvCartProductName;
      TextView tvCartProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvCartProductName == null) {
        break missingId;
      }

      id = R.id.tvCartProductPrice;
      TextView tvCartProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCartProductPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemCartBinding((LinearLayout) rootView, btnCartMinus, btnCartPlus, btnDelete,
          etCartQty, tvCartProductName, tvCartProductPrice);
    }
    // The id last assigned is the one whose lookup returned null, so the message names the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

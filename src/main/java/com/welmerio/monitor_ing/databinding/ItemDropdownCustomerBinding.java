/*
 * Binds a customer dropdown row made of five text views for address, level, limit, name and
 * piutang under a LinearLayout root. Both inflate overloads create the row and pass it to bind.
 * bind resolves the five text views in a fixed order, casts the root and calls the private
 * constructor. If any view is absent it throws a NullPointerException naming the first missing id
 * instead of returning a partial binding.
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

import com.welmerio.monitor_ing.R;

public final class ItemDropdownCustomerBinding implements ViewBinding {
  /**
   * Root row returned by getRoot; callers add this view, not the individual text views, to a
   * container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDropAddress;

  @NonNull
  public final TextView tvDropLevel;

  @NonNull
  public final TextView tvDropLimit;

  @NonNull
  public final TextView tvDropName;

  @NonNull
  public final TextView tvDropPiutang;

  /**
   * Private, so every instance is built by bind and holds five non-null text views.
   */
  private ItemDropdownCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDropAddress, @NonNull TextView tvDropLevel,
      @NonNull TextView tvDropLimit, @NonNull TextView tvDropName,
      @NonNull TextView tvDropPiutang) {
    this.rootView = rootView;
    this.tvDropAddress = tvDropAddress;
    this.tvDropLevel = tvDropLevel;
    this.tvDropLimit = tvDropLimit;
    this.tvDropName = tvDropName;
    this.tvDropPiutang = tvDropPiutang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropdownCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent; the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropdownCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with parent gives the row parent-based layout parameters but no attachment;
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_dropdown_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropdownCustomerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Address is checked first, so it is the one reported when several views are missing.
      id = R.id.tvDropAddress;
      TextView tvDropAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDropAddress == null) {
        break missingId;
      }

      id = R.id.tvDropLevel;
      TextView tvDropLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvDropLevel == null) {
        break missingId;
      }

      id = R.id.tvDropLimit;
      TextView tvDropLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvDropLimit == null) {
        break missingId;
      }

      id = R.id.tvDropName;
      TextView tvDropName = ViewBindings.findChildViewById(rootView, id);
      if (tvDropName == null) {
        break missingId;
      }

      id = R.id.tvDropPiutang;
      TextView tvDropPiutang = ViewBindings.findChildViewById(rootView, id);
      if (tvDropPiutang == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ItemDropdownCustomerBinding((LinearLayout) rootView, tvDropAddress, tvDropLevel,
          tvDropLimit, tvDropName, tvDropPiutang);
    }
    // id still holds the value set just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

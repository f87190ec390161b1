/*
 * Binds a customer-list card with five text views for credit limit, address, name, phone and
 * piutang. inflate builds the card and passes it to bind, and bind can also wrap a card inflated
 * elsewhere. bind checks each text view in turn and only then casts the root and calls the
 * constructor. The first missing view ends binding with a NullPointerException carrying its
 * resource name.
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

public final class ItemCustomerListBinding implements ViewBinding {
  /**
   * Card returned by getRoot; the five text views all lie beneath it.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvCreditLimit;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerPhone;

  @NonNull
  public final TextView tvPiutang;

  /**
   * Private; instances come only from bind, after all five lookups succeed.
   */
  private ItemCustomerListBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvCreditLimit, @NonNull TextView tvCustomerAddress,
      @NonNull TextView tvCustomerName, @NonNull TextView tvCustomerPhone,
      @NonNull TextView tvPiutang) {
    this.rootView = rootView;
    this.tvCreditLimit = tvCreditLimit;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvPiutang = tvPiutang;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller must add getRoot to a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent as the inflation root with false gives the card parent-derived layout
    // parameters but leaves it unattached until the check below.
    View root = inflater.inflate(R.layout.item_customer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerListBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for reporting: if several views are missing, the first one checked,
    // tvCreditLimit, is named.
    missingId: {
      id = R.id.tvCreditLimit;
      TextView tvCreditLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditLimit == null) {
        break missingId;
      }

      id = R.id.tvCustomerAddress;
      TextView tvCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddress == null) {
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

      id = R.id.tvPiutang;
      TextView tvPiutang = ViewBindings.findChildViewById(rootView, id);
      if (tvPiutang == null) {
        break missingId;
      }

      // Requires the inflated root to be a MaterialCardView, otherwise ClassCastException.
      return new ItemCustomerListBinding((MaterialCardView) rootView, tvCreditLimit,
          tvCustomerAddress, tvCustomerName, tvCustomerPhone, tvPiutang);
    }
    // Only the break path reaches here, so id is always set to a looked-up view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_moving_history card to a holder of final fields; the card's seven text views hold
 * date, from and to locations, product name, quantity, transfer id and user. Inflation happens
 * without attaching, and the card is added to the parent only when asked. bind then looks up all
 * seven children in a fixed order, and the first missing one stops the lookups and becomes a
 * NullPointerException naming its ID.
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

/**
 * Every field is non-null and final: instances come only from bind, which returns only after all
 * lookups succeed.
 */
public final class ItemMovingHistoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFromLocation;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvToLocation;

  @NonNull
  public final TextView tvTransferId;

  @NonNull
  public final TextView tvUser;

  private ItemMovingHistoryBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvDate,
      @NonNull TextView tvFromLocation, @NonNull TextView tvProductName, @NonNull TextView tvQty,
      @NonNull TextView tvToLocation, @NonNull TextView tvTransferId, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvFromLocation = tvFromLocation;
    this.tvProductName = tvProductName;
    this.tvQty = tvQty;
    this.tvToLocation = tvToLocation;
    this.tvTransferId = tvTransferId;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the card is neither attached nor given layout params from a container, so
    // the caller must add it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would return the parent, which bind would then search and
    // cast; the flag is applied by hand below instead.
    View root = inflater.inflate(R.layout.item_moving_history, parent, false);
    // Passing true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovingHistoryBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    // Trace: if tvQty is the only absent child, tvDate, tvFromLocation and tvProductName are
    // found, id becomes R.id.tvQty, the break skips the rest, and the error names tvQty.
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFromLocation;
      TextView tvFromLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvFromLocation == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvToLocation;
      TextView tvToLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvToLocation == null) {
        break missingId;
      }

      id = R.id.tvTransferId;
      TextView tvTransferId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferId == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // A root View that is not a MaterialCardView makes this cast throw, even with all seven
      // children present.
      return new ItemMovingHistoryBinding((MaterialCardView) rootView, tvDate, tvFromLocation,
          tvProductName, tvQty, tvToLocation, tvTransferId, tvUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

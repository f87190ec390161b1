/*
 * Binds the customer profile layout to typed fields so callers reach its nine child views without
 * repeated id lookups. A caller either inflates the layout through one of the inflate overloads,
 * which both finish by calling bind, or passes an existing root view straight to bind. bind
 * resolves every child id in a fixed order and constructs the object only when all of them are
 * found. The fields are final and set once in the private constructor, so a bound instance never
 * changes which views it points to.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmerio.monitor_ing.R;

/**
 * Instances come only from bind, because the constructor is private, and each one holds strong
 * references to the root and every bound view.
 */
public final class ActivityCustomerProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its LinearLayout type depends on the cast made in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ProgressBar pbLoadingInvoices;

  @NonNull
  public final RecyclerView rvInvoiceHistory;

  @NonNull
  public final TextView tvEmptyInvoice;

  @NonNull
  public final TextView tvProfileAddress;

  @NonNull
  public final TextView tvProfileLimit;

  @NonNull
  public final TextView tvProfileName;

  @NonNull
  public final TextView tvProfilePhone;

  @NonNull
  public final TextView tvProfilePiutang;

  private ActivityCustomerProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ProgressBar pbLoadingInvoices,
      @NonNull RecyclerView rvInvoiceHistory, @NonNull TextView tvEmptyInvoice,
      @NonNull TextView tvProfileAddress, @NonNull TextView tvProfileLimit,
      @NonNull TextView tvProfileName, @NonNull TextView tvProfilePhone,
      @NonNull TextView tvProfilePiutang) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.pbLoadingInvoices = pbLoadingInvoices;
    this.rvInvoiceHistory = rvInvoiceHistory;
    this.tvEmptyInvoice = tvEmptyInvoice;
    this.tvProfileAddress = tvProfileAddress;
    this.tvProfileLimit = tvProfileLimit;
    this.tvProfileName = tvProfileName;
    this.tvProfilePhone = tvProfilePhone;
    this.tvProfilePiutang = tvProfilePiutang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated layout itself, which bind needs;
    // passing true would return the parent instead. Attaching, when asked, is done separately just
    // below.
    View root = inflater.inflate(R.layout.activity_customer_profile, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerProfileBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first absent view, so views after it are never
      // searched. A view that has the right id but the wrong class fails with ClassCastException
      // at the assignment, not with the missing-view exception.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.pbLoadingInvoices;
      ProgressBar pbLoadingInvoices = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingInvoices == null) {
        break missingId;
      }

      id = R.id.rvInvoiceHistory;
      RecyclerView rvInvoiceHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvInvoiceHistory == null) {
        break missingId;
      }

      id = R.id.tvEmptyInvoice;
      TextView tvEmptyInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyInvoice == null) {
        break missingId;
      }

      id = R.id.tvProfileAddress;
      TextView tvProfileAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileAddress == null) {
        break missingId;
      }

      id = R.id.tvProfileLimit;
      TextView tvProfileLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileLimit == null) {
        break missingId;
      }

      id = R.id.tvProfileName;
      TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.tvProfilePhone;
      TextView tvProfilePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvProfilePhone == null) {
        break missingId;
      }

      id = R.id.tvProfilePiutang;
      TextView tvProfilePiutang = ViewBindings.findChildViewById(rootView, id);
      if (tvProfilePiutang == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityCustomerProfileBinding((LinearLayout) rootView, btnBack,
          pbLoadingInvoices, rvInvoiceHistory, tvEmptyInvoice, tvProfileAddress, tvProfileLimit,
          tvProfileName, tvProfilePhone, tvProfilePiutang);
    }
    // Turns the failing numeric id into its full resource name, in the package:id/name form, so
    // that a missing tvProfileName, for example, appears by name in the message rather than as an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means every caller gets either a fully bound object or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

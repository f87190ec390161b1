/*
 * Wraps the customer-list layout, with a LinearLayout root and seven required child views. The two
 * inflate overloads differ only in whether a parent is involved, and both hand the new root to
 * bind. bind locates each child by ID, stops at the first that is not found, and throws with that
 * ID's resource name. When all are found, it builds the binding through the private constructor,
 * which only stores the references.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.welmerio.monitor_ing.R;

public final class ActivityCustomerBinding implements ViewBinding {
  /**
   * Root view as passed to bind. The cast to LinearLayout there is unchecked until it runs, so a
   * different root type throws ClassCastException after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView actvGroupFilter;

  @NonNull
  public final ImageButton btnAddCustomer;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextInputEditText etSearchCustomer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCustomers;

  @NonNull
  public final TextView tvEmptyState;

  private ActivityCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView actvGroupFilter, @NonNull ImageButton btnAddCustomer,
      @NonNull ImageButton btnBack, @NonNull TextInputEditText etSearchCustomer,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvCustomers,
      @NonNull TextView tvEmptyState) {
    this.rootView = rootView;
    this.actvGroupFilter = actvGroupFilter;
    this.btnAddCustomer = btnAddCustomer;
    this.btnBack = btnBack;
    this.etSearchCustomer = etSearchCustomer;
    this.progressBar = progressBar;
    this.rvCustomers = rvCustomers;
    this.tvEmptyState = tvEmptyState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching. The returned root
    // is detached, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater create layout parameters of the parent's type without
    // attaching. attachToParent true then adds the root explicitly, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block so the missing ID can be reported.
    int id;
    missingId: {
      // Checks run from actvGroupFilter to tvEmptyState. Once a view is missing, later IDs are
      // never looked up.
      id = R.id.actvGroupFilter;
      AutoCompleteTextView actvGroupFilter = ViewBindings.findChildViewById(rootView, id);
      if (actvGroupFilter == null) {
        break missingId;
      }

      id = R.id.btnAddCustomer;
      ImageButton btnAddCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCustomer == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.etSearchCustomer;
      TextInputEditText etSearchCustomer = ViewBindings.findChildViewById(rootView, id);
      if (etSearchCustomer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvCustomers;
      RecyclerView rvCustomers = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomers == null) {
        break missingId;
      }

      id = R.id.tvEmptyState;
      TextView tvEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyState == null) {
        break missingId;
      }

      // Only reached after all seven checks pass, so the constructor never sees a null view.
      return new ActivityCustomerBinding((LinearLayout) rootView, actvGroupFilter, btnAddCustomer,
          btnBack, etSearchCustomer, progressBar, rvCustomers, tvEmptyState);
    }
    // id was last assigned to the lookup that failed, so the message names that view's resource,
    // not the last one in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

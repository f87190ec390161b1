/*
 * Gathers the stock adjustment screen's toolbar, header inputs, item list, empty view and buttons
 * into twelve typed fields. inflate builds the tree from R.layout.activity_stock_adjustment and
 * passes its root to bind, which can also bind a tree inflated elsewhere. bind looks up every id
 * in a fixed order and returns only a fully filled binding. On the first absent id it stops and
 * throws, naming that id. Callers then read views from the public fields and the root from
 * getRoot.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmerio.monitor_ing.R;

/**
 * Binding for activity_stock_adjustment: the header fields, the item list with its
 * empty state and the save button.
 */
public final class ActivityStockAdjustmentBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so the layout root must be one; layoutEmpty shares
   * this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three AutoCompleteTextView fields share a type and take their choices from adapters the
   * caller sets.
   */
  @NonNull
  public final AutoCompleteTextView actvAccount;

  @NonNull
  public final AutoCompleteTextView actvDepartement;

  @NonNull
  public final AutoCompleteTextView actvDivision;

  @NonNull
  public final MaterialButton btnAddItem;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText etDate;

  @NonNull
  public final TextInputEditText etMemo;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView rvOpnameItems;

  /**
   * Only account and departement have a TextInputLayout bound here; the division input is bound
   * without one.
   */
  @NonNull
  public final TextInputLayout tilAccount;

  @NonNull
  public final TextInputLayout tilDepartement;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so every instance comes from bind with all twelve views found.
   */
  private ActivityStockAdjustmentBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView actvAccount, @NonNull AutoCompleteTextView actvDepartement,
      @NonNull AutoCompleteTextView actvDivision, @NonNull MaterialButton btnAddItem,
      @NonNull MaterialButton btnSave, @NonNull TextInputEditText etDate,
      @NonNull TextInputEditText etMemo, @NonNull LinearLayout layoutEmpty,
      @NonNull RecyclerView rvOpnameItems, @NonNull TextInputLayout tilAccount,
      @NonNull TextInputLayout tilDepartement, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actvAccount = actvAccount;
    this.actvDepartement = actvDepartement;
    this.actvDivision = actvDivision;
    this.btnAddItem = btnAddItem;
    this.btnSave = btnSave;
    this.etDate = etDate;
    this.etMemo = etMemo;
    this.layoutEmpty = layoutEmpty;
    this.rvOpnameItems = rvOpnameItems;
    this.tilAccount = tilAccount;
    this.tilDepartement = tilDepartement;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters to the root; attaching is the separate addView step.
    View root = inflater.inflate(R.layout.activity_stock_adjustment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockAdjustmentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found.
    int id;
    // Each missing view breaks out of this block and skips the return. The checks run in the order
    // the fields are declared.
    missingId: {
      id = R.id.actvAccount;
      AutoCompleteTextView actvAccount = ViewBindings.findChildViewById(rootView, id);
      if (actvAccount == null) {
        break missingId;
      }

      id = R.id.actvDepartement;
      AutoCompleteTextView actvDepartement = ViewBindings.findChildViewById(rootView, id);
      if (actvDepartement == null) {
        break missingId;
      }

      id = R.id.actvDivision;
      AutoCompleteTextView actvDivision = ViewBindings.findChildViewById(rootView, id);
      if (actvDivision == null) {
        break missingId;
      }

      id = R.id.btnAddItem;
      MaterialButton btnAddItem = ViewBindings.findChildViewById(rootView, id);
      if (btnAddItem == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etDate;
      TextInputEditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.etMemo;
      TextInputEditText etMemo = ViewBindings.findChildViewById(rootView, id);
      if (etMemo == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.rvOpnameItems;
      RecyclerView rvOpnameItems = ViewBindings.findChildViewById(rootView, id);
      if (rvOpnameItems == null) {
        break missingId;
      }

      id = R.id.tilAccount;
      TextInputLayout tilAccount = ViewBindings.findChildViewById(rootView, id);
      if (tilAccount == null) {
        break missingId;
      }

      id = R.id.tilDepartement;
      TextInputLayout tilDepartement = ViewBindings.findChildViewById(rootView, id);
      if (tilDepartement == null) {
        break missingId;
      }

      // The toolbar is looked up last, so it is reported missing only when every other view was
      // found.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Argument order must match the constructor. The three AutoCompleteTextView, two
      // MaterialButton, two TextInputEditText and two TextInputLayout arguments could each swap
      // with one of the same type and still compile, binding the wrong view.
      return new ActivityStockAdjustmentBinding((LinearLayout) rootView, actvAccount,
          actvDepartement, actvDivision, btnAddItem, btnSave, etDate, etMemo, layoutEmpty,
          rvOpnameItems, tilAccount, tilDepartement, toolbar);
    }
    // Converts the failed id to its resource name; only the first missing view in lookup order is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

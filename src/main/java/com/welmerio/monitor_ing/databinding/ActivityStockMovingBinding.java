/*
 * Holds direct references to the views of the stock-moving screen so callers reach them without
 * repeated lookups. Callers either inflate the layout through one of the two inflate methods or
 * hand an already inflated root to bind, and both paths end in bind. bind checks that all twelve
 * required child views exist, then passes them with the root to the private constructor. Every
 * field is final and set once, so a binding stays tied to the one view tree it was built from.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmerio.monitor_ing.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the root is typed as
 * CoordinatorLayout because bind casts the view it receives to that type.
 */
public final class ActivityStockMovingBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same view object that was passed to
   * bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AutoCompleteTextView actvFromDept;

  @NonNull
  public final AutoCompleteTextView actvFromDivision;

  @NonNull
  public final AutoCompleteTextView actvToDept;

  @NonNull
  public final AutoCompleteTextView actvToDivision;

  @NonNull
  public final MaterialButton btnAddItem;

  @NonNull
  public final TextInputEditText etDate;

  @NonNull
  public final TextInputEditText etMemo;

  @NonNull
  public final MaterialButton fabSave;

  @NonNull
  public final RecyclerView rvMovingItems;

  @NonNull
  public final TextInputLayout tilDate;

  @NonNull
  public final TextInputLayout tilMemo;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private so that instances come only from bind, which passes only non-null views found under
   * the root; the argument order here must match the order bind passes them in.
   */
  private ActivityStockMovingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AutoCompleteTextView actvFromDept, @NonNull AutoCompleteTextView actvFromDivision,
      @NonNull AutoCompleteTextView actvToDept, @NonNull AutoCompleteTextView actvToDivision,
      @NonNull MaterialButton btnAddItem, @NonNull TextInputEditText etDate,
      @NonNull TextInputEditText etMemo, @NonNull MaterialButton fabSave,
      @NonNull RecyclerView rvMovingItems, @NonNull TextInputLayout tilDate,
      @NonNull TextInputLayout tilMemo, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actvFromDept = actvFromDept;
    this.actvFromDivision = actvFromDivision;
    this.actvToDept = actvToDept;
    this.actvToDivision = actvToDivision;
    this.btnAddItem = btnAddItem;
    this.etDate = etDate;
    this.etMemo = etMemo;
    this.fabSave = fabSave;
    this.rvMovingItems = rvMovingItems;
    this.tilDate = tilDate;
    this.tilMemo = tilMemo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params declared on the layout's root element are not
   * applied; use the three-argument form when the view will go into a known container.
   */
  @NonNull
  public static ActivityStockMovingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockMovingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, whatever attachToParent says: the parent only supplies the root's
    // layout params, and attaching is done by hand below so that root is the inflated layout
    // itself rather than the parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_stock_moving, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockMovingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // The lookups run in a fixed order and stop at the first missing view; for example, if
    // everything up to tilMemo is found except tilDate, the break leaves id equal to R.id.tilDate
    // and tilMemo and toolbar are never searched.
    missingId: {
      id = R.id.actvFromDept;
      AutoCompleteTextView actvFromDept = ViewBindings.findChildViewById(rootView, id);
      if (actvFromDept == null) {
        break missingId;
      }

      id = R.id.actvFromDivision;
      AutoCompleteTextView actvFromDivision = ViewBindings.findChildViewById(rootView, id);
      if (actvFromDivision == null) {
        break missingId;
      }

      id = R.id.actvToDept;
      AutoCompleteTextView actvToDept = ViewBindings.findChildViewById(rootView, id);
      if (actvToDept == null) {
        break missingId;
      }

      id = R.id.actvToDivision;
      AutoCompleteTextView actvToDivision = ViewBindings.findChildViewById(rootView, id);
      if (actvToDivision == null) {
        break missingId;
      }

      id = R.id.btnAddItem;
      MaterialButton btnAddItem = ViewBindings.findChildViewById(rootView, id);
      if (btnAddItem == null) {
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

      id = R.id.fabSave;
      MaterialButton fabSave = ViewBindings.findChildViewById(rootView, id);
      if (fabSave == null) {
        break missingId;
      }

      id = R.id.rvMovingItems;
      RecyclerView rvMovingItems = ViewBindings.findChildViewById(rootView, id);
      if (rvMovingItems == null) {
        break missingId;
      }

      id = R.id.tilDate;
      TextInputLayout tilDate = ViewBindings.findChildViewById(rootView, id);
      if (tilDate == null) {
        break missingId;
      }

      id = R.id.tilMemo;
      TextInputLayout tilMemo = ViewBindings.findChildViewById(rootView, id);
      if (tilMemo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // view given to bind is not a CoordinatorLayout.
      return new ActivityStockMovingBinding((CoordinatorLayout) rootView, actvFromDept,
          actvFromDivision, actvToDept, actvToDivision, btnAddItem, etDate, etMemo, fabSave,
          rvMovingItems, tilDate, tilMemo, toolbar);
    }
    // Turns the numeric id into its resource name, for example "com.welmerio.monitor_ing:id/etMemo",
    // so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

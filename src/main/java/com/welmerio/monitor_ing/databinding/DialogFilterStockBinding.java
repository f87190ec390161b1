/*
 * Binds the dialog_filter_stock layout to four AutoCompleteTextViews, three TextInputLayouts and
 * two buttons under a LinearLayout root. A caller gets an instance either from inflate, which
 * inflates the layout and hands the result to bind, or from bind with a view it already has. bind
 * checks all nine ids in order and throws, naming the first missing one, so every public field of
 * a returned binding refers to a real view.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.welmerio.monitor_ing.R;

public final class DialogFilterStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView actvDept;

  @NonNull
  public final AutoCompleteTextView actvDivision;

  @NonNull
  public final AutoCompleteTextView actvGroup;

  @NonNull
  public final AutoCompleteTextView actvSupplier;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final TextInputLayout tilDivision;

  /**
   * Field names mirror the layout ids exactly. tilGrup and tilSiupplier keep these spellings
   * because bind looks up R.id.tilGrup and R.id.tilSiupplier.
   */
  @NonNull
  public final TextInputLayout tilGrup;

  @NonNull
  public final TextInputLayout tilSiupplier;

  private DialogFilterStockBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView actvDept, @NonNull AutoCompleteTextView actvDivision,
      @NonNull AutoCompleteTextView actvGroup, @NonNull AutoCompleteTextView actvSupplier,
      @NonNull MaterialButton btnApply, @NonNull MaterialButton btnReset,
      @NonNull TextInputLayout tilDivision, @NonNull TextInputLayout tilGrup,
      @NonNull TextInputLayout tilSiupplier) {
    this.rootView = rootView;
    this.actvDept = actvDept;
    this.actvDivision = actvDivision;
    this.actvGroup = actvGroup;
    this.actvSupplier = actvSupplier;
    this.btnApply = btnApply;
    this.btnReset = btnReset;
    this.tilDivision = tilDivision;
    this.tilGrup = tilGrup;
    this.tilSiupplier = tilSiupplier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container-derived LayoutParams, so the caller must add
    // getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's root, which bind
    // expects, while parent still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.dialog_filter_stock, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first one that returns null ends the search.
   */
  @NonNull
  public static DialogFilterStockBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the error path can name it.
    int id;
    missingId: {
      id = R.id.actvDept;
      AutoCompleteTextView actvDept = ViewBindings.findChildViewById(rootView, id);
      if (actvDept == null) {
        break missingId;
      }

      id = R.id.actvDivision;
      AutoCompleteTextView actvDivision = ViewBindings.findChildViewById(rootView, id);
      if (actvDivision == null) {
        break missingId;
      }

      id = R.id.actvGroup;
      AutoCompleteTextView actvGroup = ViewBindings.findChildViewById(rootView, id);
      if (actvGroup == null) {
        break missingId;
      }

      id = R.id.actvSupplier;
      AutoCompleteTextView actvSupplier = ViewBindings.findChildViewById(rootView, id);
      if (actvSupplier == null) {
        break missingId;
      }

      id = R.id.btnApply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnReset;
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.tilDivision;
      TextInputLayout tilDivision = ViewBindings.findChildViewById(rootView, id);
      if (tilDivision == null) {
        break missingId;
      }

      id = R.id.tilGrup;
      TextInputLayout tilGrup = ViewBindings.findChildViewById(rootView, id);
      if (tilGrup == null) {
        break missingId;
      }

      id = R.id.tilSiupplier;
      TextInputLayout tilSiupplier = ViewBindings.findChildViewById(rootView, id);
      if (tilSiupplier == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order. The four AutoCompleteTextViews
      // share a type, so swapping them would still compile.
      return new DialogFilterStockBinding((LinearLayout) rootView, actvDept, actvDivision, actvGroup,
          actvSupplier, btnApply, btnReset, tilDivision, tilGrup, tilSiupplier);
    }
    // For example, a layout without actvDivision but with actvDept would pass the first check and
    // stop at the second, and the message would name actvDivision.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

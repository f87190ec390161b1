/*
 * Binds the dialog_filter_product layout to final typed fields under a LinearLayout root: three
 * AutoCompleteTextViews, three TextInputLayouts and two buttons. Both inflate methods funnel into
 * bind. bind checks the eight ids one after another and throws on the first absent one, so no
 * field of a returned binding is null.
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

public final class DialogFilterProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView actvBrand;

  @NonNull
  public final AutoCompleteTextView actvGroup;

  @NonNull
  public final AutoCompleteTextView actvSupplier;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final TextInputLayout tilBrand;

  @NonNull
  public final TextInputLayout tilGroup;

  @NonNull
  public final TextInputLayout tilSupplier;

  private DialogFilterProductBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView actvBrand, @NonNull AutoCompleteTextView actvGroup,
      @NonNull AutoCompleteTextView actvSupplier, @NonNull MaterialButton btnApply,
      @NonNull MaterialButton btnReset, @NonNull TextInputLayout tilBrand,
      @NonNull TextInputLayout tilGroup, @NonNull TextInputLayout tilSupplier) {
    this.rootView = rootView;
    this.actvBrand = actvBrand;
    this.actvGroup = actvGroup;
    this.actvSupplier = actvSupplier;
    this.btnApply = btnApply;
    this.btnReset = btnReset;
    this.tilBrand = tilBrand;
    this.tilGroup = tilGroup;
    this.tilSupplier = tilSupplier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached, and the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, so the returned view is the inflated
    // LinearLayout and not parent.
    View root = inflater.inflate(R.layout.dialog_filter_product, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reuses an existing view tree. A root that has all the ids but is not a LinearLayout passes
   * every check and fails only at the cast below.
   */
  @NonNull
  public static DialogFilterProductBinding bind(@NonNull View rootView) {
    // Records the id being looked up, which the error path reads after a break.
    int id;
    missingId: {
      id = R.id.actvBrand;
      AutoCompleteTextView actvBrand = ViewBindings.findChildViewById(rootView, id);
      if (actvBrand == null) {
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

      id = R.id.tilBrand;
      TextInputLayout tilBrand = ViewBindings.findChildViewById(rootView, id);
      if (tilBrand == null) {
        break missingId;
      }

      id = R.id.tilGroup;
      TextInputLayout tilGroup = ViewBindings.findChildViewById(rootView, id);
      if (tilGroup == null) {
        break missingId;
      }

      id = R.id.tilSupplier;
      TextInputLayout tilSupplier = ViewBindings.findChildViewById(rootView, id);
      if (tilSupplier == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Swapping two of the same type,
      // such as actvBrand and actvGroup, would still compile and bind the wrong view to each
      // field.
      return new DialogFilterProductBinding((LinearLayout) rootView, actvBrand, actvGroup,
          actvSupplier, btnApply, btnReset, tilBrand, tilGroup, tilSupplier);
    }
    // Only the first missing id is reported. If tilBrand and tilGroup were both absent, the
    // message would name tilBrand, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

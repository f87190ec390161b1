/*
 * Binds the dialog_search_product layout to typed fields under a LinearLayout root: a scan button,
 * a TextInputEditText and a TextInputLayout, a ProgressBar, a RecyclerView, and an empty-state
 * LinearLayout. inflate hands the inflated tree to bind. bind resolves the six ids in order and
 * throws on the first that is absent, so callers can use every field without null checks.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmerio.monitor_ing.R;

public final class DialogSearchProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnScan;

  @NonNull
  public final TextInputEditText etSearchProduct;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final ProgressBar pbSearchProduct;

  @NonNull
  public final RecyclerView rvSearchProduct;

  @NonNull
  public final TextInputLayout tilSearchProduct;

  private DialogSearchProductBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnScan, @NonNull TextInputEditText etSearchProduct,
      @NonNull LinearLayout llEmptyState, @NonNull ProgressBar pbSearchProduct,
      @NonNull RecyclerView rvSearchProduct, @NonNull TextInputLayout tilSearchProduct) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.etSearchProduct = etSearchProduct;
    this.llEmptyState = llEmptyState;
    this.pbSearchProduct = pbSearchProduct;
    this.rvSearchProduct = rvSearchProduct;
    this.tilSearchProduct = tilSearchProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the returned root is neither attached nor given container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root for bind; parent, if given, only shapes
    // its LayoutParams.
    View root = inflater.inflate(R.layout.dialog_search_product, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns the found view to the declared type, so a view of another type in the
   * layout fails with a ClassCastException, not the missing-id message.
   */
  @NonNull
  public static DialogSearchProductBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that a break leaves the failing id here.
    int id;
    missingId: {
      id = R.id.btnScan;
      MaterialButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.etSearchProduct;
      TextInputEditText etSearchProduct = ViewBindings.findChildViewById(rootView, id);
      if (etSearchProduct == null) {
        break missingId;
      }

      id = R.id.llEmptyState;
      LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = R.id.pbSearchProduct;
      ProgressBar pbSearchProduct = ViewBindings.findChildViewById(rootView, id);
      if (pbSearchProduct == null) {
        break missingId;
      }

      id = R.id.rvSearchProduct;
      RecyclerView rvSearchProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchProduct == null) {
        break missingId;
      }

      id = R.id.tilSearchProduct;
      TextInputLayout tilSearchProduct = ViewBindings.findChildViewById(rootView, id);
      if (tilSearchProduct == null) {
        break missingId;
      }

      // The root cast is the last check. A tree that has all six ids but a different root type
      // fails here.
      return new DialogSearchProductBinding((LinearLayout) rootView, btnScan, etSearchProduct,
          llEmptyState, pbSearchProduct, rvSearchProduct, tilSearchProduct);
    }
    // If rvSearchProduct were the only missing id, the message would end in id/rvSearchProduct.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

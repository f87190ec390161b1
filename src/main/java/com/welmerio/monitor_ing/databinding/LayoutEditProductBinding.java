/*
 * Binds the edit product layout: a save button and two text input fields under a LinearLayout
 * root. inflate reads the layout and defers to bind, which checks the button, then the name field,
 * then the price field, and throws naming the first absent one. The root is cast only after all
 * three are found.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.welmerio.monitor_ing.R;

public final class LayoutEditProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSaveEdit;

  @NonNull
  public final TextInputEditText etEditName;

  @NonNull
  public final TextInputEditText etEditPrice;

  private LayoutEditProductBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSaveEdit, @NonNull TextInputEditText etEditName,
      @NonNull TextInputEditText etEditPrice) {
    this.rootView = rootView;
    this.btnSaveEdit = btnSaveEdit;
    this.etEditName = etEditName;
    this.etEditPrice = etEditPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated standalone, and the caller places getRoot() into a view
    // tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_edit_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it names the view
    // that failed. If etEditName is missing, etEditPrice is never searched for.
    missingId: {
      id = R.id.btnSaveEdit;
      MaterialButton btnSaveEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveEdit == null) {
        break missingId;
      }

      id = R.id.etEditName;
      TextInputEditText etEditName = ViewBindings.findChildViewById(rootView, id);
      if (etEditName == null) {
        break missingId;
      }

      id = R.id.etEditPrice;
      TextInputEditText etEditPrice = ViewBindings.findChildViewById(rootView, id);
      if (etEditPrice == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind is given a view of
      // another type.
      return new LayoutEditProductBinding((LinearLayout) rootView, btnSaveEdit, etEditName,
          etEditPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

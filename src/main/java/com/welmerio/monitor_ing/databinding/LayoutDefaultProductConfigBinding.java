/*
 * Gives typed, final references to the five views of the default product config layout. Either
 * inflate overload inflates the layout and passes its root to bind. bind finds each child by id in
 * a fixed order and throws on the first one missing. Only when all five are found does it cast the
 * root to LinearLayout and build the instance, so every field is non-null.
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
import com.welmerio.monitor_ing.R;

public final class LayoutDefaultProductConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView acDefaultAuthor;

  @NonNull
  public final AutoCompleteTextView acDefaultBrand;

  @NonNull
  public final AutoCompleteTextView acDefaultFactory;

  @NonNull
  public final AutoCompleteTextView acDefaultTax;

  @NonNull
  public final MaterialButton btnSaveDefault;

  private LayoutDefaultProductConfigBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView acDefaultAuthor, @NonNull AutoCompleteTextView acDefaultBrand,
      @NonNull AutoCompleteTextView acDefaultFactory, @NonNull AutoCompleteTextView acDefaultTax,
      @NonNull MaterialButton btnSaveDefault) {
    this.rootView = rootView;
    this.acDefaultAuthor = acDefaultAuthor;
    this.acDefaultBrand = acDefaultBrand;
    this.acDefaultFactory = acDefaultFactory;
    this.acDefaultTax = acDefaultTax;
    this.btnSaveDefault = btnSaveDefault;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDefaultProductConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDefaultProductConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand, so root is the layout's own top
    // view rather than the parent, which bind needs for its cast. Passing attachToParent as true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_default_product_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDefaultProductConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still holding the failing view's id. For
    // example, if acDefaultFactory is absent, id is R.id.acDefaultFactory and the tax and button
    // lookups never run.
    missingId: {
      id = R.id.acDefaultAuthor;
      AutoCompleteTextView acDefaultAuthor = ViewBindings.findChildViewById(rootView, id);
      if (acDefaultAuthor == null) {
        break missingId;
      }

      id = R.id.acDefaultBrand;
      AutoCompleteTextView acDefaultBrand = ViewBindings.findChildViewById(rootView, id);
      if (acDefaultBrand == null) {
        break missingId;
      }

      id = R.id.acDefaultFactory;
      AutoCompleteTextView acDefaultFactory = ViewBindings.findChildViewById(rootView, id);
      if (acDefaultFactory == null) {
        break missingId;
      }

      id = R.id.acDefaultTax;
      AutoCompleteTextView acDefaultTax = ViewBindings.findChildViewById(rootView, id);
      if (acDefaultTax == null) {
        break missingId;
      }

      id = R.id.btnSaveDefault;
      MaterialButton btnSaveDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveDefault == null) {
        break missingId;
      }

      return new LayoutDefaultProductConfigBinding((LinearLayout) rootView, acDefaultAuthor,
          acDefaultBrand, acDefaultFactory, acDefaultTax, btnSaveDefault);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

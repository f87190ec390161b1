/*
 * Binds the fragment_tab_relations layout to a typed holder with a ScrollView root whose only
 * bound children are nine AutoCompleteTextView fields. inflate builds the tree and passes its root
 * to bind. bind looks up each id in field order, then either constructs the binding or throws
 * NullPointerException naming the first id not found, so callers never receive a partly filled
 * instance.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmerio.monitor_ing.R;

/**
 * All fields are final and set once, so an instance always refers to the single tree it was bound
 * from.
 */
public final class FragmentTabRelationsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * All nine bound inputs share the AutoCompleteTextView type, and no wrapper layouts are bound in
   * this layout.
   */
  @NonNull
  public final AutoCompleteTextView acAuthor;

  @NonNull
  public final AutoCompleteTextView acBrand;

  @NonNull
  public final AutoCompleteTextView acCategory;

  @NonNull
  public final AutoCompleteTextView acDefUnit;

  @NonNull
  public final AutoCompleteTextView acFactories;

  @NonNull
  public final AutoCompleteTextView acGroupDefUnit;

  @NonNull
  public final AutoCompleteTextView acProductGroup;

  @NonNull
  public final AutoCompleteTextView acSupplier;

  @NonNull
  public final AutoCompleteTextView acTaxType;

  /**
   * Private, so every instance comes from bind with all nine views already checked for null; the
   * parameter order matches bind's constructor call.
   */
  private FragmentTabRelationsBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView acAuthor, @NonNull AutoCompleteTextView acBrand,
      @NonNull AutoCompleteTextView acCategory, @NonNull AutoCompleteTextView acDefUnit,
      @NonNull AutoCompleteTextView acFactories, @NonNull AutoCompleteTextView acGroupDefUnit,
      @NonNull AutoCompleteTextView acProductGroup, @NonNull AutoCompleteTextView acSupplier,
      @NonNull AutoCompleteTextView acTaxType) {
    this.rootView = rootView;
    this.acAuthor = acAuthor;
    this.acBrand = acBrand;
    this.acCategory = acCategory;
    this.acDefUnit = acDefUnit;
    this.acFactories = acFactories;
    this.acGroupDefUnit = acGroupDefUnit;
    this.acProductGroup = acProductGroup;
    this.acSupplier = acSupplier;
    this.acTaxType = acTaxType;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller must attach getRoot() to a container itself.
   */
  @NonNull
  public static FragmentTabRelationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it; the
   * layout is always inflated unattached first, so bind receives the layout root rather than
   * parent.
   */
  @NonNull
  public static FragmentTabRelationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab_relations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView holding all nine ids among the views under it; a wrong root type
   * surfaces as ClassCastException at the constructor call.
   */
  @NonNull
  public static FragmentTabRelationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.acAuthor;
      // findChildViewById returns null when no view under rootView has the id, which sends control
      // to the error path with id set.
      AutoCompleteTextView acAuthor = ViewBindings.findChildViewById(rootView, id);
      if (acAuthor == null) {
        break missingId;
      }

      id = R.id.acBrand;
      AutoCompleteTextView acBrand = ViewBindings.findChildViewById(rootView, id);
      if (acBrand == null) {
        break missingId;
      }

      id = R.id.acCategory;
      AutoCompleteTextView acCategory = ViewBindings.findChildViewById(rootView, id);
      if (acCategory == null) {
        break missingId;
      }

      id = R.id.acDefUnit;
      AutoCompleteTextView acDefUnit = ViewBindings.findChildViewById(rootView, id);
      if (acDefUnit == null) {
        break missingId;
      }

      id = R.id.acFactories;
      AutoCompleteTextView acFactories = ViewBindings.findChildViewById(rootView, id);
      if (acFactories == null) {
        break missingId;
      }

      id = R.id.acGroupDefUnit;
      AutoCompleteTextView acGroupDefUnit = ViewBindings.findChildViewById(rootView, id);
      if (acGroupDefUnit == null) {
        break missingId;
      }

      id = R.id.acProductGroup;
      AutoCompleteTextView acProductGroup = ViewBindings.findChildViewById(rootView, id);
      if (acProductGroup == null) {
        break missingId;
      }

      id = R.id.acSupplier;
      AutoCompleteTextView acSupplier = ViewBindings.findChildViewById(rootView, id);
      if (acSupplier == null) {
        break missingId;
      }

      // Example: with every id present except acTaxType, eight lookups succeed and this last one
      // leaves the block with id set to R.id.acTaxType, so the message names it.
      id = R.id.acTaxType;
      AutoCompleteTextView acTaxType = ViewBindings.findChildViewById(rootView, id);
      if (acTaxType == null) {
        break missingId;
      }

      return new FragmentTabRelationsBinding((ScrollView) rootView, acAuthor, acBrand, acCategory,
          acDefUnit, acFactories, acGroupDefUnit, acProductGroup, acSupplier, acTaxType);
    }
    // Reached only after a break, since the block's normal exit is the return above; the resource
    // name makes the message readable instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

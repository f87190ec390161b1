/*
 * Binds the fragment_tab_stock layout, a ScrollView holding two TextInputEditText fields, to a
 * typed holder. inflate builds the tree and hands its root to bind, which checks both ids in turn.
 * It then either builds the binding or throws NullPointerException naming the id that is missing.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.welmerio.monitor_ing.R;

public final class FragmentTabStockBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText etMaxStock;

  @NonNull
  public final TextInputEditText etMinStock;

  private FragmentTabStockBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText etMaxStock, @NonNull TextInputEditText etMinStock) {
    this.rootView = rootView;
    this.etMaxStock = etMaxStock;
    this.etMinStock = etMinStock;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because it receives addView after the
   * unattached inflate.
   */
  @NonNull
  public static FragmentTabStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabStockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.etMaxStock;
      TextInputEditText etMaxStock = ViewBindings.findChildViewById(rootView, id);
      if (etMaxStock == null) {
        break missingId;
      }

      // Checked only once etMaxStock has been found; if both views are absent, the message names
      // etMaxStock, the first lookup.
      id = R.id.etMinStock;
      TextInputEditText etMinStock = ViewBindings.findChildViewById(rootView, id);
      if (etMinStock == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException when bind is given a root of another type,
      // even if both fields were found.
      return new FragmentTabStockBinding((ScrollView) rootView, etMaxStock, etMinStock);
    }
    // Reached only through a break; id still holds the failed lookup's id at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

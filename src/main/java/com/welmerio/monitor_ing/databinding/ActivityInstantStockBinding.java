/*
 * Gathers eight child views of the instant stock layout into one object of typed, non-null fields.
 * Callers get it from inflate, which builds the view tree and hands the root to bind, or by
 * calling bind on a tree they inflated themselves. bind looks up each required child by id in a
 * fixed order. It either returns a fully filled binding or throws naming the first id it could not
 * find, so callers never see a partly bound object.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welmerio.monitor_ing.R;

/**
 * Binding for activity_instant_stock: the search bar with scan and filter buttons,
 * the product list in its refresh layout, the loading indicator and the empty state.
 */
public final class ActivityInstantStockBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so a layout whose root is another type fails there
   * with a ClassCastException before any binding is returned.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialButton btnFilter;

  @NonNull
  public final ImageView btnScanBarcode;

  @NonNull
  public final EditText etSearchProduct;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityInstantStockBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull MaterialButton btnFilter, @NonNull ImageView btnScanBarcode,
      @NonNull EditText etSearchProduct, @NonNull LinearLayout layoutEmpty,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvProducts,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFilter = btnFilter;
    this.btnScanBarcode = btnScanBarcode;
    this.etSearchProduct = etSearchProduct;
    this.layoutEmpty = layoutEmpty;
    this.progressBar = progressBar;
    this.rvProducts = rvProducts;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller then places getRoot() itself, for example
   * with setContentView.
   */
  @NonNull
  public static ActivityInstantStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstantStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the parent, when given, only supplies layout
    // parameters for the root, and the attach step is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_instant_stock, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstantStockBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; it is set before each lookup so that, after a break, it still
    // names the view that was not found.
    int id;
    // Any missing view breaks out of this labeled block to the error path; the return inside runs
    // only when all eight lookups succeed.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      MaterialButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btnScanBarcode;
      ImageView btnScanBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btnScanBarcode == null) {
        break missingId;
      }

      id = R.id.etSearchProduct;
      EditText etSearchProduct = ViewBindings.findChildViewById(rootView, id);
      if (etSearchProduct == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters, since rootView and layoutEmpty are
      // both LinearLayout and swapping them would still compile.
      return new ActivityInstantStockBinding((LinearLayout) rootView, btnBack, btnFilter,
          btnScanBarcode, etSearchProduct, layoutEmpty, progressBar, rvProducts, swipeRefresh);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:type/entry, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in the lookup order above is reported, even if several are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

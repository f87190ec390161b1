/*
 * Binds the views of the fragment_product layout into one object of typed, non-null fields, so
 * fragment code can reach them without repeated lookups. Callers either inflate the layout through
 * an inflate method or pass an already inflated root to bind. Both inflate methods end in bind,
 * which finds each required child by id and only then calls the private constructor. A binding is
 * therefore never built with a view missing, because the first absent id ends bind with an
 * exception.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welmerio.monitor_ing.R;

public final class FragmentProductBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy. bind casts the given root to FrameLayout, so a layout whose
   * root is any other type fails there with a ClassCastException before a binding exists.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnFilter;

  @NonNull
  public final ImageView btnScanBarcode;

  @NonNull
  public final EditText etSearchProduct;

  @NonNull
  public final View fabAddProduct;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvTitleProduk;

  private FragmentProductBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnFilter,
      @NonNull ImageView btnScanBarcode, @NonNull EditText etSearchProduct,
      @NonNull View fabAddProduct, @NonNull LinearLayout layoutEmpty,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvProducts,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvTitleProduk) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.btnScanBarcode = btnScanBarcode;
    this.etSearchProduct = etSearchProduct;
    this.fabAddProduct = fabAddProduct;
    this.layoutEmpty = layoutEmpty;
    this.progressBar = progressBar;
    this.rvProducts = rvProducts;
    this.swipeRefresh = swipeRefresh;
    this.tvTitleProduk = tvTitleProduk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done by addView below, so the root is added to the parent at most
    // once.
    View root = inflater.inflate(R.layout.fragment_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so when a lookup returns null and breaks
    // out of this block, id still holds the id that failed. Lookups run in field order and stop at
    // the first miss: with btnFilter and btnScanBarcode found but etSearchProduct absent, id is
    // R.id.etSearchProduct and no later view is searched.
    missingId: {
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

      id = R.id.fabAddProduct;
      View fabAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (fabAddProduct == null) {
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

      id = R.id.tvTitleProduk;
      TextView tvTitleProduk = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleProduk == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, which is what makes the @NonNull
      // fields hold.
      return new FragmentProductBinding((FrameLayout) rootView, btnFilter, btnScanBarcode,
          etSearchProduct, fabAddProduct, layoutEmpty, progressBar, rvProducts, swipeRefresh,
          tvTitleProduk);
    }
    // Turns the failed id into its resource name of the form package:id/entry, so the message ends
    // in id/etSearchProduct in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_stock_history layout so callers avoid repeated
 * findViewById calls. Both inflate overloads build the view tree from
 * R.layout.activity_stock_history and pass its root to bind, which is also public for a tree
 * inflated elsewhere. bind resolves six required ids in a fixed order, stops at the first one not
 * found and throws, so a binding object exists only when every view is present. The fields are
 * final and set once in the private constructor, so they point at the views of that one inflated
 * tree.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.welmerio.monitor_ing.R;

/**
 * Binding for activity_stock_history: product and date pickers, the history list,
 * its loading indicator and the empty message.
 */
public final class ActivityStockHistoryBinding implements ViewBinding {
  /**
   * The exact View given to bind, cast to LinearLayout; getRoot returns it so the caller can
   * attach or display the tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSelectDate;

  @NonNull
  public final MaterialButton btnSelectProduct;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private: instances come only from bind, which has checked each argument for null first.
   */
  private ActivityStockHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSelectDate, @NonNull MaterialButton btnSelectProduct,
      @NonNull ProgressBar loading, @NonNull RecyclerView rvHistory,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnSelectDate = btnSelectDate;
    this.btnSelectProduct = btnSelectProduct;
    this.loading = loading;
    this.rvHistory = rvHistory;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns this layout's root rather than parent,
    // which bind needs; parent still supplies the root's layout params. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_stock_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockHistoryBinding bind(@NonNull View rootView) {
    // After a break, id is the first lookup in the order below that returned null; if only tvEmpty
    // is absent, the message ends in id/tvEmpty.
    int id;
    missingId: {
      id = R.id.btnSelectDate;
      MaterialButton btnSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectDate == null) {
        break missingId;
      }

      id = R.id.btnSelectProduct;
      MaterialButton btnSelectProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectProduct == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityStockHistoryBinding((LinearLayout) rootView, btnSelectDate,
          btnSelectProduct, loading, rvHistory, toolbar, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

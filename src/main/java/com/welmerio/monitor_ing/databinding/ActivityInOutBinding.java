/*
 * Binds the activity_in_out layout, rooted at a LinearLayout, to five typed fields: a
 * TextInputEditText, a ProgressBar, a RecyclerView, a MaterialToolbar and a TextView. Both inflate
 * overloads end in bind, which finds each child by id in a fixed order. It builds the object only
 * when all five exist, and otherwise throws with the name of the first missing id.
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
import com.google.android.material.textfield.TextInputEditText;
import com.welmerio.monitor_ing.R;

/**
 * Only bind creates instances, since the constructor is private.
 */
public final class ActivityInOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etSelectDate;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvEmpty;

  private ActivityInOutBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etSelectDate, @NonNull ProgressBar loading,
      @NonNull RecyclerView rvHistory, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.etSelectDate = etSelectDate;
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
  public static ActivityInOutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the result is a standalone hierarchy without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root for bind; attaching, if requested,
    // happens afterwards.
    View root = inflater.inflate(R.layout.activity_in_out, parent, false);
    if (attachToParent) {
      // NullPointerException here if attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInOutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched in this order; for example, a missing rvHistory leaves id at R.id.rvHistory and
      // skips toolbar and tvEmpty.
      id = R.id.etSelectDate;
      TextInputEditText etSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (etSelectDate == null) {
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

      // Reached only after all five lookups succeed; the cast requires a LinearLayout root.
      return new ActivityInOutBinding((LinearLayout) rootView, etSelectDate, loading, rvHistory,
          toolbar, tvEmpty);
    }
    // Turns the failing id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

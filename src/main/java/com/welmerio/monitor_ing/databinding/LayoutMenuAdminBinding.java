/*
 * Binds the admin menu layout: a NestedScrollView root holding one RecyclerView. inflate reads the
 * layout and passes its root to bind, which finds the RecyclerView by id and throws if it is
 * absent, then casts the root to NestedScrollView.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmerio.monitor_ing.R;

public final class LayoutMenuAdminBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvDashboard;

  private LayoutMenuAdminBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvDashboard) {
    this.rootView = rootView;
    this.rvDashboard = rvDashboard;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so root is the scroll view itself. Passing attachToParent as true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_menu_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuAdminBinding bind(@NonNull View rootView) {
    int id = R.id.rvDashboard;
    RecyclerView rvDashboard = ViewBindings.findChildViewById(rootView, id);
    // With a single lookup there is nothing to skip, so the missing-view error is thrown inline,
    // carrying the id's resource name.
    if (rvDashboard == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new LayoutMenuAdminBinding((NestedScrollView) rootView, rvDashboard);
  }
}

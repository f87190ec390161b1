/*
 * Gives typed access to the fragment_dashboard layout: a LinearLayout root holding four ViewStub
 * placeholders, stubAdmin, stubKasir, stubSales and stubWareHouse. The inflate overloads build the
 * tree and hand its root to bind. bind requires every stub to be found before the private
 * constructor runs, and it can also wrap a tree that already exists.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmerio.monitor_ing.R;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An inflated ViewStub takes itself out of its parent, so this field keeps naming the stub, not
   * the inflated layout. Calling bind on such a tree fails at that id.
   */
  @NonNull
  public final ViewStub stubAdmin;

  @NonNull
  public final ViewStub stubKasir;

  @NonNull
  public final ViewStub stubSales;

  @NonNull
  public final ViewStub stubWareHouse;

  private FragmentDashboardBinding(@NonNull LinearLayout rootView, @NonNull ViewStub stubAdmin,
      @NonNull ViewStub stubKasir, @NonNull ViewStub stubSales, @NonNull ViewStub stubWareHouse) {
    this.rootView = rootView;
    this.stubAdmin = stubAdmin;
    this.stubKasir = stubKasir;
    this.stubSales = stubSales;
    this.stubWareHouse = stubWareHouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root LinearLayout's layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Stubs are searched in field order, and id is updated before each search. If stubKasir and
    // stubSales are both gone, the message names stubKasir.
    missingId: {
      id = R.id.stubAdmin;
      ViewStub stubAdmin = ViewBindings.findChildViewById(rootView, id);
      if (stubAdmin == null) {
        break missingId;
      }

      id = R.id.stubKasir;
      ViewStub stubKasir = ViewBindings.findChildViewById(rootView, id);
      if (stubKasir == null) {
        break missingId;
      }

      id = R.id.stubSales;
      ViewStub stubSales = ViewBindings.findChildViewById(rootView, id);
      if (stubSales == null) {
        break missingId;
      }

      id = R.id.stubWareHouse;
      ViewStub stubWareHouse = ViewBindings.findChildViewById(rootView, id);
      if (stubWareHouse == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all four
      // stubs were found.
      return new FragmentDashboardBinding((LinearLayout) rootView, stubAdmin, stubKasir, stubSales,
          stubWareHouse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

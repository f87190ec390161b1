/*
 * Gives typed access to the fragment_dashboard_kasir layout, whose root is a SwipeRefreshLayout
 * holding a bar chart, cards, a GridLayout, a LinearLayout and several text views. The inflate
 * overloads build the tree and pass its root to bind. bind checks thirteen children by id, takes
 * the root itself as swipeRefresh, and only then calls the private constructor. The fields are
 * final and set once, so an instance always refers to one tree and each field is non-null.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.card.MaterialCardView;
import com.welmerio.monitor_ing.R;

public final class FragmentDashboardKasirBinding implements ViewBinding {
  /**
   * This is the same object as swipeRefresh. getRoot returns it with the SwipeRefreshLayout type,
   * so callers need no cast.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Typed as the charting library's BarChart, so a different view type with this id makes the
   * implicit cast in bind throw.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final MaterialCardView cardSelectStok;

  /**
   * This is the androidx GridLayout, so a platform android.widget.GridLayout with this id would
   * throw ClassCastException in bind.
   */
  @NonNull
  public final GridLayout glStats;

  /**
   * Held as a plain View, so any view type with this id satisfies bind.
   */
  @NonNull
  public final View headerBg;

  @NonNull
  public final LinearLayout layoutEmptyChart;

  @NonNull
  public final MaterialCardView rlBarchat;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvBiaya;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvKas;

  @NonNull
  public final TextView tvOmset;

  @NonNull
  public final TextView tvQuickMenuTitle;

  @NonNull
  public final TextView tvRetur;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentDashboardKasirBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull BarChart barChart, @NonNull MaterialCardView cardSelectStok,
      @NonNull GridLayout glStats, @NonNull View headerBg,
      @NonNull LinearLayout layoutEmptyChart, @NonNull MaterialCardView rlBarchat,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvBiaya, @NonNull TextView tvDate,
      @NonNull TextView tvKas, @NonNull TextView tvOmset, @NonNull TextView tvQuickMenuTitle,
      @NonNull TextView tvRetur, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.cardSelectStok = cardSelectStok;
    this.glStats = glStats;
    this.headerBg = headerBg;
    this.layoutEmptyChart = layoutEmptyChart;
    this.rlBarchat = rlBarchat;
    this.swipeRefresh = swipeRefresh;
    this.tvBiaya = tvBiaya;
    this.tvDate = tvDate;
    this.tvKas = tvKas;
    this.tvOmset = tvOmset;
    this.tvQuickMenuTitle = tvQuickMenuTitle;
    this.tvRetur = tvRetur;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardKasirBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params until
    // something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardKasirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach off so the inflater can still build params of the parent's
    // type, and the add happens below. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_dashboard_kasir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardKasirBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it on the first missing view in this order.
    // For example, if tvDate and tvWelcome are both absent, tvDate is reported.
    missingId: {
      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.cardSelectStok;
      MaterialCardView cardSelectStok = ViewBindings.findChildViewById(rootView, id);
      if (cardSelectStok == null) {
        break missingId;
      }

      id = R.id.glStats;
      GridLayout glStats = ViewBindings.findChildViewById(rootView, id);
      if (glStats == null) {
        break missingId;
      }

      id = R.id.headerBg;
      View headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.layoutEmptyChart;
      LinearLayout layoutEmptyChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyChart == null) {
        break missingId;
      }

      id = R.id.rlBarchat;
      MaterialCardView rlBarchat = ViewBindings.findChildViewById(rootView, id);
      if (rlBarchat == null) {
        break missingId;
      }

      // The root is not searched for; it is cast here, before the text views are looked up. A
      // wrong root type therefore throws ClassCastException even when later views are missing.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tvBiaya;
      TextView tvBiaya = ViewBindings.findChildViewById(rootView, id);
      if (tvBiaya == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvKas;
      TextView tvKas = ViewBindings.findChildViewById(rootView, id);
      if (tvKas == null) {
        break missingId;
      }

      id = R.id.tvOmset;
      TextView tvOmset = ViewBindings.findChildViewById(rootView, id);
      if (tvOmset == null) {
        break missingId;
      }

      id = R.id.tvQuickMenuTitle;
      TextView tvQuickMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickMenuTitle == null) {
        break missingId;
      }

      id = R.id.tvRetur;
      TextView tvRetur = ViewBindings.findChildViewById(rootView, id);
      if (tvRetur == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The root is cast a second time, so rootView and swipeRefresh end up as the same object.
      return new FragmentDashboardKasirBinding((SwipeRefreshLayout) rootView, barChart,
          cardSelectStok, glStats, headerBg, layoutEmptyChart, rlBarchat, swipeRefresh, tvBiaya,
          tvDate, tvKas, tvOmset, tvQuickMenuTitle, tvRetur, tvWelcome);
    }
    // Builds a name such as "com.welmerio.monitor_ing:id/tvDate". The failure is reported as a
    // NullPointerException, not as a missing-resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

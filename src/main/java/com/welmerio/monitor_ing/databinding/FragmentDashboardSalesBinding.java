/*
 * Gives typed access to the fragment_dashboard_sales layout: a SwipeRefreshLayout root with a bar
 * chart, a GridLayout, cards, a LinearLayout and pairs of lbl and tv TextViews. The inflate
 * overloads build the tree and pass its root to bind. bind looks up seventeen children by id,
 * takes the root itself as swipeRefresh, and then calls the private constructor. Every field is
 * final and non-null, so an instance always covers one whole tree. A layout missing any of these
 * ids fails at bind rather than on first use.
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

public final class FragmentDashboardSalesBinding implements ViewBinding {
  /**
   * This is the same object as swipeRefresh. getRoot returns it typed as a SwipeRefreshLayout, so
   * callers need no cast.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Typed as the charting library's BarChart, so a different view type with this id makes the
   * implicit cast in bind throw ClassCastException.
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
  public final GridLayout gridLayout;

  /**
   * Held as a plain View, so any view type carrying this id satisfies bind.
   */
  @NonNull
  public final View headerBg;

  @NonNull
  public final LinearLayout layoutEmptyChart;

  @NonNull
  public final TextView lblOmset;

  @NonNull
  public final TextView lblRetur;

  @NonNull
  public final TextView lblTotalOrder;

  @NonNull
  public final TextView lblTunai;

  @NonNull
  public final MaterialCardView rlBarchat;

  /**
   * This is not a child view: bind fills it from the root, so it and getRoot() return one object.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvJumlahOrder;

  @NonNull
  public final TextView tvOmset;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvQuickMenuTitle;

  @NonNull
  public final TextView tvRetur;

  @NonNull
  public final TextView tvTotalOrder;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a view.
   */
  private FragmentDashboardSalesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull BarChart barChart, @NonNull MaterialCardView cardSelectStok,
      @NonNull GridLayout gridLayout, @NonNull View headerBg,
      @NonNull LinearLayout layoutEmptyChart, @NonNull TextView lblOmset,
      @NonNull TextView lblRetur, @NonNull TextView lblTotalOrder, @NonNull TextView lblTunai,
      @NonNull MaterialCardView rlBarchat, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvJumlahOrder, @NonNull TextView tvOmset, @NonNull TextView tvPeriod,
      @NonNull TextView tvQuickMenuTitle, @NonNull TextView tvRetur,
      @NonNull TextView tvTotalOrder, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.cardSelectStok = cardSelectStok;
    this.gridLayout = gridLayout;
    this.headerBg = headerBg;
    this.layoutEmptyChart = layoutEmptyChart;
    this.lblOmset = lblOmset;
    this.lblRetur = lblRetur;
    this.lblTotalOrder = lblTotalOrder;
    this.lblTunai = lblTunai;
    this.rlBarchat = rlBarchat;
    this.swipeRefresh = swipeRefresh;
    this.tvJumlahOrder = tvJumlahOrder;
    this.tvOmset = tvOmset;
    this.tvPeriod = tvPeriod;
    this.tvQuickMenuTitle = tvQuickMenuTitle;
    this.tvRetur = tvRetur;
    this.tvTotalOrder = tvTotalOrder;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params until
    // something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach off so the inflater can still build params of the parent's
    // type, and the add happens below. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_dashboard_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardSalesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it on the first missing view in field order.
    // If lblTunai and tvPeriod are both missing, lblTunai is named in the exception.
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

      id = R.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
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

      id = R.id.lblOmset;
      TextView lblOmset = ViewBindings.findChildViewById(rootView, id);
      if (lblOmset == null) {
        break missingId;
      }

      id = R.id.lblRetur;
      TextView lblRetur = ViewBindings.findChildViewById(rootView, id);
      if (lblRetur == null) {
        break missingId;
      }

      id = R.id.lblTotalOrder;
      TextView lblTotalOrder = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalOrder == null) {
        break missingId;
      }

      id = R.id.lblTunai;
      TextView lblTunai = ViewBindings.findChildViewById(rootView, id);
      if (lblTunai == null) {
        break missingId;
      }

      id = R.id.rlBarchat;
      MaterialCardView rlBarchat = ViewBindings.findChildViewById(rootView, id);
      if (rlBarchat == null) {
        break missingId;
      }

      // The root is cast here rather than searched for, before the tv lookups run. A wrong root
      // type therefore throws ClassCastException even if later views are also missing.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tvJumlahOrder;
      TextView tvJumlahOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvJumlahOrder == null) {
        break missingId;
      }

      id = R.id.tvOmset;
      TextView tvOmset = ViewBindings.findChildViewById(rootView, id);
      if (tvOmset == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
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

      id = R.id.tvTotalOrder;
      TextView tvTotalOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOrder == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // This is reached only after all seventeen lookups succeed. The root is cast again, giving
      // the same object as swipeRefresh.
      return new FragmentDashboardSalesBinding((SwipeRefreshLayout) rootView, barChart,
          cardSelectStok, gridLayout, headerBg, layoutEmptyChart, lblOmset, lblRetur, lblTotalOrder,
          lblTunai, rlBarchat, swipeRefresh, tvJumlahOrder, tvOmset, tvPeriod, tvQuickMenuTitle,
          tvRetur, tvTotalOrder, tvWelcome);
    }
    // Produces a name like "com.welmerio.monitor_ing:id/lblTunai" for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

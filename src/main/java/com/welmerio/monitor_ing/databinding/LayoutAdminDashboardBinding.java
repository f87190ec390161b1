/*
 * Binds the views of one inflated dashboard layout to typed public fields, so calling code can
 * reach each widget without its own id lookups. The path runs inflate, then bind, then the private
 * constructor: inflate builds the view tree, bind finds each required child by id in a fixed
 * order, and the constructor only stores the results. The root is a SwipeRefreshLayout and is
 * exposed both through getRoot and through the swipeRefresh field. If any required child is
 * missing, bind stops at the first gap and throws a NullPointerException that names that id, so a
 * partly filled binding is never returned.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.welmerio.monitor_ing.R;

/**
 * Every view field is final, public and marked non-null; instances exist only through bind, and
 * bind either fills all of them or throws.
 */
public final class LayoutAdminDashboardBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind sets it from the view it was given, cast
   * to SwipeRefreshLayout, so it is the same object as the swipeRefresh field.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Card views are kept as MaterialCardView, so card-specific styling calls can be made on them
   * directly.
   */
  @NonNull
  public final MaterialCardView cardChart;

  @NonNull
  public final MaterialCardView cardRvProduct;

  @NonNull
  public final MaterialCardView cardRvSales;

  @NonNull
  public final MaterialCardView cardRvServices;

  /**
   * The three chip groups hold the Today, Week and Month chips for the products, salesmen and
   * services lists; the individual chips are also bound below so each can be checked or relabelled
   * without searching the group.
   */
  @NonNull
  public final ChipGroup cgFilterProducts;

  @NonNull
  public final ChipGroup cgFilterSalesmen;

  @NonNull
  public final ChipGroup cgFilterServices;

  @NonNull
  public final Chip chipProductMonth;

  @NonNull
  public final Chip chipProductToday;

  @NonNull
  public final Chip chipProductWeek;

  @NonNull
  public final Chip chipSalesmanMonth;

  @NonNull
  public final Chip chipSalesmanToday;

  @NonNull
  public final Chip chipSalesmanWeek;

  @NonNull
  public final Chip chipServicesMonth;

  @NonNull
  public final Chip chipServicesToday;

  @NonNull
  public final Chip chipServicesWeek;

  /**
   * Typed as the chart library's PieChart, so pie data sets and pie-specific options can be
   * applied to it directly.
   */
  @NonNull
  public final PieChart doughnutChart;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final View headerBg;

  @NonNull
  public final HorizontalScrollView hsvProduct;

  @NonNull
  public final HorizontalScrollView hsvSales;

  @NonNull
  public final HorizontalScrollView hsvServices;

  /**
   * The declared type is the chart library's BarChart, and bind assigns whatever view has this id
   * to that type, so the layout must place a BarChart (or subclass) here or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final BarChart lineChartPendapatan;

  @NonNull
  public final ConstraintLayout mainContent;

  /**
   * Despite the chart-like name, this field is a MaterialCardView, so it gives access to the card
   * container, not to a chart's data API.
   */
  @NonNull
  public final MaterialCardView pieChart;

  /**
   * Three RecyclerViews for the top products, salesmen and services; each is paired with a card, a
   * horizontal scroll view, a chip group and an empty-state text view bound in this class.
   */
  @NonNull
  public final RecyclerView rvTopProducts;

  @NonNull
  public final RecyclerView rvTopSalesmen;

  @NonNull
  public final RecyclerView rvTopServices;

  /**
   * Shimmer container bound from the same tree, available for a loading placeholder alongside
   * mainContent.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerView;

  /**
   * An AutoCompleteTextView rather than a Spinner, so a time-filter choice is read and set through
   * its text and adapter.
   */
  @NonNull
  public final AutoCompleteTextView spinnerTimeFilter;

  /**
   * Not found by id: bind fills it from the root itself, so refresh listeners set here act on the
   * whole layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Twelve summary text views, one for each pairing of the periods Month, Today, Week and
   * Yesterday with the values Laba, Margin and Omzet.
   */
  @NonNull
  public final TextView tvAdminMonthLaba;

  @NonNull
  public final TextView tvAdminMonthMargin;

  @NonNull
  public final TextView tvAdminMonthOmzet;

  @NonNull
  public final TextView tvAdminTodayLaba;

  @NonNull
  public final TextView tvAdminTodayMargin;

  @NonNull
  public final TextView tvAdminTodayOmzet;

  @NonNull
  public final TextView tvAdminWeekLaba;

  @NonNull
  public final TextView tvAdminWeekMargin;

  @NonNull
  public final TextView tvAdminWeekOmzet;

  @NonNull
  public final TextView tvAdminYesterdayLaba;

  @NonNull
  public final TextView tvAdminYesterdayMargin;

  @NonNull
  public final TextView tvAdminYesterdayOmzet;

  @NonNull
  public final TextView tvChartTitle;

  /**
   * Empty-state text views, one per ranking list, that can be shown in place of a list with no
   * rows.
   */
  @NonNull
  public final TextView tvEmptyProducts;

  @NonNull
  public final TextView tvEmptySalesmen;

  @NonNull
  public final TextView tvEmptyServices;

  @NonNull
  public final TextView tvRankingProductTitle;

  @NonNull
  public final TextView tvRankingSalesTitle;

  @NonNull
  public final TextView tvRankingServicesTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitleDashboard;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance; the
   * parameter order must match the argument order in bind's return statement exactly.
   */
  private LayoutAdminDashboardBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MaterialCardView cardChart, @NonNull MaterialCardView cardRvProduct,
      @NonNull MaterialCardView cardRvSales, @NonNull MaterialCardView cardRvServices,
      @NonNull ChipGroup cgFilterProducts, @NonNull ChipGroup cgFilterSalesmen,
      @NonNull ChipGroup cgFilterServices, @NonNull Chip chipProductMonth,
      @NonNull Chip chipProductToday, @NonNull Chip chipProductWeek,
      @NonNull Chip chipSalesmanMonth, @NonNull Chip chipSalesmanToday,
      @NonNull Chip chipSalesmanWeek, @NonNull Chip chipServicesMonth,
      @NonNull Chip chipServicesToday, @NonNull Chip chipServicesWeek,
      @NonNull PieChart doughnutChart, @NonNull GridLayout gridLayout, @NonNull View headerBg,
      @NonNull HorizontalScrollView hsvProduct, @NonNull HorizontalScrollView hsvSales,
      @NonNull HorizontalScrollView hsvServices, @NonNull BarChart lineChartPendapatan,
      @NonNull ConstraintLayout mainContent, @NonNull MaterialCardView pieChart,
      @NonNull RecyclerView rvTopProducts, @NonNull RecyclerView rvTopSalesmen,
      @NonNull RecyclerView rvTopServices, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull AutoCompleteTextView spinnerTimeFilter, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvAdminMonthLaba, @NonNull TextView tvAdminMonthMargin,
      @NonNull TextView tvAdminMonthOmzet, @NonNull TextView tvAdminTodayLaba,
      @NonNull TextView tvAdminTodayMargin, @NonNull TextView tvAdminTodayOmzet,
      @NonNull TextView tvAdminWeekLaba, @NonNull TextView tvAdminWeekMargin,
      @NonNull TextView tvAdminWeekOmzet, @NonNull TextView tvAdminYesterdayLaba,
      @NonNull TextView tvAdminYesterdayMargin, @NonNull TextView tvAdminYesterdayOmzet,
      @NonNull TextView tvChartTitle, @NonNull TextView tvEmptyProducts,
      @NonNull TextView tvEmptySalesmen, @NonNull TextView tvEmptyServices,
      @NonNull TextView tvRankingProductTitle, @NonNull TextView tvRankingSalesTitle,
      @NonNull TextView tvRankingServicesTitle, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitleDashboard) {
    // Plain field stores in declaration order; nothing here inspects or changes the views, so the
    // order has no effect beyond readability.
    this.rootView = rootView;
    this.cardChart = cardChart;
    this.cardRvProduct = cardRvProduct;
    this.cardRvSales = cardRvSales;
    this.cardRvServices = cardRvServices;
    this.cgFilterProducts = cgFilterProducts;
    this.cgFilterSalesmen = cgFilterSalesmen;
    this.cgFilterServices = cgFilterServices;
    this.chipProductMonth = chipProductMonth;
    this.chipProductToday = chipProductToday;
    this.chipProductWeek = chipProductWeek;
    this.chipSalesmanMonth = chipSalesmanMonth;
    this.chipSalesmanToday = chipSalesmanToday;
    this.chipSalesmanWeek = chipSalesmanWeek;
    this.chipServicesMonth = chipServicesMonth;
    this.chipServicesToday = chipServicesToday;
    this.chipServicesWeek = chipServicesWeek;
    this.doughnutChart = doughnutChart;
    this.gridLayout = gridLayout;
    this.headerBg = headerBg;
    this.hsvProduct = hsvProduct;
    this.hsvSales = hsvSales;
    this.hsvServices = hsvServices;
    this.lineChartPendapatan = lineChartPendapatan;
    this.mainContent = mainContent;
    this.pieChart = pieChart;
    this.rvTopProducts = rvTopProducts;
    this.rvTopSalesmen = rvTopSalesmen;
    this.rvTopServices = rvTopServices;
    this.shimmerView = shimmerView;
    this.spinnerTimeFilter = spinnerTimeFilter;
    this.swipeRefresh = swipeRefresh;
    this.tvAdminMonthLaba = tvAdminMonthLaba;
    this.tvAdminMonthMargin = tvAdminMonthMargin;
    this.tvAdminMonthOmzet = tvAdminMonthOmzet;
    this.tvAdminTodayLaba = tvAdminTodayLaba;
    this.tvAdminTodayMargin = tvAdminTodayMargin;
    this.tvAdminTodayOmzet = tvAdminTodayOmzet;
    this.tvAdminWeekLaba = tvAdminWeekLaba;
    this.tvAdminWeekMargin = tvAdminWeekMargin;
    this.tvAdminWeekOmzet = tvAdminWeekOmzet;
    this.tvAdminYesterdayLaba = tvAdminYesterdayLaba;
    this.tvAdminYesterdayMargin = tvAdminYesterdayMargin;
    this.tvAdminYesterdayOmzet = tvAdminYesterdayOmzet;
    this.tvChartTitle = tvChartTitle;
    this.tvEmptyProducts = tvEmptyProducts;
    this.tvEmptySalesmen = tvEmptySalesmen;
    this.tvEmptyServices = tvEmptyServices;
    this.tvRankingProductTitle = tvRankingProductTitle;
    this.tvRankingSalesTitle = tvRankingSalesTitle;
    this.tvRankingServicesTitle = tvRankingServicesTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitleDashboard = tvTitleDashboard;
  }

  /**
   * Meets the ViewBinding contract; returns the same SwipeRefreshLayout that was passed to bind,
   * which a host typically hands to setContentView or returns from onCreateView.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent; it inflates a detached tree whose root gets no layout params
   * from a container.
   */
  @NonNull
  public static LayoutAdminDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because the later addView call would
   * otherwise throw a NullPointerException.
   */
  @NonNull
  public static LayoutAdminDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attachment is wanted: a non-null parent still
    // lets the inflater build matching layout params, and the returned view is the layout's own
    // root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.layout_admin_dashboard, parent, false);
    // Attaching is done by hand after inflation so that root stays the dashboard's own top view in
    // both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing view throws only after the tree has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts an already inflated tree, for example the view a fragment received, and gathers every
   * required child from it; the view passed in must be the layout's root SwipeRefreshLayout.
   */
  @NonNull
  public static LayoutAdminDashboardBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the throw after it can still read which id was being
    // looked up when a break occurred.
    int id;
    // Each lookup below sets id first and breaks out on null, so control reaches the return only
    // when all children were found and reaches the throw otherwise.
    missingId: {
      // Lookups run in the same order as the fields; only the first missing view is reported. For
      // example, with cardChart present and cardRvProduct absent, id stays R.id.cardRvProduct when
      // the break runs and that name appears in the message.
      id = R.id.cardChart;
      // findChildViewById searches beneath rootView and returns null when no view has the id; its
      // result is generic, so a view of the wrong class would raise a ClassCastException at this
      // assignment instead of taking the break.
      MaterialCardView cardChart = ViewBindings.findChildViewById(rootView, id);
      if (cardChart == null) {
        break missingId;
      }

      id = R.id.cardRvProduct;
      MaterialCardView cardRvProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardRvProduct == null) {
        break missingId;
      }

      id = R.id.cardRvSales;
      MaterialCardView cardRvSales = ViewBindings.findChildViewById(rootView, id);
      if (cardRvSales == null) {
        break missingId;
      }

      id = R.id.cardRvServices;
      MaterialCardView cardRvServices = ViewBindings.findChildViewById(rootView, id);
      if (cardRvServices == null) {
        break missingId;
      }

      id = R.id.cgFilterProducts;
      ChipGroup cgFilterProducts = ViewBindings.findChildViewById(rootView, id);
      if (cgFilterProducts == null) {
        break missingId;
      }

      id = R.id.cgFilterSalesmen;
      ChipGroup cgFilterSalesmen = ViewBindings.findChildViewById(rootView, id);
      if (cgFilterSalesmen == null) {
        break missingId;
      }

      id = R.id.cgFilterServices;
      ChipGroup cgFilterServices = ViewBindings.findChildViewById(rootView, id);
      if (cgFilterServices == null) {
        break missingId;
      }

      id = R.id.chipProductMonth;
      Chip chipProductMonth = ViewBindings.findChildViewById(rootView, id);
      if (chipProductMonth == null) {
        break missingId;
      }

      id = R.id.chipProductToday;
      Chip chipProductToday = ViewBindings.findChildViewById(rootView, id);
      if (chipProductToday == null) {
        break missingId;
      }

      id = R.id.chipProductWeek;
      Chip chipProductWeek = ViewBindings.findChildViewById(rootView, id);
      if (chipProductWeek == null) {
        break missingId;
      }

      id = R.id.chipSalesmanMonth;
      Chip chipSalesmanMonth = ViewBindings.findChildViewById(rootView, id);
      if (chipSalesmanMonth == null) {
        break missingId;
      }

      id = R.id.chipSalesmanToday;
      Chip chipSalesmanToday = ViewBindings.findChildViewById(rootView, id);
      if (chipSalesmanToday == null) {
        break missingId;
      }

      id = R.id.chipSalesmanWeek;
      Chip chipSalesmanWeek = ViewBindings.findChildViewById(rootView, id);
      if (chipSalesmanWeek == null) {
        break missingId;
      }

      id = R.id.chipServicesMonth;
      Chip chipServicesMonth = ViewBindings.findChildViewById(rootView, id);
      if (chipServicesMonth == null) {
        break missingId;
      }

      id = R.id.chipServicesToday;
      Chip chipServicesToday = ViewBindings.findChildViewById(rootView, id);
      if (chipServicesToday == null) {
        break missingId;
      }

      id = R.id.chipServicesWeek;
      Chip chipServicesWeek = ViewBindings.findChildViewById(rootView, id);
      if (chipServicesWeek == null) {
        break missingId;
      }

      id = R.id.doughnutChart;
      PieChart doughnutChart = ViewBindings.findChildViewById(rootView, id);
      if (doughnutChart == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.headerBg;
      // Kept as a plain View, so any view class placed at this id satisfies the binding.
      View headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.hsvProduct;
      HorizontalScrollView hsvProduct = ViewBindings.findChildViewById(rootView, id);
      if (hsvProduct == null) {
        break missingId;
      }

      id = R.id.hsvSales;
      HorizontalScrollView hsvSales = ViewBindings.findChildViewById(rootView, id);
      if (hsvSales == null) {
        break missingId;
      }

      id = R.id.hsvServices;
      HorizontalScrollView hsvServices = ViewBindings.findChildViewById(rootView, id);
      if (hsvServices == null) {
        break missingId;
      }

      id = R.id.lineChartPendapatan;
      BarChart lineChartPendapatan = ViewBindings.findChildViewById(rootView, id);
      if (lineChartPendapatan == null) {
        break missingId;
      }

      id = R.id.mainContent;
      ConstraintLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.pieChart;
      MaterialCardView pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rvTopProducts;
      RecyclerView rvTopProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvTopProducts == null) {
        break missingId;
      }

      id = R.id.rvTopSalesmen;
      RecyclerView rvTopSalesmen = ViewBindings.findChildViewById(rootView, id);
      if (rvTopSalesmen == null) {
        break missingId;
      }

      id = R.id.rvTopServices;
      RecyclerView rvTopServices = ViewBindings.findChildViewById(rootView, id);
      if (rvTopServices == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.spinnerTimeFilter;
      AutoCompleteTextView spinnerTimeFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTimeFilter == null) {
        break missingId;
      }

      // The root is not searched for by id, since the child lookup looks only below rootView; it
      // is cast directly, and a root of another class throws a ClassCastException here rather than
      // the missing-view exception.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // From here the text-view lookups resume, still in field order; id still holds
      // R.id.spinnerTimeFilter after the cast above, but that does not matter, because each
      // following step sets id before its lookup.
      id = R.id.tvAdminMonthLaba;
      TextView tvAdminMonthLaba = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminMonthLaba == null) {
        break missingId;
      }

      id = R.id.tvAdminMonthMargin;
      TextView tvAdminMonthMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminMonthMargin == null) {
        break missingId;
      }

      id = R.id.tvAdminMonthOmzet;
      TextView tvAdminMonthOmzet = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminMonthOmzet == null) {
        break missingId;
      }

      id = R.id.tvAdminTodayLaba;
      TextView tvAdminTodayLaba = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminTodayLaba == null) {
        break missingId;
      }

      id = R.id.tvAdminTodayMargin;
      TextView tvAdminTodayMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminTodayMargin == null) {
        break missingId;
      }

      id = R.id.tvAdminTodayOmzet;
      TextView tvAdminTodayOmzet = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminTodayOmzet == null) {
        break missingId;
      }

      id = R.id.tvAdminWeekLaba;
      TextView tvAdminWeekLaba = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminWeekLaba == null) {
        break missingId;
      }

      id = R.id.tvAdminWeekMargin;
      TextView tvAdminWeekMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminWeekMargin == null) {
        break missingId;
      }

      id = R.id.tvAdminWeekOmzet;
      TextView tvAdminWeekOmzet = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminWeekOmzet == null) {
        break missingId;
      }

      id = R.id.tvAdminYesterdayLaba;
      TextView tvAdminYesterdayLaba = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminYesterdayLaba == null) {
        break missingId;
      }

      id = R.id.tvAdminYesterdayMargin;
      TextView tvAdminYesterdayMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminYesterdayMargin == null) {
        break missingId;
      }

      id = R.id.tvAdminYesterdayOmzet;
      TextView tvAdminYesterdayOmzet = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminYesterdayOmzet == null) {
        break missingId;
      }

      id = R.id.tvChartTitle;
      TextView tvChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChartTitle == null) {
        break missingId;
      }

      id = R.id.tvEmptyProducts;
      TextView tvEmptyProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyProducts == null) {
        break missingId;
      }

      id = R.id.tvEmptySalesmen;
      TextView tvEmptySalesmen = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySalesmen == null) {
        break missingId;
      }

      id = R.id.tvEmptyServices;
      TextView tvEmptyServices = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyServices == null) {
        break missingId;
      }

      id = R.id.tvRankingProductTitle;
      TextView tvRankingProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingProductTitle == null) {
        break missingId;
      }

      id = R.id.tvRankingSalesTitle;
      TextView tvRankingSalesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingSalesTitle == null) {
        break missingId;
      }

      id = R.id.tvRankingServicesTitle;
      TextView tvRankingServicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingServicesTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDashboard;
      TextView tvTitleDashboard = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDashboard == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the cast repeats the one made for
      // swipeRefresh, so the rootView and swipeRefresh fields end up as one and the same object.
      return new LayoutAdminDashboardBinding((SwipeRefreshLayout) rootView, cardChart, cardRvProduct,
          cardRvSales, cardRvServices, cgFilterProducts, cgFilterSalesmen, cgFilterServices,
          chipProductMonth, chipProductToday, chipProductWeek, chipSalesmanMonth, chipSalesmanToday,
          chipSalesmanWeek, chipServicesMonth, chipServicesToday, chipServicesWeek, doughnutChart,
          gridLayout, headerBg, hsvProduct, hsvSales, hsvServices, lineChartPendapatan, mainContent,
          pieChart, rvTopProducts, rvTopSalesmen, rvTopServices, shimmerView, spinnerTimeFilter,
          swipeRefresh, tvAdminMonthLaba, tvAdminMonthMargin, tvAdminMonthOmzet, tvAdminTodayLaba,
          tvAdminTodayMargin, tvAdminTodayOmzet, tvAdminWeekLaba, tvAdminWeekMargin, tvAdminWeekOmzet,
          tvAdminYesterdayLaba, tvAdminYesterdayMargin, tvAdminYesterdayOmzet, tvChartTitle,
          tvEmptyProducts, tvEmptySalesmen, tvEmptyServices, tvRankingProductTitle,
          tvRankingSalesTitle, tvRankingServicesTitle, tvSubtitle, tvTitleDashboard);
    }
    // Only reached through a break, so id is the view that could not be found. getResourceName
    // gives the full "package:type/entry" form, for example "com.welmerio.monitor_ing:id/cardChart",
    // which is more useful in a crash log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException carries the failure, so callers of bind and inflate do not
    // have to declare or catch anything, and a layout that lacks any required view fails at
    // binding time, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

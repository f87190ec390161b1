/*
 * Wraps one inflated dashboard layout whose root is a SwipeRefreshLayout and gives typed, non-null
 * references to its named child views and to the root. Callers get an instance through either
 * inflate overload or through bind on a view that is already inflated. Both inflate paths end in
 * bind, which looks up each required id in a fixed order. It then either builds the binding or
 * throws, naming the first id it could not find. The instance holds only final references taken at
 * bind time, so later changes to the view tree are not reflected in them.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.welmerio.monitor_ing.R;

public final class LayoutWarehouseDashboardBinding implements ViewBinding {
  /**
   * The root passed to bind; the same object is also exposed publicly as swipeRefresh, so
   * getRoot() and swipeRefresh return one instance.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Every public field below is final and set once by the constructor, which only bind calls. bind
   * reaches it only after every lookup returned non-null, and the NonNull annotations rely on
   * that.
   */
  @NonNull
  public final TextView btnSeeAllRetur;

  @NonNull
  public final TextView btnSeeAllStock;

  @NonNull
  public final MaterialCardView cardCekStok;

  @NonNull
  public final MaterialCardView cardExpiredAlert;

  @NonNull
  public final MaterialCardView cardReturAlert;

  @NonNull
  public final MaterialCardView cardRvProduct;

  @NonNull
  public final MaterialCardView cardStockAlert;

  @NonNull
  public final ChipGroup cgFilterProducts;

  @NonNull
  public final Chip chipProductMonth;

  @NonNull
  public final Chip chipProductToday;

  @NonNull
  public final Chip chipProductWeek;

  @NonNull
  public final GridLayout glStatsGudang;

  /**
   * Typed as plain View, so bind accepts any view class that carries this id without a cast
   * failure.
   */
  @NonNull
  public final View headerBg;

  @NonNull
  public final HorizontalScrollView hsvProduct;

  @NonNull
  public final ConstraintLayout mainContent;

  /**
   * The RecyclerViews are only bound here; no adapter or layout manager is set by this class, so
   * the host must supply both before a list shows anything.
   */
  @NonNull
  public final RecyclerView rvExpiredPreview;

  @NonNull
  public final RecyclerView rvReturPreview;

  @NonNull
  public final RecyclerView rvStockPreview;

  @NonNull
  public final RecyclerView rvTopProducts;

  /**
   * Bound only; starting, stopping or hiding the shimmer is left to the caller.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerView;

  /**
   * Not looked up by id: bind fills this with the cast root view, so it is the same object as
   * rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvEmptyExpired;

  @NonNull
  public final TextView tvEmptyProducts;

  @NonNull
  public final TextView tvEmptyRetur;

  @NonNull
  public final TextView tvEmptyStock;

  @NonNull
  public final TextView tvExpiredCount;

  @NonNull
  public final TextView tvHeaderDate;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvLowStockCount;

  @NonNull
  public final TextView tvQuickMenuTitle;

  @NonNull
  public final TextView tvRankingProductTitle;

  @NonNull
  public final TextView tvReorderCount;

  @NonNull
  public final TextView tvReturCount;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null. Arguments are stored in the order the fields are declared.
   */
  private LayoutWarehouseDashboardBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView btnSeeAllRetur, @NonNull TextView btnSeeAllStock,
      @NonNull MaterialCardView cardCekStok, @NonNull MaterialCardView cardExpiredAlert,
      @NonNull MaterialCardView cardReturAlert, @NonNull MaterialCardView cardRvProduct,
      @NonNull MaterialCardView cardStockAlert, @NonNull ChipGroup cgFilterProducts,
      @NonNull Chip chipProductMonth, @NonNull Chip chipProductToday, @NonNull Chip chipProductWeek,
      @NonNull GridLayout glStatsGudang, @NonNull View headerBg,
      @NonNull HorizontalScrollView hsvProduct, @NonNull ConstraintLayout mainContent,
      @NonNull RecyclerView rvExpiredPreview, @NonNull RecyclerView rvReturPreview,
      @NonNull RecyclerView rvStockPreview, @NonNull RecyclerView rvTopProducts,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvEmptyExpired, @NonNull TextView tvEmptyProducts,
      @NonNull TextView tvEmptyRetur, @NonNull TextView tvEmptyStock,
      @NonNull TextView tvExpiredCount, @NonNull TextView tvHeaderDate,
      @NonNull TextView tvHeaderTitle, @NonNull TextView tvLowStockCount,
      @NonNull TextView tvQuickMenuTitle, @NonNull TextView tvRankingProductTitle,
      @NonNull TextView tvReorderCount, @NonNull TextView tvReturCount) {
    this.rootView = rootView;
    this.btnSeeAllRetur = btnSeeAllRetur;
    this.btnSeeAllStock = btnSeeAllStock;
    this.cardCekStok = cardCekStok;
    this.cardExpiredAlert = cardExpiredAlert;
    this.cardReturAlert = cardReturAlert;
    this.cardRvProduct = cardRvProduct;
    this.cardStockAlert = cardStockAlert;
    this.cgFilterProducts = cgFilterProducts;
    this.chipProductMonth = chipProductMonth;
    this.chipProductToday = chipProductToday;
    this.chipProductWeek = chipProductWeek;
    this.glStatsGudang = glStatsGudang;
    this.headerBg = headerBg;
    this.hsvProduct = hsvProduct;
    this.mainContent = mainContent;
    this.rvExpiredPreview = rvExpiredPreview;
    this.rvReturPreview = rvReturPreview;
    this.rvStockPreview = rvStockPreview;
    this.rvTopProducts = rvTopProducts;
    this.shimmerView = shimmerView;
    this.swipeRefresh = swipeRefresh;
    this.tvEmptyExpired = tvEmptyExpired;
    this.tvEmptyProducts = tvEmptyProducts;
    this.tvEmptyRetur = tvEmptyRetur;
    this.tvEmptyStock = tvEmptyStock;
    this.tvExpiredCount = tvExpiredCount;
    this.tvHeaderDate = tvHeaderDate;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvLowStockCount = tvLowStockCount;
    this.tvQuickMenuTitle = tvQuickMenuTitle;
    this.tvRankingProductTitle = tvRankingProductTitle;
    this.tvReorderCount = tvReorderCount;
    this.tvReturCount = tvReturCount;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWarehouseDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWarehouseDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_warehouse_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutWarehouseDashboardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The block label and the later local String are both named missingId; labels and variables
    // live in separate namespaces, so the two names do not clash.
    missingId: {
      id = R.id.btnSeeAllRetur;
      // The found view is typed to the variable it is assigned to. A view that has this id but a
      // different class fails with ClassCastException, not with the missing-view message.
      TextView btnSeeAllRetur = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAllRetur == null) {
        break missingId;
      }

      id = R.id.btnSeeAllStock;
      TextView btnSeeAllStock = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAllStock == null) {
        break missingId;
      }

      id = R.id.cardCekStok;
      MaterialCardView cardCekStok = ViewBindings.findChildViewById(rootView, id);
      if (cardCekStok == null) {
        break missingId;
      }

      id = R.id.cardExpiredAlert;
      MaterialCardView cardExpiredAlert = ViewBindings.findChildViewById(rootView, id);
      if (cardExpiredAlert == null) {
        break missingId;
      }

      id = R.id.cardReturAlert;
      MaterialCardView cardReturAlert = ViewBindings.findChildViewById(rootView, id);
      if (cardReturAlert == null) {
        break missingId;
      }

      id = R.id.cardRvProduct;
      MaterialCardView cardRvProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardRvProduct == null) {
        break missingId;
      }

      id = R.id.cardStockAlert;
      MaterialCardView cardStockAlert = ViewBindings.findChildViewById(rootView, id);
      if (cardStockAlert == null) {
        break missingId;
      }

      id = R.id.cgFilterProducts;
      ChipGroup cgFilterProducts = ViewBindings.findChildViewById(rootView, id);
      if (cgFilterProducts == null) {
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

      id = R.id.glStatsGudang;
      GridLayout glStatsGudang = ViewBindings.findChildViewById(rootView, id);
      if (glStatsGudang == null) {
        break missingId;
      }

      id = R.id.headerBg;
      View headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.hsvProduct;
      HorizontalScrollView hsvProduct = ViewBindings.findChildViewById(rootView, id);
      if (hsvProduct == null) {
        break missingId;
      }

      id = R.id.mainContent;
      ConstraintLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.rvExpiredPreview;
      RecyclerView rvExpiredPreview = ViewBindings.findChildViewById(rootView, id);
      if (rvExpiredPreview == null) {
        break missingId;
      }

      id = R.id.rvReturPreview;
      RecyclerView rvReturPreview = ViewBindings.findChildViewById(rootView, id);
      if (rvReturPreview == null) {
        break missingId;
      }

      id = R.id.rvStockPreview;
      RecyclerView rvStockPreview = ViewBindings.findChildViewById(rootView, id);
      if (rvStockPreview == null) {
        break missingId;
      }

      id = R.id.rvTopProducts;
      RecyclerView rvTopProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvTopProducts == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a SwipeRefreshLayout fails here
      // with ClassCastException, and only after every earlier lookup has passed.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tvEmptyExpired;
      TextView tvEmptyExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyExpired == null) {
        break missingId;
      }

      id = R.id.tvEmptyProducts;
      TextView tvEmptyProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyProducts == null) {
        break missingId;
      }

      id = R.id.tvEmptyRetur;
      TextView tvEmptyRetur = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyRetur == null) {
        break missingId;
      }

      id = R.id.tvEmptyStock;
      TextView tvEmptyStock = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStock == null) {
        break missingId;
      }

      id = R.id.tvExpiredCount;
      TextView tvExpiredCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredCount == null) {
        break missingId;
      }

      id = R.id.tvHeaderDate;
      TextView tvHeaderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDate == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvLowStockCount;
      TextView tvLowStockCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLowStockCount == null) {
        break missingId;
      }

      id = R.id.tvQuickMenuTitle;
      TextView tvQuickMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickMenuTitle == null) {
        break missingId;
      }

      id = R.id.tvRankingProductTitle;
      TextView tvRankingProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingProductTitle == null) {
        break missingId;
      }

      id = R.id.tvReorderCount;
      TextView tvReorderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReorderCount == null) {
        break missingId;
      }

      id = R.id.tvReturCount;
      TextView tvReturCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReturCount == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the root slot, which
      // gives the same object as swipeRefresh.
      return new LayoutWarehouseDashboardBinding((SwipeRefreshLayout) rootView, btnSeeAllRetur,
          btnSeeAllStock, cardCekStok, cardExpiredAlert, cardReturAlert, cardRvProduct,
          cardStockAlert, cgFilterProducts, chipProductMonth, chipProductToday, chipProductWeek,
          glStatsGudang, headerBg, hsvProduct, mainContent, rvExpiredPreview, rvReturPreview,
          rvStockPreview, rvTopProducts, shimmerView, swipeRefresh, tvEmptyExpired,
          tvEmptyProducts, tvEmptyRetur, tvEmptyStock, tvExpiredCount, tvHeaderDate, tvHeaderTitle,
          tvLowStockCount, tvQuickMenuTitle, tvRankingProductTitle, tvReorderCount, tvReturCount);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form, so an id named
    // tvReturCount gives a name ending in "id/tvReturCount" and the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view is reported through NullPointerException, so callers
    // never receive a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

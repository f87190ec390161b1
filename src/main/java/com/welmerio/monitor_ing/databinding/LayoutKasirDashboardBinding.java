/*
 * Binds the dashboard layout whose top view is a SwipeRefreshLayout, exposing a card, the stats
 * grid, a shimmer placeholder, the main content container, a header view and seven text views.
 * inflate reads the layout and hands the root to bind, which checks each required child by id in a
 * fixed order and throws naming the first missing one. The root also serves as the swipeRefresh
 * field, so swipeRefresh and getRoot() return the same object.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.welmerio.monitor_ing.R;

public final class LayoutKasirDashboardBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MaterialCardView cardSelectStok;

  @NonNull
  public final GridLayout glStats;

  @NonNull
  public final View headerBg;

  @NonNull
  public final ConstraintLayout mainContentKasir;

  @NonNull
  public final ShimmerFrameLayout shimmerKasir;

  /**
   * Same instance as rootView; bind takes it from the root itself, not from a child lookup.
   */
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

  private LayoutKasirDashboardBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MaterialCardView cardSelectStok, @NonNull GridLayout glStats, @NonNull View headerBg,
      @NonNull ConstraintLayout mainContentKasir, @NonNull ShimmerFrameLayout shimmerKasir,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvBiaya, @NonNull TextView tvDate,
      @NonNull TextView tvKas, @NonNull TextView tvOmset, @NonNull TextView tvQuickMenuTitle,
      @NonNull TextView tvRetur, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.cardSelectStok = cardSelectStok;
    this.glStats = glStats;
    this.headerBg = headerBg;
    this.mainContentKasir = mainContentKasir;
    this.shimmerKasir = shimmerKasir;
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
  public static LayoutKasirDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKasirDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so inflate returns the SwipeRefreshLayout itself instead of the
    // parent, which the casts in bind need. The manual addView then attaches it when asked, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_kasir_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKasirDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks here with id naming the failing view. For example, with glStats
    // absent, id is R.id.glStats, cardSelectStok has already been found and no later views are
    // checked.
    missingId: {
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

      id = R.id.mainContentKasir;
      ConstraintLayout mainContentKasir = ViewBindings.findChildViewById(rootView, id);
      if (mainContentKasir == null) {
        break missingId;
      }

      id = R.id.shimmerKasir;
      ShimmerFrameLayout shimmerKasir = ViewBindings.findChildViewById(rootView, id);
      if (shimmerKasir == null) {
        break missingId;
      }

      // The root serves as swipeRefresh, so it is cast directly rather than looked up, and id is
      // not updated. A root that is not a SwipeRefreshLayout throws ClassCastException here, after
      // the first five lookups have passed and before tvBiaya is searched for.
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

      // Reached only after all twelve child lookups succeed; swipeRefresh is passed alongside the
      // same root object.
      return new LayoutKasirDashboardBinding((SwipeRefreshLayout) rootView, cardSelectStok, glStats,
          headerBg, mainContentKasir, shimmerKasir, swipeRefresh, tvBiaya, tvDate, tvKas, tvOmset,
          tvQuickMenuTitle, tvRetur, tvWelcome);
    }
    // id still holds the value from the last assignment, which belongs to the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

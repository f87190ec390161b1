/*
 * Holds typed references to the views of the widget_summary_cards layout, whose root is a
 * GridLayout holding twelve TextViews named by a period (Today, Yesterday, Week, Month) and a
 * measure (Laba, Margin, Omzet). The inflate overloads inflate the layout and always finish in
 * bind; bind can also be called directly on a root inflated elsewhere. bind checks the twelve ids
 * in a fixed order and either returns a fully populated binding or throws naming the first missing
 * id. The root itself stands in for the grid field, so no id lookup is needed for it.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmerio.monitor_ing.R;

public final class WidgetSummaryCardsBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  /**
   * Refers to the same GridLayout object as rootView, because bind assigns the root to both;
   * changes made through either reference affect the same view.
   */
  @NonNull
  public final GridLayout gridLayoutSummary;

  @NonNull
  public final TextView tvMonthLaba;

  @NonNull
  public final TextView tvMonthMargin;

  @NonNull
  public final TextView tvMonthOmzet;

  @NonNull
  public final TextView tvTodayLaba;

  @NonNull
  public final TextView tvTodayMargin;

  @NonNull
  public final TextView tvTodayOmzet;

  @NonNull
  public final TextView tvWeekLaba;

  @NonNull
  public final TextView tvWeekMargin;

  @NonNull
  public final TextView tvWeekOmzet;

  @NonNull
  public final TextView tvYesterdayLaba;

  @NonNull
  public final TextView tvYesterdayMargin;

  @NonNull
  public final TextView tvYesterdayOmzet;

  /**
   * Private so instances only come from bind, after all twelve TextViews were found; the public
   * fields are therefore never null.
   */
  private WidgetSummaryCardsBinding(@NonNull GridLayout rootView,
      @NonNull GridLayout gridLayoutSummary, @NonNull TextView tvMonthLaba,
      @NonNull TextView tvMonthMargin, @NonNull TextView tvMonthOmzet,
      @NonNull TextView tvTodayLaba, @NonNull TextView tvTodayMargin,
      @NonNull TextView tvTodayOmzet, @NonNull TextView tvWeekLaba,
      @NonNull TextView tvWeekMargin, @NonNull TextView tvWeekOmzet,
      @NonNull TextView tvYesterdayLaba, @NonNull TextView tvYesterdayMargin,
      @NonNull TextView tvYesterdayOmzet) {
    this.rootView = rootView;
    this.gridLayoutSummary = gridLayoutSummary;
    this.tvMonthLaba = tvMonthLaba;
    this.tvMonthMargin = tvMonthMargin;
    this.tvMonthOmzet = tvMonthOmzet;
    this.tvTodayLaba = tvTodayLaba;
    this.tvTodayMargin = tvTodayMargin;
    this.tvTodayOmzet = tvTodayOmzet;
    this.tvWeekLaba = tvWeekLaba;
    this.tvWeekMargin = tvWeekMargin;
    this.tvWeekOmzet = tvWeekOmzet;
    this.tvYesterdayLaba = tvYesterdayLaba;
    this.tvYesterdayMargin = tvYesterdayMargin;
    this.tvYesterdayOmzet = tvYesterdayOmzet;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSummaryCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSummaryCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the view, so the root is returned as
    // is; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.widget_summary_cards, parent, false);
    // attachToParent set to true with a null parent throws a NullPointerException at the addView
    // call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSummaryCardsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The grid field is the root cast to GridLayout rather than a child lookup, so a root of any
      // other type fails here with a ClassCastException before any id is checked.
      GridLayout gridLayoutSummary = (GridLayout) rootView;

      // Lookups run month, today, week, yesterday, each as Laba, Margin, Omzet; only the first
      // absent id in this order is reported, so a layout missing two views reports just one per
      // attempt.
      id = R.id.tvMonthLaba;
      TextView tvMonthLaba = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthLaba == null) {
        break missingId;
      }

      id = R.id.tvMonthMargin;
      TextView tvMonthMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthMargin == null) {
        break missingId;
      }

      id = R.id.tvMonthOmzet;
      TextView tvMonthOmzet = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthOmzet == null) {
        break missingId;
      }

      id = R.id.tvTodayLaba;
      TextView tvTodayLaba = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayLaba == null) {
        break missingId;
      }

      id = R.id.tvTodayMargin;
      TextView tvTodayMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayMargin == null) {
        break missingId;
      }

      id = R.id.tvTodayOmzet;
      TextView tvTodayOmzet = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayOmzet == null) {
        break missingId;
      }

      id = R.id.tvWeekLaba;
      TextView tvWeekLaba = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekLaba == null) {
        break missingId;
      }

      id = R.id.tvWeekMargin;
      TextView tvWeekMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekMargin == null) {
        break missingId;
      }

      id = R.id.tvWeekOmzet;
      TextView tvWeekOmzet = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekOmzet == null) {
        break missingId;
      }

      id = R.id.tvYesterdayLaba;
      TextView tvYesterdayLaba = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayLaba == null) {
        break missingId;
      }

      id = R.id.tvYesterdayMargin;
      TextView tvYesterdayMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayMargin == null) {
        break missingId;
      }

      id = R.id.tvYesterdayOmzet;
      TextView tvYesterdayOmzet = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayOmzet == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; rootView is cast again for the root
      // field and is the same object as gridLayoutSummary.
      return new WidgetSummaryCardsBinding((GridLayout) rootView, gridLayoutSummary, tvMonthLaba,
          tvMonthMargin, tvMonthOmzet, tvTodayLaba, tvTodayMargin, tvTodayOmzet, tvWeekLaba,
          tvWeekMargin, tvWeekOmzet, tvYesterdayLaba, tvYesterdayMargin, tvYesterdayOmzet);
    }
    // id still holds the last id tried, which is the missing one; for instance a layout without
    // tvWeekMargin makes this name end in id/tvWeekMargin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

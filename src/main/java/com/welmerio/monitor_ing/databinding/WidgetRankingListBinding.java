/*
 * Holds typed references to the views of the widget_ranking_list layout: a LinearLayout root
 * containing a ChipGroup with three chips, a RecyclerView and two TextViews. Callers either
 * inflate the layout through one of the inflate overloads or hand an already inflated root to
 * bind; both paths end in bind, which looks up every required child by id and builds the binding
 * only when all of them exist. Instances are immutable after construction, so the fields can be
 * read from the binding without null checks for as long as the views live.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.welmerio.monitor_ing.R;

public final class WidgetRankingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup cgFilterWidget;

  @NonNull
  public final Chip chipMonth;

  @NonNull
  public final Chip chipToday;

  @NonNull
  public final Chip chipWeek;

  @NonNull
  public final RecyclerView rvWidgetItems;

  @NonNull
  public final TextView tvWidgetEmptyState;

  @NonNull
  public final TextView tvWidgetTitle;

  /**
   * Private so that bind is the only way to create an instance, which guarantees every field was
   * found in the layout and is non-null.
   */
  private WidgetRankingListBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup cgFilterWidget, @NonNull Chip chipMonth, @NonNull Chip chipToday,
      @NonNull Chip chipWeek, @NonNull RecyclerView rvWidgetItems,
      @NonNull TextView tvWidgetEmptyState, @NonNull TextView tvWidgetTitle) {
    this.rootView = rootView;
    this.cgFilterWidget = cgFilterWidget;
    this.chipMonth = chipMonth;
    this.chipToday = chipToday;
    this.chipWeek = chipWeek;
    this.rvWidgetItems = rvWidgetItems;
    this.tvWidgetEmptyState = tvWidgetEmptyState;
    this.tvWidgetTitle = tvWidgetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the inflated root gets no layout params from a parent
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated with attach set to false, so the parent is used only to build
    // layout params; attaching is done by hand below, which keeps the returned root the inflated
    // view itself rather than the parent.
    View root = inflater.inflate(R.layout.widget_ranking_list, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise the addView call on it
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRankingListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup jumps out of this labeled block on the first absent view, skipping the
    // constructor and falling through to the exception below.
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that was not
      // found.
      id = R.id.cgFilterWidget;
      ChipGroup cgFilterWidget = ViewBindings.findChildViewById(rootView, id);
      if (cgFilterWidget == null) {
        break missingId;
      }

      id = R.id.chipMonth;
      Chip chipMonth = ViewBindings.findChildViewById(rootView, id);
      if (chipMonth == null) {
        break missingId;
      }

      id = R.id.chipToday;
      Chip chipToday = ViewBindings.findChildViewById(rootView, id);
      if (chipToday == null) {
        break missingId;
      }

      id = R.id.chipWeek;
      Chip chipWeek = ViewBindings.findChildViewById(rootView, id);
      if (chipWeek == null) {
        break missingId;
      }

      id = R.id.rvWidgetItems;
      RecyclerView rvWidgetItems = ViewBindings.findChildViewById(rootView, id);
      if (rvWidgetItems == null) {
        break missingId;
      }

      id = R.id.tvWidgetEmptyState;
      TextView tvWidgetEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetEmptyState == null) {
        break missingId;
      }

      id = R.id.tvWidgetTitle;
      TextView tvWidgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new WidgetRankingListBinding((LinearLayout) rootView, cgFilterWidget, chipMonth,
          chipToday, chipWeek, rvWidgetItems, tvWidgetEmptyState, tvWidgetTitle);
    }
    // Turns the failing id into its full resource name for the message, for example a missing
    // chipWeek gives a name ending in id/chipWeek.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

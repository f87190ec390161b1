/*
 * Binds the activity_sales_history layout to typed, non-null fields for its search box, summary
 * card, order list and empty-state views. The inflate overloads build the layout and hand its root
 * to bind. bind looks up each of the thirteen ids and throws a NullPointerException naming the
 * first one absent; otherwise it casts the root to LinearLayout and stores every reference.
 * getRoot returns that LinearLayout.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.welmerio.monitor_ing.R;

public final class ActivitySalesHistoryBinding implements ViewBinding {
  /**
   * LinearLayout because bind casts the root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnFilter;

  @NonNull
  public final MaterialCardView cardSummary;

  @NonNull
  public final EditText etSearch;

  /**
   * Typed as LinearLayout, so callers can toggle the whole empty-state group with one visibility
   * change.
   */
  @NonNull
  public final LinearLayout layoutEmptyState;

  @NonNull
  public final LottieAnimationView lottieEmpty;

  /**
   * A plain ProgressBar here, whereas the sales detail binding's progressBar is a
   * LottieAnimationView.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final TextView tvEmptyMessage;

  @NonNull
  public final TextView tvSummaryBalance;

  @NonNull
  public final TextView tvSummaryPaid;

  @NonNull
  public final TextView tvSummaryTitle;

  @NonNull
  public final TextView tvSummaryTotal;

  /**
   * Private; only bind calls it, once every lookup has returned non-null.
   */
  private ActivitySalesHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnFilter, @NonNull MaterialCardView cardSummary,
      @NonNull EditText etSearch, @NonNull LinearLayout layoutEmptyState,
      @NonNull LottieAnimationView lottieEmpty, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvOrders, @NonNull TextView tvEmptyMessage,
      @NonNull TextView tvSummaryBalance, @NonNull TextView tvSummaryPaid,
      @NonNull TextView tvSummaryTitle, @NonNull TextView tvSummaryTotal) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFilter = btnFilter;
    this.cardSummary = cardSummary;
    this.etSearch = etSearch;
    this.layoutEmptyState = layoutEmptyState;
    this.lottieEmpty = lottieEmpty;
    this.progressBar = progressBar;
    this.rvOrders = rvOrders;
    this.tvEmptyMessage = tvEmptyMessage;
    this.tvSummaryBalance = tvSummaryBalance;
    this.tvSummaryPaid = tvSummaryPaid;
    this.tvSummaryTitle = tvSummaryTitle;
    this.tvSummaryTotal = tvSummaryTotal;
  }

  /**
   * The LinearLayout return type lets callers pass the root straight to LinearLayout-specific
   * code.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root is neither attached nor given container layout params.
   */
  @NonNull
  public static ActivitySalesHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind needs to cast and
    // store.
    View root = inflater.inflate(R.layout.activity_sales_history, parent, false);
    // Needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout containing all thirteen ids; the first missing id in field
   * order is the one reported.
   */
  @NonNull
  public static ActivitySalesHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // id always holds the id just tried, so a break reports that view; for example, if btnBack
      // and btnFilter are found but cardSummary is not, the message names cardSummary.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      ImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.cardSummary;
      MaterialCardView cardSummary = ViewBindings.findChildViewById(rootView, id);
      if (cardSummary == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layoutEmptyState;
      LinearLayout layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }

      id = R.id.lottieEmpty;
      LottieAnimationView lottieEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lottieEmpty == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvOrders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.tvEmptyMessage;
      TextView tvEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMessage == null) {
        break missingId;
      }

      id = R.id.tvSummaryBalance;
      TextView tvSummaryBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryBalance == null) {
        break missingId;
      }

      id = R.id.tvSummaryPaid;
      TextView tvSummaryPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryPaid == null) {
        break missingId;
      }

      id = R.id.tvSummaryTitle;
      TextView tvSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTitle == null) {
        break missingId;
      }

      id = R.id.tvSummaryTotal;
      TextView tvSummaryTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTotal == null) {
        break missingId;
      }

      // The cast runs only after all thirteen lookups succeed, so a root of another type fails
      // with a ClassCastException, not the missing-view error.
      return new ActivitySalesHistoryBinding((LinearLayout) rootView, btnBack, btnFilter,
          cardSummary, etSearch, layoutEmptyState, lottieEmpty, progressBar, rvOrders,
          tvEmptyMessage, tvSummaryBalance, tvSummaryPaid, tvSummaryTitle, tvSummaryTotal);
    }
    // Reached only through a break; getResourceName gives the readable name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gathers the moving history screen's filter controls, list, loading indicator and empty text into
 * typed fields. inflate builds the tree from R.layout.activity_moving_history and hands the root
 * to bind, which can also bind a tree inflated elsewhere. bind looks up seven ids in a fixed
 * order. It returns only when all are found and otherwise throws, naming the first missing id.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.welmerio.monitor_ing.R;

/**
 * Binding for activity_moving_history: the date and division filters, the history
 * list, its loading indicator and the empty message.
 */
public final class ActivityMovingHistoryBinding implements ViewBinding {
  /**
   * Taken by casting the view given to bind, so the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * An AutoCompleteTextView, which takes its choices from an adapter the caller sets.
   */
  @NonNull
  public final AutoCompleteTextView actvDivisionFilter;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialButton btnResetFilter;

  @NonNull
  public final TextInputEditText etFilterDate;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvMovingHistory;

  @NonNull
  public final TextView tvEmptyState;

  /**
   * Private, so instances exist only after bind has found all seven views.
   */
  private ActivityMovingHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView actvDivisionFilter, @NonNull ImageButton btnBack,
      @NonNull MaterialButton btnResetFilter, @NonNull TextInputEditText etFilterDate,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvMovingHistory,
      @NonNull TextView tvEmptyState) {
    this.rootView = rootView;
    this.actvDivisionFilter = actvDivisionFilter;
    this.btnBack = btnBack;
    this.btnResetFilter = btnResetFilter;
    this.etFilterDate = etFilterDate;
    this.pbLoading = pbLoading;
    this.rvMovingHistory = rvMovingHistory;
    this.tvEmptyState = tvEmptyState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMovingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent fixed to false, the parent only lends layout parameters; the actual
    // attach is the addView below.
    View root = inflater.inflate(R.layout.activity_moving_history, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMovingHistoryBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves it naming the view that failed.
    int id;
    // Breaking out of this block skips the return, so a binding with a null field is never built.
    missingId: {
      id = R.id.actvDivisionFilter;
      AutoCompleteTextView actvDivisionFilter = ViewBindings.findChildViewById(rootView, id);
      if (actvDivisionFilter == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnResetFilter;
      MaterialButton btnResetFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnResetFilter == null) {
        break missingId;
      }

      id = R.id.etFilterDate;
      TextInputEditText etFilterDate = ViewBindings.findChildViewById(rootView, id);
      if (etFilterDate == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvMovingHistory;
      RecyclerView rvMovingHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvMovingHistory == null) {
        break missingId;
      }

      id = R.id.tvEmptyState;
      TextView tvEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyState == null) {
        break missingId;
      }

      // Argument order must match the constructor. Each parameter here has its own type, so
      // swapping two arguments would not compile.
      return new ActivityMovingHistoryBinding((LinearLayout) rootView, actvDivisionFilter, btnBack,
          btnResetFilter, etFilterDate, pbLoading, rvMovingHistory, tvEmptyState);
    }
    // Builds the message from the resource name of the first missing id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_payment_report layout: a back button, two cards
 * with date text views, a filter button, a summary card, a progress bar, an error text, a total
 * text and a RecyclerView. The inflate overloads build the tree and pass its root to bind, which
 * finds each child by id in field order and builds the object only when all are present. Here the
 * root is itself a SwipeRefreshLayout, and it also fills the swipeRefresh field, so that field
 * needs no lookup.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.welmerio.monitor_ing.R;

public final class ActivityPaymentReportBinding implements ViewBinding {
    /**
     * rootView and swipeRefresh hold the same SwipeRefreshLayout instance, so getRoot and the
     * swipeRefresh field always return one object.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    /**
     * Both date fields are typed MaterialCardView, so only card and View methods such as click
     * listeners are reachable through them, not MaterialButton ones.
     */
    @NonNull
    public final MaterialCardView btnEndDate;

    @NonNull
    public final MaterialButton btnFilter;

    @NonNull
    public final MaterialCardView btnStartDate;

    @NonNull
    public final MaterialCardView cardBottomSummary;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvPaymentMethods;

    /**
     * Filled from the root cast in bind rather than from an id lookup, so there is no separate
     * view with this id to find.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView tvEndDate;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvGrandTotal;

    @NonNull
    public final TextView tvStartDate;

    private ActivityPaymentReportBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull ImageButton btnBack, @NonNull MaterialCardView btnEndDate,
            @NonNull MaterialButton btnFilter, @NonNull MaterialCardView btnStartDate,
            @NonNull MaterialCardView cardBottomSummary, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView rvPaymentMethods, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull TextView tvEndDate, @NonNull TextView tvError, @NonNull TextView tvGrandTotal,
            @NonNull TextView tvStartDate) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnEndDate = btnEndDate;
        this.btnFilter = btnFilter;
        this.btnStartDate = btnStartDate;
        this.cardBottomSummary = cardBottomSummary;
        this.progressBar = progressBar;
        this.rvPaymentMethods = rvPaymentMethods;
        this.swipeRefresh = swipeRefresh;
        this.tvEndDate = tvEndDate;
        this.tvError = tvError;
        this.tvGrandTotal = tvGrandTotal;
        this.tvStartDate = tvStartDate;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaymentReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaymentReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params for the root while attaching stays off; the optional
        // addView below is the only place the tree is attached, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_payment_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaymentReportBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id".
        int id;
        missingId: {
            // Lookups run in field order and stop at the first absent id, so only that one id is
            // named in the exception.
            id = R.id.btnBack;
            // Assigning the found view casts it to ImageButton, so a view with this id but another
            // class throws ClassCastException instead of the missing-view error.
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnEndDate;
            MaterialCardView btnEndDate = ViewBindings.findChildViewById(rootView, id);
            if (btnEndDate == null) {
                break missingId;
            }

            id = R.id.btnFilter;
            MaterialButton btnFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnFilter == null) {
                break missingId;
            }

            id = R.id.btnStartDate;
            MaterialCardView btnStartDate = ViewBindings.findChildViewById(rootView, id);
            if (btnStartDate == null) {
                break missingId;
            }

            id = R.id.cardBottomSummary;
            MaterialCardView cardBottomSummary = ViewBindings.findChildViewById(rootView, id);
            if (cardBottomSummary == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rvPaymentMethods;
            RecyclerView rvPaymentMethods = ViewBindings.findChildViewById(rootView, id);
            if (rvPaymentMethods == null) {
                break missingId;
            }

            // The root view is the swipe container itself, so it is cast rather than searched for
            // among the descendants; a root of another type throws ClassCastException here, before
            // the remaining text views are checked.
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

            id = R.id.tvEndDate;
            TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
            if (tvEndDate == null) {
                break missingId;
            }

            id = R.id.tvError;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tvGrandTotal;
            TextView tvGrandTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvGrandTotal == null) {
                break missingId;
            }

            id = R.id.tvStartDate;
            TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDate == null) {
                break missingId;
            }

            // rootView and swipeRefresh are passed the same object, matching the two fields that
            // share it.
            return new ActivityPaymentReportBinding((SwipeRefreshLayout) rootView, btnBack,
                    btnEndDate, btnFilter, btnStartDate, cardBottomSummary, progressBar,
                    rvPaymentMethods, swipeRefresh, tvEndDate, tvError, tvGrandTotal, tvStartDate);
        }
        // getResourceName maps the id int back to its resource name, which is what appears in the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

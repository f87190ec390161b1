/*
 * Gives typed access to the views of the activity_return_list layout: a back button, a clear
 * button, a filter button, a search field, a progress bar, a RecyclerView and an empty-state text.
 * The inflate overloads build the tree from that layout and pass its root to bind, which finds
 * each child by id and calls the private constructor only when all seven are present. The
 * LinearLayout root is held privately and returned by getRoot.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityReturnListBinding implements ViewBinding {
    /**
     * bind casts the root it is given to LinearLayout, so a layout whose top view has another type
     * is rejected there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    /**
     * btnClearDate is an ImageButton while btnDateFilter is a MaterialButton, so Material-only
     * styling calls are reachable on the filter button alone.
     */
    @NonNull
    public final ImageButton btnClearDate;

    @NonNull
    public final MaterialButton btnDateFilter;

    @NonNull
    public final TextInputEditText etSearch;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvReturnList;

    /**
     * The binding sets no visibility on this text or on progressBar; each starts in whatever state
     * the layout gives it.
     */
    @NonNull
    public final TextView tvEmptyState;

    private ActivityReturnListBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
            @NonNull ImageButton btnClearDate, @NonNull MaterialButton btnDateFilter,
            @NonNull TextInputEditText etSearch, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView rvReturnList, @NonNull TextView tvEmptyState) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnClearDate = btnClearDate;
        this.btnDateFilter = btnDateFilter;
        this.etSearch = etSearch;
        this.progressBar = progressBar;
        this.rvReturnList = rvReturnList;
        this.tvEmptyState = tvEmptyState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReturnListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReturnListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching happens in the explicit addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_return_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReturnListBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id".
        int id;
        missingId: {
            // Lookups run in field order and stop at the first miss, so a layout lacking both
            // etSearch and tvEmptyState reports only etSearch.
            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnClearDate;
            ImageButton btnClearDate = ViewBindings.findChildViewById(rootView, id);
            if (btnClearDate == null) {
                break missingId;
            }

            id = R.id.btnDateFilter;
            MaterialButton btnDateFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnDateFilter == null) {
                break missingId;
            }

            id = R.id.etSearch;
            TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rvReturnList;
            RecyclerView rvReturnList = ViewBindings.findChildViewById(rootView, id);
            if (rvReturnList == null) {
                break missingId;
            }

            id = R.id.tvEmptyState;
            TextView tvEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyState == null) {
                break missingId;
            }

            // The root cast runs after all seven child lookups, so a missing child is reported
            // before a wrong root type would be.
            return new ActivityReturnListBinding((LinearLayout) rootView, btnBack, btnClearDate,
                    btnDateFilter, etSearch, progressBar, rvReturnList, tvEmptyState);
        }
        // The id int is mapped back to its resource name so that the exception message says which
        // view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

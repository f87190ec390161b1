/*
 * Gives typed access to the views of the activity_out_of_stock layout: a toolbar, a search field
 * with its wrapping layout, two buttons and a RecyclerView. Either inflate overload builds the
 * view tree from that layout and hands its root to bind. bind looks up each required child by id
 * before it calls the private constructor, so an instance exists only once all six views are
 * found. The CoordinatorLayout root is kept private and handed out through getRoot.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmerio.monitor_ing.R;

public final class ActivityOutOfStockBinding implements ViewBinding {
    /**
     * This is the same object that was passed to bind. bind casts it to CoordinatorLayout, so a
     * layout whose root has another type fails there with ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton btnExport;

    @NonNull
    public final MaterialButton btnScan;

    @NonNull
    public final TextInputEditText etSearch;

    @NonNull
    public final RecyclerView rvOutOfStock;

    @NonNull
    public final TextInputLayout tilSearch;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Only bind calls this, and only after every lookup succeeded, which is what lets each public
     * field be NonNull.
     */
    private ActivityOutOfStockBinding(@NonNull CoordinatorLayout rootView,
            @NonNull MaterialButton btnExport, @NonNull MaterialButton btnScan,
            @NonNull TextInputEditText etSearch, @NonNull RecyclerView rvOutOfStock,
            @NonNull TextInputLayout tilSearch, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.btnExport = btnExport;
        this.btnScan = btnScan;
        this.etSearch = etSearch;
        this.rvOutOfStock = rvOutOfStock;
        this.tilSearch = tilSearch;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOutOfStockBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOutOfStockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is still passed so the inflater can build the root's layout params from it,
        // but attaching is left to the explicit addView below; with attachToParent true the parent
        // must therefore be non-null.
        View root = inflater.inflate(R.layout.activity_out_of_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOutOfStockBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id".
        int id;
        missingId: {
            // Lookups run in field order and stop at the first miss, so a layout lacking both
            // btnScan and toolbar reports only btnScan.
            id = R.id.btnExport;
            // The found view is cast to the field type on assignment, so a view with the right id
            // but another class throws ClassCastException here instead of being reported as
            // missing.
            MaterialButton btnExport = ViewBindings.findChildViewById(rootView, id);
            if (btnExport == null) {
                break missingId;
            }

            id = R.id.btnScan;
            MaterialButton btnScan = ViewBindings.findChildViewById(rootView, id);
            if (btnScan == null) {
                break missingId;
            }

            id = R.id.etSearch;
            TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.rvOutOfStock;
            RecyclerView rvOutOfStock = ViewBindings.findChildViewById(rootView, id);
            if (rvOutOfStock == null) {
                break missingId;
            }

            id = R.id.tilSearch;
            TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
            if (tilSearch == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityOutOfStockBinding((CoordinatorLayout) rootView, btnExport, btnScan,
                    etSearch, rvOutOfStock, tilSearch, toolbar);
        }
        // getResourceName turns the int id back into its package:type/entry name, so the message
        // says which view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

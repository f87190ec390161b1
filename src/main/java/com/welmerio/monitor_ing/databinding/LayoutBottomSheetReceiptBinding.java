/*
 * Binds the receipt bottom-sheet layout, whose only required child is the rvReceiptDesigns
 * RecyclerView under a LinearLayout root. inflate loads R.layout.layout_bottom_sheet_receipt, and
 * bind checks for that one view before building the binding.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmerio.monitor_ing.R;

public final class LayoutBottomSheetReceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvReceiptDesigns;

  private LayoutBottomSheetReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvReceiptDesigns) {
    this.rootView = rootView;
    this.rvReceiptDesigns = rvReceiptDesigns;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes layout params here. The addView below attaches the root and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetReceiptBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // With a single lookup, a break can only mean rvReceiptDesigns is missing, and the message
    // names it.
    missingId: {
      id = R.id.rvReceiptDesigns;
      RecyclerView rvReceiptDesigns = ViewBindings.findChildViewById(rootView, id);
      if (rvReceiptDesigns == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new LayoutBottomSheetReceiptBinding((LinearLayout) rootView, rvReceiptDesigns);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

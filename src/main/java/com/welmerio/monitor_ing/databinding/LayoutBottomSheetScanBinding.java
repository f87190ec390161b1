/*
 * Binds the scan bottom-sheet layout: inflate loads R.layout.layout_bottom_sheet_scan, and bind
 * resolves two buttons, a nested LinearLayout, a ProgressBar, a RecyclerView and two text views
 * from the root's descendants into final fields. The binding keeps no other state, so callers
 * change visibility or text through these fields on the same tree that getRoot returns. Any
 * missing id stops bind with a NullPointerException that names it.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welmerio.monitor_ing.R;

public final class LayoutBottomSheetScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancelScan;

  @NonNull
  public final MaterialButton btnRefreshScan;

  /**
   * This is a LinearLayout child distinct from rootView; the two share a type but not an instance.
   */
  @NonNull
  public final LinearLayout llEmptyScan;

  @NonNull
  public final ProgressBar progressScan;

  @NonNull
  public final RecyclerView rvScannedDevices;

  @NonNull
  public final TextView tvScanSubtitle;

  @NonNull
  public final TextView tvScanTitle;

  /**
   * The constructor is private, so every instance comes from bind with all seven views already
   * checked non-null.
   */
  private LayoutBottomSheetScanBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancelScan, @NonNull MaterialButton btnRefreshScan,
      @NonNull LinearLayout llEmptyScan, @NonNull ProgressBar progressScan,
      @NonNull RecyclerView rvScannedDevices, @NonNull TextView tvScanSubtitle,
      @NonNull TextView tvScanTitle) {
    this.rootView = rootView;
    this.btnCancelScan = btnCancelScan;
    this.btnRefreshScan = btnRefreshScan;
    this.llEmptyScan = llEmptyScan;
    this.progressScan = progressScan;
    this.rvScannedDevices = rvScannedDevices;
    this.tvScanSubtitle = tvScanSubtitle;
    this.tvScanTitle = tvScanTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so a true flag
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetScanBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // The first null in the order btnCancelScan, btnRefreshScan, llEmptyScan, progressScan,
    // rvScannedDevices, tvScanSubtitle, tvScanTitle decides the reported id. For example, missing
    // progressScan and tvScanTitle reports progressScan.
    missingId: {
      id = R.id.btnCancelScan;
      MaterialButton btnCancelScan = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelScan == null) {
        break missingId;
      }

      id = R.id.btnRefreshScan;
      MaterialButton btnRefreshScan = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshScan == null) {
        break missingId;
      }

      id = R.id.llEmptyScan;
      LinearLayout llEmptyScan = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyScan == null) {
        break missingId;
      }

      id = R.id.progressScan;
      ProgressBar progressScan = ViewBindings.findChildViewById(rootView, id);
      if (progressScan == null) {
        break missingId;
      }

      id = R.id.rvScannedDevices;
      RecyclerView rvScannedDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvScannedDevices == null) {
        break missingId;
      }

      id = R.id.tvScanSubtitle;
      TextView tvScanSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanSubtitle == null) {
        break missingId;
      }

      id = R.id.tvScanTitle;
      TextView tvScanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new LayoutBottomSheetScanBinding((LinearLayout) rootView, btnCancelScan, btnRefreshScan,
          llEmptyScan, progressScan, rvScannedDevices, tvScanSubtitle, tvScanTitle);
    }
    // getResourceName yields names such as com.welmerio.monitor_ing:id/tvScanTitle, which is the
    // text appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

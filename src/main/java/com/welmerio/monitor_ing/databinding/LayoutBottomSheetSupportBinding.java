/*
 * Binds the support bottom-sheet layout to its three MaterialButton children, btnSupportCall,
 * btnSupportEmail and btnSupportWa, under a LinearLayout root. inflate loads
 * R.layout.layout_bottom_sheet_support and passes the root to bind, which either returns the
 * populated binding or throws, naming the first absent button.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welmerio.monitor_ing.R;

public final class LayoutBottomSheetSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSupportCall;

  @NonNull
  public final MaterialButton btnSupportEmail;

  @NonNull
  public final MaterialButton btnSupportWa;

  /**
   * The constructor is private; bind supplies all three buttons after confirming that each exists.
   */
  private LayoutBottomSheetSupportBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSupportCall, @NonNull MaterialButton btnSupportEmail,
      @NonNull MaterialButton btnSupportWa) {
    this.rootView = rootView;
    this.btnSupportCall = btnSupportCall;
    this.btnSupportEmail = btnSupportEmail;
    this.btnSupportWa = btnSupportWa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. addView below does so when asked, and then requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetSupportBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Buttons are checked in field order; if btnSupportEmail and btnSupportWa are both absent, the
    // message names btnSupportEmail.
    missingId: {
      id = R.id.btnSupportCall;
      MaterialButton btnSupportCall = ViewBindings.findChildViewById(rootView, id);
      if (btnSupportCall == null) {
        break missingId;
      }

      id = R.id.btnSupportEmail;
      MaterialButton btnSupportEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSupportEmail == null) {
        break missingId;
      }

      id = R.id.btnSupportWa;
      MaterialButton btnSupportWa = ViewBindings.findChildViewById(rootView, id);
      if (btnSupportWa == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutBottomSheetSupportBinding((LinearLayout) rootView, btnSupportCall,
          btnSupportEmail, btnSupportWa);
    }
    // getResourceName maps the failing id to a name such as
    // com.welmerio.monitor_ing:id/btnSupportCall for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

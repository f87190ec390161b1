/*
 * Binds the user bottom-sheet layout: inflate loads R.layout.layout_bottom_sheet_user, and bind
 * resolves the AutoCompleteTextView actvRole, the btnSaveUser button and four TextInputEditText
 * fields under a LinearLayout root. The binding only holds references, so reading or checking
 * their text is left to callers, which use the same fields on the tree that getRoot returns. Any
 * absent id makes bind throw before an instance exists.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.welmerio.monitor_ing.R;

public final class LayoutBottomSheetUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is an AutoCompleteTextView, so suggestion adapters attach to it directly rather than to a
   * TextInputEditText.
   */
  @NonNull
  public final AutoCompleteTextView actvRole;

  @NonNull
  public final MaterialButton btnSaveUser;

  @NonNull
  public final TextInputEditText etUserDescription;

  @NonNull
  public final TextInputEditText etUserId;

  @NonNull
  public final TextInputEditText etUserName;

  @NonNull
  public final TextInputEditText etUserPassword;

  /**
   * The constructor is private; only bind calls it, with all six views already found.
   */
  private LayoutBottomSheetUserBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView actvRole, @NonNull MaterialButton btnSaveUser,
      @NonNull TextInputEditText etUserDescription, @NonNull TextInputEditText etUserId,
      @NonNull TextInputEditText etUserName, @NonNull TextInputEditText etUserPassword) {
    this.rootView = rootView;
    this.actvRole = actvRole;
    this.btnSaveUser = btnSaveUser;
    this.etUserDescription = etUserDescription;
    this.etUserId = etUserId;
    this.etUserName = etUserName;
    this.etUserPassword = etUserPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below keeps parent's layout params on the root while
    // leaving the attach optional. A true flag needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetUserBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups follow field order, so if etUserId and etUserPassword are both missing, the message
    // reports etUserId.
    missingId: {
      id = R.id.actvRole;
      AutoCompleteTextView actvRole = ViewBindings.findChildViewById(rootView, id);
      if (actvRole == null) {
        break missingId;
      }

      id = R.id.btnSaveUser;
      MaterialButton btnSaveUser = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveUser == null) {
        break missingId;
      }

      id = R.id.etUserDescription;
      TextInputEditText etUserDescription = ViewBindings.findChildViewById(rootView, id);
      if (etUserDescription == null) {
        break missingId;
      }

      id = R.id.etUserId;
      TextInputEditText etUserId = ViewBindings.findChildViewById(rootView, id);
      if (etUserId == null) {
        break missingId;
      }

      id = R.id.etUserName;
      TextInputEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.etUserPassword;
      TextInputEditText etUserPassword = ViewBindings.findChildViewById(rootView, id);
      if (etUserPassword == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException for a root that is not a LinearLayout.
      return new LayoutBottomSheetUserBinding((LinearLayout) rootView, actvRole, btnSaveUser,
          etUserDescription, etUserId, etUserName, etUserPassword);
    }
    // getResourceName turns the id into a name such as com.welmerio.monitor_ing:id/actvRole for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

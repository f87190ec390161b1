/*
 * Binds the create-return screen's layout to nine typed view fields plus its RelativeLayout root.
 * inflate produces the view tree and forwards it to bind. bind resolves the children one by one by
 * ID, in a fixed order, and stops at the first that is absent. Only a complete set reaches the
 * private constructor, so every public field is non-null for the binding's lifetime. A caller that
 * inflates with attachToParent true must supply a parent, because bind and the constructor never
 * attach anything themselves.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.welmerio.monitor_ing.R;

public final class ActivityCreateReturnBinding implements ViewBinding {
  /**
   * Whatever view bind received, cast to RelativeLayout. getRoot returns this same instance, so it
   * is the view to attach or pass to setContentView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnSubmitReturn;

  @NonNull
  public final TextInputEditText etMemo;

  /**
   * Also a RelativeLayout, but a child found by its own ID, distinct from rootView. Code that
   * needs the outer layout should use getRoot, not this field.
   */
  @NonNull
  public final RelativeLayout headerBar;

  @NonNull
  public final LinearLayout layoutBottomAction;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvReturnItems;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView tvInvoiceInfo;

  private ActivityCreateReturnBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull MaterialButton btnSubmitReturn, @NonNull TextInputEditText etMemo,
      @NonNull RelativeLayout headerBar, @NonNull LinearLayout layoutBottomAction,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvReturnItems,
      @NonNull NestedScrollView scrollContent, @NonNull TextView tvInvoiceInfo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmitReturn = btnSubmitReturn;
    this.etMemo = etMemo;
    this.headerBar = headerBar;
    this.layoutBottomAction = layoutBottomAction;
    this.progressBar = progressBar;
    this.rvReturnItems = rvReturnItems;
    this.scrollContent = scrollContent;
    this.tvInvoiceInfo = tvInvoiceInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateReturnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attach false, so no container shapes the root's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView instead of being passed to the inflater, so the method
    // always has the layout's own root in hand for bind. If the inflater attached it, inflate
    // would return the parent instead.
    View root = inflater.inflate(R.layout.activity_create_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateReturnBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block so the missing ID can be reported.
    int id;
    missingId: {
      // Nine lookups follow in the same order as the constructor's parameters. Each assigns id
      // first, so after any break id names the view that failed.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSubmitReturn;
      MaterialButton btnSubmitReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitReturn == null) {
        break missingId;
      }

      id = R.id.etMemo;
      TextInputEditText etMemo = ViewBindings.findChildViewById(rootView, id);
      if (etMemo == null) {
        break missingId;
      }

      id = R.id.headerBar;
      RelativeLayout headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.layoutBottomAction;
      LinearLayout layoutBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomAction == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvReturnItems;
      RecyclerView rvReturnItems = ViewBindings.findChildViewById(rootView, id);
      if (rvReturnItems == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tvInvoiceInfo;
      TextView tvInvoiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceInfo == null) {
        break missingId;
      }

      // Every local here has passed its null check. The cast of rootView is the last point that
      // can fail, and only if the layout root is not a RelativeLayout.
      return new ActivityCreateReturnBinding((RelativeLayout) rootView, btnBack, btnSubmitReturn,
          etMemo, headerBar, layoutBottomAction, progressBar, rvReturnItems, scrollContent,
          tvInvoiceInfo);
    }
    // Reports just the first missing view. A layout lacking both etMemo and tvInvoiceInfo yields a
    // message about etMemo, and the second is found only after the first is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the filter bottom-sheet layout onto eighteen typed view references plus its LinearLayout
 * root. inflate loads R.layout.layout_bottom_sheet_filter and hands the root to bind, which looks
 * up every child id in a fixed order and either builds the binding or throws, naming the first id
 * it could not find. The instance holds no state beyond these final references, so one binding
 * matches one inflated tree, and binding a second tree needs a new bind call.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.welmerio.monitor_ing.R;

public final class LayoutBottomSheetFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  /**
   * This is an ImageView rather than a button, so click handling goes through the plain View
   * listener API.
   */
  @NonNull
  public final ImageView btnClose;

  /**
   * Declared as MaterialCardView despite the btn prefix, as are btnEndDate, btnSalesman and
   * btnStartDate, so card methods rather than button methods are available on them.
   */
  @NonNull
  public final MaterialCardView btnDepartment;

  @NonNull
  public final MaterialCardView btnEndDate;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final MaterialCardView btnSalesman;

  @NonNull
  public final MaterialCardView btnStartDate;

  /**
   * The group is referenced separately from the four chips below, and the binding does not record
   * which chips sit inside it.
   */
  @NonNull
  public final ChipGroup chipGroupKind;

  @NonNull
  public final Chip chipOrder;

  @NonNull
  public final Chip chipRetur;

  @NonNull
  public final Chip chipSales;

  @NonNull
  public final Chip chipSemua;

  @NonNull
  public final ImageView icBldg;

  @NonNull
  public final ImageView icSalesman;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvSalesman;

  @NonNull
  public final TextView tvStartDate;

  /**
   * The constructor is private, so instances come only from bind, after all eighteen lookups have
   * succeeded.
   */
  private LayoutBottomSheetFilterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnApply, @NonNull ImageView btnClose,
      @NonNull MaterialCardView btnDepartment, @NonNull MaterialCardView btnEndDate,
      @NonNull MaterialButton btnReset, @NonNull MaterialCardView btnSalesman,
      @NonNull MaterialCardView btnStartDate, @NonNull ChipGroup chipGroupKind,
      @NonNull Chip chipOrder, @NonNull Chip chipRetur, @NonNull Chip chipSales,
      @NonNull Chip chipSemua, @NonNull ImageView icBldg, @NonNull ImageView icSalesman,
      @NonNull TextView tvDepartment, @NonNull TextView tvEndDate, @NonNull TextView tvSalesman,
      @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnClose = btnClose;
    this.btnDepartment = btnDepartment;
    this.btnEndDate = btnEndDate;
    this.btnReset = btnReset;
    this.btnSalesman = btnSalesman;
    this.btnStartDate = btnStartDate;
    this.chipGroupKind = chipGroupKind;
    this.chipOrder = chipOrder;
    this.chipRetur = chipRetur;
    this.chipSales = chipSales;
    this.chipSemua = chipSemua;
    this.icBldg = icBldg;
    this.icSalesman = icSalesman;
    this.tvDepartment = tvDepartment;
    this.tvEndDate = tvEndDate;
    this.tvSalesman = tvSalesman;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, which leaves the root detached and without layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on. Inflating with false lets parent shape the layout params
    // without adding the view, and the explicit addView below does the attach. A true flag with a
    // null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetFilterBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Each id is stored before its lookup, so after a break id still names the view that failed.
    // If chipOrder and tvStartDate are both missing, only chipOrder is reported because it is
    // checked first.
    missingId: {
      id = R.id.btnApply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDepartment;
      MaterialCardView btnDepartment = ViewBindings.findChildViewById(rootView, id);
      if (btnDepartment == null) {
        break missingId;
      }

      id = R.id.btnEndDate;
      MaterialCardView btnEndDate = ViewBindings.findChildViewById(rootView, id);
      if (btnEndDate == null) {
        break missingId;
      }

      id = R.id.btnReset;
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSalesman;
      MaterialCardView btnSalesman = ViewBindings.findChildViewById(rootView, id);
      if (btnSalesman == null) {
        break missingId;
      }

      id = R.id.btnStartDate;
      MaterialCardView btnStartDate = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDate == null) {
        break missingId;
      }

      id = R.id.chipGroupKind;
      ChipGroup chipGroupKind = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupKind == null) {
        break missingId;
      }

      id = R.id.chipOrder;
      Chip chipOrder = ViewBindings.findChildViewById(rootView, id);
      if (chipOrder == null) {
        break missingId;
      }

      id = R.id.chipRetur;
      Chip chipRetur = ViewBindings.findChildViewById(rootView, id);
      if (chipRetur == null) {
        break missingId;
      }

      id = R.id.chipSales;
      Chip chipSales = ViewBindings.findChildViewById(rootView, id);
      if (chipSales == null) {
        break missingId;
      }

      id = R.id.chipSemua;
      Chip chipSemua = ViewBindings.findChildViewById(rootView, id);
      if (chipSemua == null) {
        break missingId;
      }

      id = R.id.icBldg;
      ImageView icBldg = ViewBindings.findChildViewById(rootView, id);
      if (icBldg == null) {
        break missingId;
      }

      id = R.id.icSalesman;
      ImageView icSalesman = ViewBindings.findChildViewById(rootView, id);
      if (icSalesman == null) {
        break missingId;
      }

      id = R.id.tvDepartment;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvSalesman;
      TextView tvSalesman = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesman == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // The unchecked cast means a root of any other type throws ClassCastException here, after
      // all lookups have passed.
      return new LayoutBottomSheetFilterBinding((LinearLayout) rootView, btnApply, btnClose,
          btnDepartment, btnEndDate, btnReset, btnSalesman, btnStartDate, chipGroupKind, chipOrder,
          chipRetur, chipSales, chipSemua, icBldg, icSalesman, tvDepartment, tvEndDate, tvSalesman,
          tvStartDate);
    }
    // This is reached only through a break. getResourceName turns the int id into a
    // package:type/entry name, such as com.welmerio.monitor_ing:id/btnApply, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate or bind need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

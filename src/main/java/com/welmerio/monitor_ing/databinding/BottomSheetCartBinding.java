/*
 * Builds or wraps the bottom_sheet_cart view tree and exposes its LinearLayout root and seven
 * required descendant views as typed final fields. Callers either use inflate, which creates the
 * tree and hands it to bind, or call bind on a tree they already have. bind resolves every id
 * before it calls the private constructor, so an instance with any null field cannot exist.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.welmerio.monitor_ing.R;

public final class BottomSheetCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnProcessPayment;

  @NonNull
  public final TextInputEditText etDiscountPercent;

  @NonNull
  public final TextInputEditText etDiscountValue;

  @NonNull
  public final LinearLayout layoutPaymentSection;

  @NonNull
  public final RecyclerView rvBottomSheetCart;

  @NonNull
  public final TextView tvBottomSheetTitle;

  @NonNull
  public final TextView tvGrandTotal;

  private BottomSheetCartBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnProcessPayment, @NonNull TextInputEditText etDiscountPercent,
      @NonNull TextInputEditText etDiscountValue, @NonNull LinearLayout layoutPaymentSection,
      @NonNull RecyclerView rvBottomSheetCart, @NonNull TextView tvBottomSheetTitle,
      @NonNull TextView tvGrandTotal) {
    this.rootView = rootView;
    this.btnProcessPayment = btnProcessPayment;
    this.etDiscountPercent = etDiscountPercent;
    this.etDiscountValue = etDiscountValue;
    this.layoutPaymentSection = layoutPaymentSection;
    this.rvBottomSheetCart = rvBottomSheetCart;
    this.tvBottomSheetTitle = tvBottomSheetTitle;
    this.tvGrandTotal = tvGrandTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the inflater can turn the root's layout_ attributes into
    // matching layout params. Attaching is done separately by the addView below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both paths, so a layout that lacks a required id fails here rather than
    // returning a partial binding.
    return bind(root);
  }

  @NonNull
  public static BottomSheetCartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Ids are checked in field order. If btnProcessPayment and tvGrandTotal are both absent, the
    // walk stops at the first check, and only btnProcessPayment is named.
    missingId: {
      id = R.id.btnProcessPayment;
      MaterialButton btnProcessPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnProcessPayment == null) {
        break missingId;
      }

      id = R.id.etDiscountPercent;
      TextInputEditText etDiscountPercent = ViewBindings.findChildViewById(rootView, id);
      if (etDiscountPercent == null) {
        break missingId;
      }

      id = R.id.etDiscountValue;
      TextInputEditText etDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (etDiscountValue == null) {
        break missingId;
      }

      id = R.id.layoutPaymentSection;
      LinearLayout layoutPaymentSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentSection == null) {
        break missingId;
      }

      id = R.id.rvBottomSheetCart;
      RecyclerView rvBottomSheetCart = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomSheetCart == null) {
        break missingId;
      }

      id = R.id.tvBottomSheetTitle;
      TextView tvBottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.tvGrandTotal;
      TextView tvGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvGrandTotal == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. Any other root type fails
      // with ClassCastException even when every child id was found.
      return new BottomSheetCartBinding((LinearLayout) rootView, btnProcessPayment,
          etDiscountPercent, etDiscountValue, layoutPaymentSection, rvBottomSheetCart,
          tvBottomSheetTitle, tvGrandTotal);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message identifies
    // the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

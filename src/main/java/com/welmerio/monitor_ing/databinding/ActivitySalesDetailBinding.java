/*
 * Binds the activity_sales_detail layout to typed fields, every one of them required and non-null.
 * The inflate overloads build the layout and pass its root to bind, which looks up each id in
 * turn. bind stops at the first missing id and throws a NullPointerException naming it; otherwise
 * it casts the root to LinearLayout and stores all references through the private constructor.
 * getRoot then returns that LinearLayout directly, so callers need no cast.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.welmerio.monitor_ing.R;

public final class ActivitySalesDetailBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class before building the instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnCreateReturn;

  @NonNull
  public final ImageView btnPrint;

  @NonNull
  public final MaterialCardView cardPaymentHistory;

  /**
   * Holds a LottieAnimationView, not a ProgressBar, so loading state goes through that animation
   * view's methods.
   */
  @NonNull
  public final LottieAnimationView progressBar;

  /**
   * rvItems and rvPayments are two separate lists, and each needs its own adapter and layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final RecyclerView rvPayments;

  /**
   * Required scroll container; bind fails if the layout lacks it.
   */
  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView tvAddrees;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDiskon;

  @NonNull
  public final TextView tvGrandTotal;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvInvoiceNo;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvRemainingBalance;

  @NonNull
  public final TextView tvSalesman;

  @NonNull
  public final TextView tvSubTotal;

  /**
   * Private so that only bind creates instances, after every lookup has returned non-null; it only
   * stores references.
   */
  private ActivitySalesDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull MaterialButton btnCreateReturn, @NonNull ImageView btnPrint,
      @NonNull MaterialCardView cardPaymentHistory, @NonNull LottieAnimationView progressBar,
      @NonNull RecyclerView rvItems, @NonNull RecyclerView rvPayments,
      @NonNull NestedScrollView scrollContent, @NonNull TextView tvAddrees,
      @NonNull TextView tvCustomer, @NonNull TextView tvDateTime, @NonNull TextView tvDiskon,
      @NonNull TextView tvGrandTotal, @NonNull TextView tvHeaderTitle,
      @NonNull TextView tvInvoiceNo, @NonNull TextView tvPaymentMethod,
      @NonNull TextView tvRemainingBalance, @NonNull TextView tvSalesman,
      @NonNull TextView tvSubTotal) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCreateReturn = btnCreateReturn;
    this.btnPrint = btnPrint;
    this.cardPaymentHistory = cardPaymentHistory;
    this.progressBar = progressBar;
    this.rvItems = rvItems;
    this.rvPayments = rvPayments;
    this.scrollContent = scrollContent;
    this.tvAddrees = tvAddrees;
    this.tvCustomer = tvCustomer;
    this.tvDateTime = tvDateTime;
    this.tvDiskon = tvDiskon;
    this.tvGrandTotal = tvGrandTotal;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvInvoiceNo = tvInvoiceNo;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvRemainingBalance = tvRemainingBalance;
    this.tvSalesman = tvSalesman;
    this.tvSubTotal = tvSubTotal;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is inflated without container layout params and is not attached.
   */
  @NonNull
  public static ActivitySalesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root rather than parent, which bind needs
    // in order to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.activity_sales_detail, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, and every field's id must exist beneath it.
   */
  @NonNull
  public static ActivitySalesDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup, so at a break it names the view just tried; for
      // example, if btnBack, btnCreateReturn and btnPrint are found but cardPaymentHistory is not,
      // the message names cardPaymentHistory.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCreateReturn;
      MaterialButton btnCreateReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateReturn == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      ImageView btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.cardPaymentHistory;
      MaterialCardView cardPaymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentHistory == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.rvPayments;
      RecyclerView rvPayments = ViewBindings.findChildViewById(rootView, id);
      if (rvPayments == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tvAddrees;
      TextView tvAddrees = ViewBindings.findChildViewById(rootView, id);
      if (tvAddrees == null) {
        break missingId;
      }

      id = R.id.tvCustomer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvDiskon;
      TextView tvDiskon = ViewBindings.findChildViewById(rootView, id);
      if (tvDiskon == null) {
        break missingId;
      }

      id = R.id.tvGrandTotal;
      TextView tvGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvGrandTotal == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvInvoiceNo;
      TextView tvInvoiceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNo == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethod;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvRemainingBalance;
      TextView tvRemainingBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingBalance == null) {
        break missingId;
      }

      id = R.id.tvSalesman;
      TextView tvSalesman = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesman == null) {
        break missingId;
      }

      id = R.id.tvSubTotal;
      TextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotal == null) {
        break missingId;
      }

      // The cast runs only after all nineteen lookups succeed, so a root of another type fails
      // here with a ClassCastException rather than the missing-view error.
      return new ActivitySalesDetailBinding((LinearLayout) rootView, btnBack, btnCreateReturn,
          btnPrint, cardPaymentHistory, progressBar, rvItems, rvPayments, scrollContent, tvAddrees,
          tvCustomer, tvDateTime, tvDiskon, tvGrandTotal, tvHeaderTitle, tvInvoiceNo,
          tvPaymentMethod, tvRemainingBalance, tvSalesman, tvSubTotal);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time so a layout without a required id never yields an instance with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

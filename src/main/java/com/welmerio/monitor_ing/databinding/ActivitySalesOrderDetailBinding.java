/*
 * Wraps the view tree of the sales order detail screen, whose root is a RelativeLayout, and
 * exposes its 21 child views as typed, non-null fields. inflate builds the tree from
 * R.layout.activity_sales_order_detail and passes its root to bind. bind requires every one of the
 * 21 ids to be present and throws on the first that is missing, so there are no optional fields to
 * null-check. Each instance is immutable and tied to the one tree it was bound to.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.welmerio.monitor_ing.R;

/**
 * Only bind can construct this class, so each instance has found all 21 views.
 */
public final class ActivitySalesOrderDetailBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that type once every lookup has
   * succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnCetak;

  @NonNull
  public final MaterialCardView cardRelatedInvoice;

  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final View divider1;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGrandTotal;

  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final TextView tvKindBadge;

  @NonNull
  public final TextView tvLabelTotal;

  @NonNull
  public final TextView tvLabelTransId;

  @NonNull
  public final TextView tvPaidStatus;

  @NonNull
  public final TextView tvRelatedInvoiceId;

  @NonNull
  public final TextView tvSalesDate;

  @NonNull
  public final TextView tvSalesId;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvSummaryTotal;

  @NonNull
  public final TextView tvTypeBadge;

  /**
   * Stores the views as bind found them; nothing is checked here.
   */
  private ActivitySalesOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnCetak,
      @NonNull MaterialCardView cardRelatedInvoice, @NonNull NestedScrollView contentLayout,
      @NonNull View divider1, @NonNull LinearLayout layoutBottom, @NonNull RecyclerView rvItems,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvDiscount,
      @NonNull TextView tvGrandTotal, @NonNull TextView tvItemCount, @NonNull TextView tvKindBadge,
      @NonNull TextView tvLabelTotal, @NonNull TextView tvLabelTransId,
      @NonNull TextView tvPaidStatus, @NonNull TextView tvRelatedInvoiceId,
      @NonNull TextView tvSalesDate, @NonNull TextView tvSalesId, @NonNull TextView tvSubtotal,
      @NonNull TextView tvSummaryTotal, @NonNull TextView tvTypeBadge) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnCetak = btnCetak;
    this.cardRelatedInvoice = cardRelatedInvoice;
    this.contentLayout = contentLayout;
    this.divider1 = divider1;
    this.layoutBottom = layoutBottom;
    this.rvItems = rvItems;
    this.toolbar = toolbar;
    this.tvDiscount = tvDiscount;
    this.tvGrandTotal = tvGrandTotal;
    this.tvItemCount = tvItemCount;
    this.tvKindBadge = tvKindBadge;
    this.tvLabelTotal = tvLabelTotal;
    this.tvLabelTransId = tvLabelTransId;
    this.tvPaidStatus = tvPaidStatus;
    this.tvRelatedInvoiceId = tvRelatedInvoiceId;
    this.tvSalesDate = tvSalesDate;
    this.tvSalesId = tvSalesId;
    this.tvSubtotal = tvSubtotal;
    this.tvSummaryTotal = tvSummaryTotal;
    this.tvTypeBadge = tvTypeBadge;
  }

  /**
   * Returns the root with its RelativeLayout type, so callers can use RelativeLayout methods
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing; the root therefore gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivitySalesOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root itself, which bind and
    // getRoot need; a non-null parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_sales_order_detail, parent, false);
    // Requires a non-null parent when attachToParent is true. The view is added before bind, so it
    // remains in the parent if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks all 21 ids in declaration order and stops at the first one missing, so a layout lacking
   * both btnCetak and toolbar reports only btnCetak.
   */
  @NonNull
  public static ActivitySalesOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    // break jumps to the error code after the block, carrying in id the id whose lookup failed.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnCetak;
      MaterialButton btnCetak = ViewBindings.findChildViewById(rootView, id);
      if (btnCetak == null) {
        break missingId;
      }

      id = R.id.cardRelatedInvoice;
      MaterialCardView cardRelatedInvoice = ViewBindings.findChildViewById(rootView, id);
      if (cardRelatedInvoice == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvGrandTotal;
      TextView tvGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvGrandTotal == null) {
        break missingId;
      }

      id = R.id.tvItemCount;
      TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.tvKindBadge;
      TextView tvKindBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvKindBadge == null) {
        break missingId;
      }

      id = R.id.tvLabelTotal;
      TextView tvLabelTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTotal == null) {
        break missingId;
      }

      id = R.id.tvLabelTransId;
      TextView tvLabelTransId = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTransId == null) {
        break missingId;
      }

      id = R.id.tvPaidStatus;
      TextView tvPaidStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidStatus == null) {
        break missingId;
      }

      id = R.id.tvRelatedInvoiceId;
      TextView tvRelatedInvoiceId = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedInvoiceId == null) {
        break missingId;
      }

      id = R.id.tvSalesDate;
      TextView tvSalesDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesDate == null) {
        break missingId;
      }

      id = R.id.tvSalesId;
      TextView tvSalesId = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesId == null) {
        break missingId;
      }

      id = R.id.tvSubtotal;
      TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.tvSummaryTotal;
      TextView tvSummaryTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTotal == null) {
        break missingId;
      }

      id = R.id.tvTypeBadge;
      TextView tvTypeBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeBadge == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all lookups pass. A root of another type that
      // holds every id fails here with ClassCastException instead of the missing-view error.
      return new ActivitySalesOrderDetailBinding((RelativeLayout) rootView, appBarLayout, btnCetak,
          cardRelatedInvoice, contentLayout, divider1, layoutBottom, rvItems, toolbar, tvDiscount,
          tvGrandTotal, tvItemCount, tvKindBadge, tvLabelTotal, tvLabelTransId, tvPaidStatus,
          tvRelatedInvoiceId, tvSalesDate, tvSalesId, tvSubtotal, tvSummaryTotal, tvTypeBadge);
    }
    // Converts the failing numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException whose message ends with that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

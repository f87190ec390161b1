/*
 * Connects the dialog_confirm_order_payment layout to typed fields: three buttons, three
 * LinearLayouts and nine TextViews under a MaterialCardView root. Both inflate methods end in
 * bind, and a caller that already has the inflated view can call bind directly. bind looks up
 * every required id in a fixed order. It throws a NullPointerException naming the first id it
 * cannot find, so a binding that is returned holds all fifteen child views. The root is kept
 * private and handed out through getRoot.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.welmerio.monitor_ing.R;

/**
 * Instances exist only through bind, since the constructor is private. Each one wraps a single
 * inflated view tree and holds no other state.
 */
public final class DialogConfirmOrderPaymentBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView because bind casts the passed view to that type.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The public fields are final and filled once from bind's lookups. They are never null and keep
   * pointing at the same views for the binding's lifetime.
   */
  @NonNull
  public final MaterialButton btnConfirmCancel;

  @NonNull
  public final MaterialButton btnConfirmSave;

  @NonNull
  public final MaterialButton btnConfirmSavePrint;

  @NonNull
  public final LinearLayout layoutLoadingPesawat;

  @NonNull
  public final LinearLayout layoutNotaContent;

  @NonNull
  public final LinearLayout llConfirmItems;

  @NonNull
  public final TextView tvConfirmCashAmount;

  @NonNull
  public final TextView tvConfirmChangeOrDue;

  @NonNull
  public final TextView tvConfirmCustomer;

  @NonNull
  public final TextView tvConfirmDiscount;

  @NonNull
  public final TextView tvConfirmGrandTotal;

  @NonNull
  public final TextView tvConfirmPaymentType;

  @NonNull
  public final TextView tvConfirmSubtotal;

  @NonNull
  public final TextView tvLabelChangeOrDue;

  @NonNull
  public final TextView tvLabelPaymentType;

  /**
   * Only stores its arguments; the null checks live in bind, which calls this only after every
   * lookup has succeeded.
   */
  private DialogConfirmOrderPaymentBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnConfirmCancel, @NonNull MaterialButton btnConfirmSave,
      @NonNull MaterialButton btnConfirmSavePrint, @NonNull LinearLayout layoutLoadingPesawat,
      @NonNull LinearLayout layoutNotaContent, @NonNull LinearLayout llConfirmItems,
      @NonNull TextView tvConfirmCashAmount, @NonNull TextView tvConfirmChangeOrDue,
      @NonNull TextView tvConfirmCustomer, @NonNull TextView tvConfirmDiscount,
      @NonNull TextView tvConfirmGrandTotal, @NonNull TextView tvConfirmPaymentType,
      @NonNull TextView tvConfirmSubtotal, @NonNull TextView tvLabelChangeOrDue,
      @NonNull TextView tvLabelPaymentType) {
    this.rootView = rootView;
    this.btnConfirmCancel = btnConfirmCancel;
    this.btnConfirmSave = btnConfirmSave;
    this.btnConfirmSavePrint = btnConfirmSavePrint;
    this.layoutLoadingPesawat = layoutLoadingPesawat;
    this.layoutNotaContent = layoutNotaContent;
    this.llConfirmItems = llConfirmItems;
    this.tvConfirmCashAmount = tvConfirmCashAmount;
    this.tvConfirmChangeOrDue = tvConfirmChangeOrDue;
    this.tvConfirmCustomer = tvConfirmCustomer;
    this.tvConfirmDiscount = tvConfirmDiscount;
    this.tvConfirmGrandTotal = tvConfirmGrandTotal;
    this.tvConfirmPaymentType = tvConfirmPaymentType;
    this.tvConfirmSubtotal = tvConfirmSubtotal;
    this.tvLabelChangeOrDue = tvLabelChangeOrDue;
    this.tvLabelPaymentType = tvLabelPaymentType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
   * here, and the caller must place getRoot() in a window or container itself.
   */
  @NonNull
  public static DialogConfirmOrderPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly.
   */
  @NonNull
  public static DialogConfirmOrderPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the layout's own root rather than parent, which
    // is the view bind needs. parent is still given so the root gets LayoutParams that fit it.
    View root = inflater.inflate(R.layout.dialog_confirm_order_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view from any source, as long as it contains every id below. The lookups stop at
   * the first missing one.
   */
  @NonNull
  public static DialogConfirmOrderPaymentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break id still names the view that was not found.
    int id;
    // A break leaves this labeled block, skips the return and falls through to the error path
    // below.
    missingId: {
      id = R.id.btnConfirmCancel;
      MaterialButton btnConfirmCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirmSave;
      MaterialButton btnConfirmSave = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmSave == null) {
        break missingId;
      }

      id = R.id.btnConfirmSavePrint;
      MaterialButton btnConfirmSavePrint = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmSavePrint == null) {
        break missingId;
      }

      id = R.id.layoutLoadingPesawat;
      LinearLayout layoutLoadingPesawat = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingPesawat == null) {
        break missingId;
      }

      id = R.id.layoutNotaContent;
      LinearLayout layoutNotaContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotaContent == null) {
        break missingId;
      }

      id = R.id.llConfirmItems;
      LinearLayout llConfirmItems = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmItems == null) {
        break missingId;
      }

      id = R.id.tvConfirmCashAmount;
      TextView tvConfirmCashAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmCashAmount == null) {
        break missingId;
      }

      id = R.id.tvConfirmChangeOrDue;
      TextView tvConfirmChangeOrDue = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmChangeOrDue == null) {
        break missingId;
      }

      id = R.id.tvConfirmCustomer;
      TextView tvConfirmCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmCustomer == null) {
        break missingId;
      }

      id = R.id.tvConfirmDiscount;
      TextView tvConfirmDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmDiscount == null) {
        break missingId;
      }

      id = R.id.tvConfirmGrandTotal;
      TextView tvConfirmGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmGrandTotal == null) {
        break missingId;
      }

      id = R.id.tvConfirmPaymentType;
      TextView tvConfirmPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPaymentType == null) {
        break missingId;
      }

      id = R.id.tvConfirmSubtotal;
      TextView tvConfirmSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmSubtotal == null) {
        break missingId;
      }

      id = R.id.tvLabelChangeOrDue;
      TextView tvLabelChangeOrDue = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelChangeOrDue == null) {
        break missingId;
      }

      id = R.id.tvLabelPaymentType;
      TextView tvLabelPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPaymentType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a MaterialCardView. Any other root type fails
      // here with a ClassCastException rather than the missing-id error.
      return new DialogConfirmOrderPaymentBinding((MaterialCardView) rootView, btnConfirmCancel,
          btnConfirmSave, btnConfirmSavePrint, layoutLoadingPesawat, layoutNotaContent,
          llConfirmItems, tvConfirmCashAmount, tvConfirmChangeOrDue, tvConfirmCustomer,
          tvConfirmDiscount, tvConfirmGrandTotal, tvConfirmPaymentType, tvConfirmSubtotal,
          tvLabelChangeOrDue, tvLabelPaymentType);
    }
    // getResourceName turns the numeric id into its full name. If the btnConfirmSave lookup
    // failed, the message would end in id/btnConfirmSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_confirm_order layout, whose root is a MaterialCardView, to ten required
 * descendants: three MaterialButtons, three LinearLayouts and four TextViews. inflate creates the
 * tree and hands it to bind, and bind is the only path to the private constructor. bind checks ids
 * in order from btnConfirmCancel to tvConfirmSubtotal and throws on the first one absent. The
 * fields are final, so once an instance exists they and the root are all non-null and fixed.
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

public final class DialogConfirmOrderBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView so getRoot gives card-specific methods without a cast. bind casts
   * the inflated root to this type.
   */
  @NonNull
  private final MaterialCardView rootView;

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
  public final TextView tvConfirmCustomer;

  @NonNull
  public final TextView tvConfirmDiscount;

  @NonNull
  public final TextView tvConfirmGrandTotal;

  @NonNull
  public final TextView tvConfirmSubtotal;

  /**
   * Private, so bind is the only caller, and it passes only views it has already found non-null
   * under rootView.
   */
  private DialogConfirmOrderBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnConfirmCancel, @NonNull MaterialButton btnConfirmSave,
      @NonNull MaterialButton btnConfirmSavePrint, @NonNull LinearLayout layoutLoadingPesawat,
      @NonNull LinearLayout layoutNotaContent, @NonNull LinearLayout llConfirmItems,
      @NonNull TextView tvConfirmCustomer, @NonNull TextView tvConfirmDiscount,
      @NonNull TextView tvConfirmGrandTotal, @NonNull TextView tvConfirmSubtotal) {
    this.rootView = rootView;
    this.btnConfirmCancel = btnConfirmCancel;
    this.btnConfirmSave = btnConfirmSave;
    this.btnConfirmSavePrint = btnConfirmSavePrint;
    this.layoutLoadingPesawat = layoutLoadingPesawat;
    this.layoutNotaContent = layoutNotaContent;
    this.llConfirmItems = llConfirmItems;
    this.tvConfirmCustomer = tvConfirmCustomer;
    this.tvConfirmDiscount = tvConfirmDiscount;
    this.tvConfirmGrandTotal = tvConfirmGrandTotal;
    this.tvConfirmSubtotal = tvConfirmSubtotal;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent only supplies layout params, and the
    // addView below does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_confirm_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind validates the fresh tree, so a layout that lacks any of the ten ids throws here.
    return bind(root);
  }

  @NonNull
  public static DialogConfirmOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // If both llConfirmItems and tvConfirmSubtotal were absent, the walk stops at llConfirmItems,
    // the sixth check, so only that id appears in the message.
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

      id = R.id.tvConfirmSubtotal;
      TextView tvConfirmSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmSubtotal == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a MaterialCardView. Any other root throws
      // ClassCastException even when all ten ids were found.
      return new DialogConfirmOrderBinding((MaterialCardView) rootView, btnConfirmCancel,
          btnConfirmSave, btnConfirmSavePrint, layoutLoadingPesawat, layoutNotaContent,
          llConfirmItems, tvConfirmCustomer, tvConfirmDiscount, tvConfirmGrandTotal,
          tvConfirmSubtotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

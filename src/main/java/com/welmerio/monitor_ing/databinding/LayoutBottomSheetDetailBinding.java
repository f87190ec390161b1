/*
 * Turns the detail bottom-sheet layout into typed references: inflate builds the tree from
 * R.layout.layout_bottom_sheet_detail and passes its root to bind, which finds the restock button
 * and four product text views beneath it and keeps them in final fields. getRoot returns that same
 * root, so callers attach it and reach its children through the fields. bind needs a LinearLayout
 * root that holds all five ids, otherwise it throws.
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
import com.welmerio.monitor_ing.R;

public final class LayoutBottomSheetDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bsBtnRestock;

  @NonNull
  public final TextView bsProductName;

  @NonNull
  public final TextView bsProductPrice;

  @NonNull
  public final TextView bsProductSku;

  @NonNull
  public final TextView bsProductStatus;

  private LayoutBottomSheetDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bsBtnRestock, @NonNull TextView bsProductName,
      @NonNull TextView bsProductPrice, @NonNull TextView bsProductSku,
      @NonNull TextView bsProductStatus) {
    this.rootView = rootView;
    this.bsBtnRestock = bsBtnRestock;
    this.bsProductName = bsProductName;
    this.bsProductPrice = bsProductPrice;
    this.bsProductSku = bsProductSku;
    this.bsProductStatus = bsProductStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes produce no layout params, so whoever adds
    // the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so parent only supplies layout params here.
    // The add happens below and throws NullPointerException if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetDetailBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run in field order and the first null breaks out; if bsProductSku and
    // bsProductStatus are both absent, the message names bsProductSku.
    missingId: {
      id = R.id.bsBtnRestock;
      MaterialButton bsBtnRestock = ViewBindings.findChildViewById(rootView, id);
      if (bsBtnRestock == null) {
        break missingId;
      }

      id = R.id.bsProductName;
      TextView bsProductName = ViewBindings.findChildViewById(rootView, id);
      if (bsProductName == null) {
        break missingId;
      }

      id = R.id.bsProductPrice;
      TextView bsProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (bsProductPrice == null) {
        break missingId;
      }

      id = R.id.bsProductSku;
      TextView bsProductSku = ViewBindings.findChildViewById(rootView, id);
      if (bsProductSku == null) {
        break missingId;
      }

      id = R.id.bsProductStatus;
      TextView bsProductStatus = ViewBindings.findChildViewById(rootView, id);
      if (bsProductStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, even if every
      // child was found.
      return new LayoutBottomSheetDetailBinding((LinearLayout) rootView, bsBtnRestock, bsProductName,
          bsProductPrice, bsProductSku, bsProductStatus);
    }
    // getResourceName gives the package:type/entry form, so a missing restock button is reported
    // as com.welmerio.monitor_ing:id/bsBtnRestock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

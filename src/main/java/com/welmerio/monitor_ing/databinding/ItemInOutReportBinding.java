/*
 * Inflates or wraps the item_in_out_report layout, a card root holding one icon and eight text
 * views, and returns one object whose fields point at those views. Both inflate paths end in bind.
 * bind looks up every child by ID in a fixed order, then either builds the holder through the
 * private constructor or throws naming the first ID it could not find.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welmerio.monitor_ing.R;

/**
 * Instances come only from bind, so any instance has all nine child views present and its
 * references never change afterwards.
 */
public final class ItemInOutReportBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Each public view field is final and filled by bind with a child found under the root, so
   * callers can use it without a null check.
   */
  @NonNull
  public final ImageView ivTypeIcon;

  @NonNull
  public final TextView tvDeptName;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvProductId;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQtyIn;

  @NonNull
  public final TextView tvQtyOut;

  @NonNull
  public final TextView tvTransType;

  @NonNull
  public final TextView tvUnit;

  private ItemInOutReportBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivTypeIcon,
      @NonNull TextView tvDeptName, @NonNull TextView tvGroup, @NonNull TextView tvProductId,
      @NonNull TextView tvProductName, @NonNull TextView tvQtyIn, @NonNull TextView tvQtyOut,
      @NonNull TextView tvTransType, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivTypeIcon = ivTypeIcon;
    this.tvDeptName = tvDeptName;
    this.tvGroup = tvGroup;
    this.tvProductId = tvProductId;
    this.tvProductName = tvProductName;
    this.tvQtyIn = tvQtyIn;
    this.tvQtyOut = tvQtyOut;
    this.tvTransType = tvTransType;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout_ attributes are not applied
   * against a container.
   */
  @NonNull
  public static ItemInOutReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInOutReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, because attaching through the inflater
    // would return the parent instead of the card; the manual addView below keeps bind working on
    // the card itself.
    View root = inflater.inflate(R.layout.item_in_out_report, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInOutReportBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    // id always holds the ID being looked up, so when a lookup returns null the break leaves it
    // set to that view's ID for the message below.
    missingId: {
      id = R.id.ivTypeIcon;
      ImageView ivTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeIcon == null) {
        break missingId;
      }

      id = R.id.tvDeptName;
      TextView tvDeptName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeptName == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tvProductId;
      TextView tvProductId = ViewBindings.findChildViewById(rootView, id);
      if (tvProductId == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvQtyIn;
      TextView tvQtyIn = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyIn == null) {
        break missingId;
      }

      id = R.id.tvQtyOut;
      TextView tvQtyOut = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyOut == null) {
        break missingId;
      }

      id = R.id.tvTransType;
      TextView tvTransType = ViewBindings.findChildViewById(rootView, id);
      if (tvTransType == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // A root View of another type than MaterialCardView makes this cast throw
      // ClassCastException, even when every child is found.
      return new ItemInOutReportBinding((MaterialCardView) rootView, ivTypeIcon, tvDeptName,
          tvGroup, tvProductId, tvProductName, tvQtyIn, tvQtyOut, tvTransType, tvUnit);
    }
    // For example, if only tvGroup is absent, the first three lookups succeed, id is R.id.tvGroup
    // at the break, and the message ends with id/tvGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

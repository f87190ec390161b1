/*
 * Binds the dialog_preview_receipt layout to two ImageViews, a MaterialButton and two TextViews
 * beneath a LinearLayout root. inflate builds the view tree and passes it to bind. bind looks up
 * the five ids in turn and stops at the first one not found, throwing a NullPointerException with
 * its resource name. Otherwise it builds the binding.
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
import com.welmerio.monitor_ing.R;

public final class DialogPreviewReceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout must declare this view as an ImageView or a subclass. Otherwise the assignment in
   * bind fails with a ClassCastException instead of the missing-id error.
   */
  @NonNull
  public final ImageView btnClosePreview;

  @NonNull
  public final MaterialButton btnSelectThisDesign;

  @NonNull
  public final ImageView ivPreviewLogo;

  @NonNull
  public final TextView tvPreviewTitle;

  @NonNull
  public final TextView tvReceiptPreview;

  private DialogPreviewReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClosePreview, @NonNull MaterialButton btnSelectThisDesign,
      @NonNull ImageView ivPreviewLogo, @NonNull TextView tvPreviewTitle,
      @NonNull TextView tvReceiptPreview) {
    this.rootView = rootView;
    this.btnClosePreview = btnClosePreview;
    this.btnSelectThisDesign = btnSelectThisDesign;
    this.ivPreviewLogo = ivPreviewLogo;
    this.tvPreviewTitle = tvPreviewTitle;
    this.tvReceiptPreview = tvReceiptPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreviewReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root instead of parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.dialog_preview_receipt, parent, false);
    // With true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view containing these five ids. The root must also be a LinearLayout for the final
   * cast.
   */
  @NonNull
  public static DialogPreviewReceiptBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, for the error message after a break.
    int id;
    missingId: {
      id = R.id.btnClosePreview;
      ImageView btnClosePreview = ViewBindings.findChildViewById(rootView, id);
      if (btnClosePreview == null) {
        break missingId;
      }

      id = R.id.btnSelectThisDesign;
      MaterialButton btnSelectThisDesign = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectThisDesign == null) {
        break missingId;
      }

      id = R.id.ivPreviewLogo;
      ImageView ivPreviewLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewLogo == null) {
        break missingId;
      }

      id = R.id.tvPreviewTitle;
      TextView tvPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewTitle == null) {
        break missingId;
      }

      id = R.id.tvReceiptPreview;
      TextView tvReceiptPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptPreview == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view.
      return new DialogPreviewReceiptBinding((LinearLayout) rootView, btnClosePreview,
          btnSelectThisDesign, ivPreviewLogo, tvPreviewTitle, tvReceiptPreview);
    }
    // Only the first absent id is named, even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

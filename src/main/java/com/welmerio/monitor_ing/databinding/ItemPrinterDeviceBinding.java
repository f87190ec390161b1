/*
 * Holds typed references to the views of the item_printer_device layout, so a caller can use them
 * without looking them up each time. An instance comes from inflate, which builds the layout and
 * passes its root to bind, or from calling bind directly on a root inflated elsewhere. bind finds
 * all seven child views by id in a fixed order. It builds the object only when every one is
 * present, and otherwise throws with the name of the first missing id.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.welmerio.monitor_ing.R;

public final class ItemPrinterDeviceBinding implements ViewBinding {
  /**
   * The top view of the row. It is private and reached through getRoot, and it is typed as
   * LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton btnForget;

  @NonNull
  public final MaterialButton btnSelectPrinter;

  @NonNull
  public final MaterialCardView cardIcon;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Found by id among the root's children, so it is a different view from rootView even though
   * both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout layoutPrinterItem;

  @NonNull
  public final TextView tvPrinterDesc;

  @NonNull
  public final TextView tvPrinterName;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * exists.
   */
  private ItemPrinterDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnForget, @NonNull MaterialButton btnSelectPrinter,
      @NonNull MaterialCardView cardIcon, @NonNull ImageView ivIcon,
      @NonNull LinearLayout layoutPrinterItem, @NonNull TextView tvPrinterDesc,
      @NonNull TextView tvPrinterName) {
    this.rootView = rootView;
    this.btnForget = btnForget;
    this.btnSelectPrinter = btnSelectPrinter;
    this.cardIcon = cardIcon;
    this.ivIcon = ivIcon;
    this.layoutPrinterItem = layoutPrinterItem;
    this.tvPrinterDesc = tvPrinterDesc;
    this.tvPrinterName = tvPrinterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root is attached nowhere and gets no layout params from a parent,
   * so the caller must add it to a parent itself.
   */
  @NonNull
  public static ItemPrinterDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and adds the view by hand afterwards. This way bind
   * gets the layout's own root and not the parent, which the inflater returns when it attaches.
   * Passing parent still lets the inflater build layout params for the root. If attachToParent is
   * true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ItemPrinterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_printer_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrinterDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a failed lookup breaks out of this block with
    // id still naming the missing view. The first absent view stops the search, and no later ids
    // are checked.
    missingId: {
      id = R.id.btnForget;
      AppCompatImageButton btnForget = ViewBindings.findChildViewById(rootView, id);
      if (btnForget == null) {
        break missingId;
      }

      id = R.id.btnSelectPrinter;
      MaterialButton btnSelectPrinter = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPrinter == null) {
        break missingId;
      }

      id = R.id.cardIcon;
      MaterialCardView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layoutPrinterItem;
      LinearLayout layoutPrinterItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrinterItem == null) {
        break missingId;
      }

      id = R.id.tvPrinterDesc;
      TextView tvPrinterDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterDesc == null) {
        break missingId;
      }

      id = R.id.tvPrinterName;
      TextView tvPrinterName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ItemPrinterDeviceBinding((LinearLayout) rootView, btnForget, btnSelectPrinter,
          cardIcon, ivIcon, layoutPrinterItem, tvPrinterDesc, tvPrinterName);
    }
    // Turns the numeric id that failed into its package:id/name form, so the exception message
    // names the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a small card holding a label text view and a value text view. Both inflate overloads go
 * through bind, which looks up the label and then the value. The binding is built only when both
 * are found; otherwise a NullPointerException names the missing one.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welmerio.monitor_ing.R;

public final class ItemDetailInfoMiniBinding implements ViewBinding {
  /**
   * Card root, returned by getRoot and cast from the inflated view in bind.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue;

  private ItemDetailInfoMiniBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvLabel,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailInfoMiniBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the card gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailInfoMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView below, so the card is attached once at most.
    View root = inflater.inflate(R.layout.item_detail_info_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailInfoMiniBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both views are missing the error names tvLabel.
      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a MaterialCardView.
      return new ItemDetailInfoMiniBinding((MaterialCardView) rootView, tvLabel, tvValue);
    }
    // The id of the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

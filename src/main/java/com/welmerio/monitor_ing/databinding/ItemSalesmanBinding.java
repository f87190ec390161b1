/*
 * Wraps the item_salesman layout, whose root is a LinearLayout rather than a card. Its four text
 * views are reached through final fields. inflate builds the views and passes them to bind, which
 * looks up each id in turn. Either all four are found and a binding is returned, or bind throws,
 * naming the first id that was not found.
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

import com.welmerio.monitor_ing.R;

public final class ItemSalesmanBinding implements ViewBinding {
  /**
   * Held as LinearLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvSalesAmount;

  @NonNull
  public final TextView tvSalesmanId;

  @NonNull
  public final TextView tvSalesmanName;

  private ItemSalesmanBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRank,
      @NonNull TextView tvSalesAmount, @NonNull TextView tvSalesmanId,
      @NonNull TextView tvSalesmanName) {
    this.rootView = rootView;
    this.tvRank = tvRank;
    this.tvSalesAmount = tvSalesAmount;
    this.tvSalesmanId = tvSalesmanId;
    this.tvSalesmanName = tvSalesmanName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalesmanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalesmanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens in the next step and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_salesman, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalesmanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tvRank and tvSalesAmount exist but tvSalesmanId does not, the break leaves id as
    // R.id.tvSalesmanId, and tvSalesmanName is not looked up.
    missingId: {
      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvSalesAmount;
      TextView tvSalesAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesAmount == null) {
        break missingId;
      }

      id = R.id.tvSalesmanId;
      TextView tvSalesmanId = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesmanId == null) {
        break missingId;
      }

      id = R.id.tvSalesmanName;
      TextView tvSalesmanName = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesmanName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even when all four
      // children were found.
      return new ItemSalesmanBinding((LinearLayout) rootView, tvRank, tvSalesAmount,
          tvSalesmanId, tvSalesmanName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

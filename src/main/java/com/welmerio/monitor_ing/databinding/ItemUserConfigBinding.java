/*
 * Wraps an item_user_config card and exposes its MaterialSwitch and two TextViews as final fields.
 * inflate creates the card and hands its root to bind, which resolves switchAccess, tvDescription
 * and tvIdRule in that order and throws on the first absent id.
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
import com.google.android.material.materialswitch.MaterialSwitch;
import com.welmerio.monitor_ing.R;

/**
 * Binding for item_user_config: one config rule of a user, with its access switch.
 */
public final class ItemUserConfigBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialSwitch switchAccess;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvIdRule;

  /**
   * Only bind builds instances, after every lookup returned a view.
   */
  private ItemUserConfigBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialSwitch switchAccess, @NonNull TextView tvDescription,
      @NonNull TextView tvIdRule) {
    this.rootView = rootView;
    this.switchAccess = switchAccess;
    this.tvDescription = tvDescription;
    this.tvIdRule = tvIdRule;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent.
   */
  @NonNull
  public static ItemUserConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the card itself is returned to bind; the addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserConfigBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error names the view that was absent.
    int id;
    missingId: {
      id = R.id.switchAccess;
      // Assigning to a MaterialSwitch local casts the found view; a view of another class with
      // this id throws ClassCastException.
      MaterialSwitch switchAccess = ViewBindings.findChildViewById(rootView, id);
      if (switchAccess == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvIdRule;
      TextView tvIdRule = ViewBindings.findChildViewById(rootView, id);
      if (tvIdRule == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a MaterialCardView.
      return new ItemUserConfigBinding((MaterialCardView) rootView, switchAccess, tvDescription,
          tvIdRule);
    }
    // A tree without switchAccess breaks at the first lookup, so the message names
    // …:id/switchAccess.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the dialog_success_anim layout: a MaterialCardView root, the
 * button btnSuccessDone and the TextView tvSuccessMessage. Both inflate overloads build the tree
 * and pass its root to bind, which finds each child by id and then calls the private constructor;
 * bind also works on its own for a tree that already exists. An instance therefore always holds
 * all three views, none of them null.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.welmerio.monitor_ing.R;

public final class DialogSuccessAnimBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnSuccessDone;

  @NonNull
  public final TextView tvSuccessMessage;

  private DialogSuccessAnimBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnSuccessDone, @NonNull TextView tvSuccessMessage) {
    this.rootView = rootView;
    this.btnSuccessDone = btnSuccessDone;
    this.tvSuccessMessage = tvSuccessMessage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach off so the inflater can still build layout params of the
    // parent's type, and the add happens just below. When attachToParent is true the parent must
    // be non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_success_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessAnimBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it on the first missing view. If both
    // children are absent, btnSuccessDone is the one reported.
    missingId: {
      id = R.id.btnSuccessDone;
      MaterialButton btnSuccessDone = ViewBindings.findChildViewById(rootView, id);
      if (btnSuccessDone == null) {
        break missingId;
      }

      id = R.id.tvSuccessMessage;
      TextView tvSuccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessMessage == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's top view is not a MaterialCardView,
      // even after both children were found.
      return new DialogSuccessAnimBinding((MaterialCardView) rootView, btnSuccessDone,
          tvSuccessMessage);
    }
    // This gives a name in the form "com.welmerio.monitor_ing:id/btnSuccessDone" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

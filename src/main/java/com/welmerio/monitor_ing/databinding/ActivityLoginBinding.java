/*
 * Gathers ten child views of the login layout into typed fields: the header image and texts, the
 * user and password inputs with their wrappers, the button and a progress bar. inflate builds the
 * tree from R.layout.activity_login and passes the root to bind, which can also take a tree
 * inflated elsewhere. bind looks up the ten ids in order and returns only a fully filled binding.
 * If any id is absent it throws, naming the first absent one.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmerio.monitor_ing.R;

/**
 * Binding for activity_login: the outlet header, the user id and password fields and the
 * login button with its progress indicator.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * bind casts the given view to ScrollView, so changing the layout's root type makes bind throw a
   * ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnLogin;

  /**
   * etPass and etUser share one type, as do tilPass and tilUser and the three TextViews. Only the
   * argument order in bind keeps each field on its own view.
   */
  @NonNull
  public final TextInputEditText etPass;

  @NonNull
  public final TextInputEditText etUser;

  @NonNull
  public final ImageView ivStore;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextInputLayout tilPass;

  @NonNull
  public final TextInputLayout tilUser;

  @NonNull
  public final TextView tvForgotPin;

  @NonNull
  public final TextView tvOutletName;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so every instance comes through bind after all ten views have been found.
   */
  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnLogin,
      @NonNull TextInputEditText etPass, @NonNull TextInputEditText etUser,
      @NonNull ImageView ivStore, @NonNull ProgressBar progressBar2,
      @NonNull TextInputLayout tilPass, @NonNull TextInputLayout tilUser,
      @NonNull TextView tvForgotPin, @NonNull TextView tvOutletName, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etPass = etPass;
    this.etUser = etUser;
    this.ivStore = ivStore;
    this.progressBar2 = progressBar2;
    this.tilPass = tilPass;
    this.tilUser = tilUser;
    this.tvForgotPin = tvForgotPin;
    this.tvOutletName = tvOutletName;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent, if any, only supplies the root's layout
    // parameters; attaching is the separate step below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attaching needs a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it still holds the id of the missing view.
    int id;
    // Any missing view leaves this block early and skips the return, so a binding with null fields
    // is never built.
    missingId: {
      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etPass;
      TextInputEditText etPass = ViewBindings.findChildViewById(rootView, id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.etUser;
      TextInputEditText etUser = ViewBindings.findChildViewById(rootView, id);
      if (etUser == null) {
        break missingId;
      }

      id = R.id.ivStore;
      ImageView ivStore = ViewBindings.findChildViewById(rootView, id);
      if (ivStore == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.tilPass;
      TextInputLayout tilPass = ViewBindings.findChildViewById(rootView, id);
      if (tilPass == null) {
        break missingId;
      }

      id = R.id.tilUser;
      TextInputLayout tilUser = ViewBindings.findChildViewById(rootView, id);
      if (tilUser == null) {
        break missingId;
      }

      id = R.id.tvForgotPin;
      TextView tvForgotPin = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPin == null) {
        break missingId;
      }

      id = R.id.tvOutletName;
      TextView tvOutletName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletName == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Arguments of the same type would
      // compile in either order, so swapping the two text inputs, the two layouts or the three
      // TextViews would bind the wrong views without any error.
      return new ActivityLoginBinding((ScrollView) rootView, btnLogin, etPass, etUser, ivStore,
          progressBar2, tilPass, tilUser, tvForgotPin, tvOutletName, tvVersion);
    }
    // Converts the missing numeric id to its resource name for the message; only the first missing
    // view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

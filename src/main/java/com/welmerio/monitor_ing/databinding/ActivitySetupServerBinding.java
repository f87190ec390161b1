/*
 * Gathers the server setup screen's two text fields and connect button into typed fields. inflate
 * builds the tree from R.layout.activity_setup_server and hands the root to bind. bind checks the
 * three ids in order and throws, naming the first missing one, unless all are present.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.welmerio.monitor_ing.R;

/**
 * Binding for activity_setup_server: the server credentials and the connect button.
 */
public final class ActivitySetupServerBinding implements ViewBinding {
  /**
   * bind casts the given view to ScrollView, so the layout root must be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnConnect;

  /**
   * Both text fields share a type, so only the argument order in bind keeps each on its own view.
   */
  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etUsername;

  private ActivitySetupServerBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnConnect, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText etUsername) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides the root's layout parameters. Attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setup_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupServerBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it on the missing view.
    int id;
    missingId: {
      id = R.id.btnConnect;
      MaterialButton btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUsername;
      TextInputEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      // etPassword comes before etUsername, as in the constructor; both are TextInputEditText, so
      // swapping them would still compile.
      return new ActivitySetupServerBinding((ScrollView) rootView, btnConnect, etPassword,
          etUsername);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

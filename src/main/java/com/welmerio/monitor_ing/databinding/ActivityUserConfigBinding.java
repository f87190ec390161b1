/*
 * Binds the user-configuration screen, rooted in a ConstraintLayout, to typed fields for a section
 * picker and its text-input wrapper, app bar, save button, progress bar, an included not-found
 * section, the configuration list and a toolbar. Inflating or binding always ends in bind, which
 * resolves each id in order and either builds the binding or throws, naming the first missing
 * view. The included section is held as a DataNotFoundBinding rather than a raw View.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.welmerio.monitor_ing.R;

/**
 * The root is typed as ConstraintLayout; bind casts the view it receives to this type only after
 * every lookup has succeeded.
 */
public final class ActivityUserConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView actvSection;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ProgressBar loading;

  /**
   * Nested binding for the included section, built in bind from the view with id R.id.not_found.
   */
  @NonNull
  public final DataNotFoundBinding notFound;

  @NonNull
  public final RecyclerView rvConfig;

  @NonNull
  public final TextInputLayout tilSection;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityUserConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView actvSection, @NonNull AppBarLayout appBarLayout,
      @NonNull MaterialButton btnSave, @NonNull ProgressBar loading,
      @NonNull DataNotFoundBinding notFound, @NonNull RecyclerView rvConfig,
      @NonNull TextInputLayout tilSection, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actvSection = actvSection;
    this.appBarLayout = appBarLayout;
    this.btnSave = btnSave;
    this.loading = loading;
    this.notFound = notFound;
    this.rvConfig = rvConfig;
    this.tilSection = tilSection;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that root is the inflated layout itself; the parent only lends layout
    // params, and it must be non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.activity_user_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserConfigBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out to the throw with id still set to it; for example,
    // if only rvConfig is missing, the message names rvConfig and tilSection and toolbar are never
    // searched.
    missingId: {
      id = R.id.actvSection;
      AutoCompleteTextView actvSection = ViewBindings.findChildViewById(rootView, id);
      if (actvSection == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The included section is required; if its include tag is absent, the error names not_found.
      id = R.id.not_found;
      View notFound = ViewBindings.findChildViewById(rootView, id);
      if (notFound == null) {
        break missingId;
      }
      // Wrapped before the later lookups; an exception from this call propagates directly rather
      // than through the missingId path.
      DataNotFoundBinding binding_notFound = DataNotFoundBinding.bind(notFound);

      id = R.id.rvConfig;
      RecyclerView rvConfig = ViewBindings.findChildViewById(rootView, id);
      if (rvConfig == null) {
        break missingId;
      }

      id = R.id.tilSection;
      TextInputLayout tilSection = ViewBindings.findChildViewById(rootView, id);
      if (tilSection == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed to bind is not a ConstraintLayout.
      return new ActivityUserConfigBinding((ConstraintLayout) rootView, actvSection, appBarLayout,
          btnSave, loading, binding_notFound, rvConfig, tilSection, toolbar);
    }
    // Turns the numeric id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

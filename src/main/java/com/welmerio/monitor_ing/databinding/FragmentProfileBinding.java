/*
 * Binds the views of the fragment_profile layout into typed, non-null fields so fragment code can
 * use them directly. Both inflate methods end in bind, and bind is also the entry point for a root
 * inflated elsewhere. bind looks up each of the fourteen required children in turn and constructs
 * the binding only when every one was found; otherwise it throws, naming the first missing id.
 * Unlike the product binding, the root is kept as a plain View, so a root of any view type is
 * accepted.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.welmerio.monitor_ing.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnContactUs;

  @NonNull
  public final TextView btnHelpCenter;

  @NonNull
  public final ImageView btnNotification;

  /**
   * Despite the btn prefix, this field and btnSecurity are LinearLayouts, and btnContactUs and
   * btnHelpCenter are TextViews, so only View-level methods common to those types apply to them.
   */
  @NonNull
  public final LinearLayout btnPersonalInfo;

  @NonNull
  public final LinearLayout btnSecurity;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnSignOut;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView ivProfilePicture;

  @NonNull
  public final MaterialSwitch switchDarkMode;

  @NonNull
  public final TextView tenantName;

  @NonNull
  public final TextView tvBaseUrl;

  @NonNull
  public final TextView tvDarkModeStatus;

  @NonNull
  public final TextView tvProfileName;

  @NonNull
  public final TextView tvProfileRole;

  @NonNull
  public final TextView tvStoreInfo;

  private FragmentProfileBinding(@NonNull View rootView, @NonNull TextView btnContactUs,
      @NonNull TextView btnHelpCenter, @NonNull ImageView btnNotification,
      @NonNull LinearLayout btnPersonalInfo, @NonNull LinearLayout btnSecurity,
      @NonNull MaterialButton btnSignOut, @NonNull ShapeableImageView ivProfilePicture,
      @NonNull MaterialSwitch switchDarkMode, @NonNull TextView tenantName,
      @NonNull TextView tvBaseUrl, @NonNull TextView tvDarkModeStatus,
      @NonNull TextView tvProfileName, @NonNull TextView tvProfileRole,
      @NonNull TextView tvStoreInfo) {
    this.rootView = rootView;
    this.btnContactUs = btnContactUs;
    this.btnHelpCenter = btnHelpCenter;
    this.btnNotification = btnNotification;
    this.btnPersonalInfo = btnPersonalInfo;
    this.btnSecurity = btnSecurity;
    this.btnSignOut = btnSignOut;
    this.ivProfilePicture = ivProfilePicture;
    this.switchDarkMode = switchDarkMode;
    this.tenantName = tenantName;
    this.tvBaseUrl = tvBaseUrl;
    this.tvDarkModeStatus = tvDarkModeStatus;
    this.tvProfileName = tvProfileName;
    this.tvProfileRole = tvProfileRole;
    this.tvStoreInfo = tvStoreInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching is always false at
    // this step and is done by addView below, so the root is never added to the parent twice.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, each storing its id first, so a null result breaks out with id
    // naming the first missing child. For example, if only switchDarkMode is absent, the seven
    // earlier lookups succeed, id is R.id.switchDarkMode, and the six after it never run.
    missingId: {
      id = R.id.btnContactUs;
      TextView btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.btnHelpCenter;
      TextView btnHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpCenter == null) {
        break missingId;
      }

      id = R.id.btnNotification;
      ImageView btnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification == null) {
        break missingId;
      }

      id = R.id.btnPersonalInfo;
      LinearLayout btnPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnPersonalInfo == null) {
        break missingId;
      }

      id = R.id.btnSecurity;
      LinearLayout btnSecurity = ViewBindings.findChildViewById(rootView, id);
      if (btnSecurity == null) {
        break missingId;
      }

      id = R.id.btnSignOut;
      MaterialButton btnSignOut = ViewBindings.findChildViewById(rootView, id);
      if (btnSignOut == null) {
        break missingId;
      }

      id = R.id.ivProfilePicture;
      ShapeableImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = R.id.switchDarkMode;
      MaterialSwitch switchDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (switchDarkMode == null) {
        break missingId;
      }

      id = R.id.tenantName;
      TextView tenantName = ViewBindings.findChildViewById(rootView, id);
      if (tenantName == null) {
        break missingId;
      }

      // This is the one lookup whose id name differs from its field name. Both the search and any
      // error message use tv_base_url, not tvBaseUrl.
      id = R.id.tv_base_url;
      TextView tvBaseUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseUrl == null) {
        break missingId;
      }

      id = R.id.tvDarkModeStatus;
      TextView tvDarkModeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDarkModeStatus == null) {
        break missingId;
      }

      id = R.id.tvProfileName;
      TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.tvProfileRole;
      TextView tvProfileRole = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileRole == null) {
        break missingId;
      }

      id = R.id.tvStoreInfo;
      TextView tvStoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInfo == null) {
        break missingId;
      }

      // Only reached after all fourteen lookups succeed. rootView is passed as is, with no cast,
      // matching the plain View field.
      return new FragmentProfileBinding(rootView, btnContactUs, btnHelpCenter, btnNotification,
          btnPersonalInfo, btnSecurity, btnSignOut, ivProfilePicture, switchDarkMode, tenantName,
          tvBaseUrl, tvDarkModeStatus, tvProfileName, tvProfileRole, tvStoreInfo);
    }
    // getResourceName maps the saved id to a package:id/entry string for the message. If this view
    // was the first one absent, the message ends in id/tv_base_url.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

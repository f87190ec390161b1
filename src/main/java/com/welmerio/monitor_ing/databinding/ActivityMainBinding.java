/*
 * Gathers the main screen's root, its bottom navigation bar and the frame that hosts fragments
 * into typed fields. inflate builds the tree from R.layout.activity_main and passes the root to
 * bind. bind looks up the two child ids in order and throws, naming the first missing one, if
 * either is absent.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welmerio.monitor_ing.R;

/**
 * Binding for activity_main. The root is also exposed as the field main; fragments are
 * placed in fragment_container and chosen with bottom_navigation.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Same object as rootView, so this field and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout main;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout fragmentContainer,
      @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.fragmentContainer = fragmentContainer;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path can name whichever view was missing.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Not searched for: the root itself is cast, so a root that is not a LinearLayout fails here
      // with a ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityMainBinding((LinearLayout) rootView, bottomNavigation, fragmentContainer,
          main);
    }
    // Reached only by a break; id then names the missing view, and getResourceName gives its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

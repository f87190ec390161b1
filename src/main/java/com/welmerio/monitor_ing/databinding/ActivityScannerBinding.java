/*
 * Gathers the scanner screen's root frame, preview surface, scan frame and laser view into typed
 * fields. inflate builds the tree from R.layout.activity_scanner and passes its root to bind. bind
 * looks up the three child ids in order and returns a binding only if all exist; otherwise it
 * throws with the first missing id's name.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmerio.monitor_ing.R;

/**
 * Binding for activity_scanner: the camera preview surface with the scan frame and its
 * laser line drawn over it.
 */
public final class ActivityScannerBinding implements ViewBinding {
  /**
   * bind casts the given view to FrameLayout, so the layout's root must be one; scannerFrame
   * shares this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout scannerFrame;

  /**
   * Typed as a plain View, so whatever view type the layout uses for this id binds here without a
   * cast.
   */
  @NonNull
  public final View scannerLaser;

  @NonNull
  public final SurfaceView viewFinder;

  private ActivityScannerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout scannerFrame,
      @NonNull View scannerLaser, @NonNull SurfaceView viewFinder) {
    this.rootView = rootView;
    this.scannerFrame = scannerFrame;
    this.scannerLaser = scannerLaser;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only gives layout parameters. Attaching is done by addView when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path can read the id of the lookup that
    // failed.
    int id;
    missingId: {
      id = R.id.scannerFrame;
      FrameLayout scannerFrame = ViewBindings.findChildViewById(rootView, id);
      if (scannerFrame == null) {
        break missingId;
      }

      id = R.id.scannerLaser;
      View scannerLaser = ViewBindings.findChildViewById(rootView, id);
      if (scannerLaser == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      SurfaceView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      return new ActivityScannerBinding((FrameLayout) rootView, scannerFrame, scannerLaser,
          viewFinder);
    }
    // Reached only through a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

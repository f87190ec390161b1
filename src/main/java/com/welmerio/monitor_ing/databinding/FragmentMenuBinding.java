/*
 * Gives typed access to the fragment_menu layout: a FrameLayout root holding four ViewStub
 * placeholders, stubAdmin, stubGudang, stubKasir and stubOwner. The inflate overloads build the
 * tree and pass its root to bind. bind needs all four stubs present before the private constructor
 * runs, and it can also wrap an existing tree.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmerio.monitor_ing.R;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * An inflated ViewStub removes itself from its parent, so these fields keep naming the stubs,
   * not what they inflated. Calling bind again on such a tree fails at that id.
   */
  @NonNull
  public final ViewStub stubAdmin;

  @NonNull
  public final ViewStub stubGudang;

  @NonNull
  public final ViewStub stubKasir;

  @NonNull
  public final ViewStub stubOwner;

  private FragmentMenuBinding(@NonNull FrameLayout rootView, @NonNull ViewStub stubAdmin,
      @NonNull ViewStub stubGudang, @NonNull ViewStub stubKasir, @NonNull ViewStub stubOwner) {
    this.rootView = rootView;
    this.stubAdmin = stubAdmin;
    this.stubGudang = stubGudang;
    this.stubKasir = stubKasir;
    this.stubOwner = stubOwner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach off so layout params still match its type. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Search order is stubAdmin, stubGudang, stubKasir, stubOwner, and id tracks the current one.
    // With stubGudang and stubOwner both missing, the message names stubGudang.
    missingId: {
      id = R.id.stubAdmin;
      ViewStub stubAdmin = ViewBindings.findChildViewById(rootView, id);
      if (stubAdmin == null) {
        break missingId;
      }

      id = R.id.stubGudang;
      ViewStub stubGudang = ViewBindings.findChildViewById(rootView, id);
      if (stubGudang == null) {
        break missingId;
      }

      id = R.id.stubKasir;
      ViewStub stubKasir = ViewBindings.findChildViewById(rootView, id);
      if (stubKasir == null) {
        break missingId;
      }

      id = R.id.stubOwner;
      ViewStub stubOwner = ViewBindings.findChildViewById(rootView, id);
      if (stubOwner == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all four
      // stubs were found.
      return new FragmentMenuBinding((FrameLayout) rootView, stubAdmin, stubGudang, stubKasir,
          stubOwner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

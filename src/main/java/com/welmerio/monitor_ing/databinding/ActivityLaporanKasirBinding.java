/*
 * Gathers the report menu layout's toolbar and three card views into typed fields. inflate builds
 * the tree from R.layout.activity_laporan_kasir and passes its root to bind, and bind can also be
 * called on a tree inflated elsewhere. bind checks the four ids in order and returns a binding
 * only if all are found; otherwise it throws with the name of the first missing id.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.welmerio.monitor_ing.R;

/**
 * Binding for activity_laporan_kasir: the toolbar and the three report cards.
 */
public final class ActivityLaporanKasirBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so the layout's root must be one or bind fails with
   * a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView btnLaporanPembayaran;

  @NonNull
  public final MaterialCardView btnRangkumanOrder;

  @NonNull
  public final MaterialCardView btnRangkumanPenjualan;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityLaporanKasirBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView btnLaporanPembayaran, @NonNull MaterialCardView btnRangkumanOrder,
      @NonNull MaterialCardView btnRangkumanPenjualan, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnLaporanPembayaran = btnLaporanPembayaran;
    this.btnRangkumanOrder = btnRangkumanOrder;
    this.btnRangkumanPenjualan = btnRangkumanPenjualan;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaporanKasirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaporanKasirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attaching happens through
    // addView when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_laporan_kasir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaporanKasirBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return to the error path, leaving id set to the view that
    // was not found.
    missingId: {
      id = R.id.btnLaporanPembayaran;
      MaterialCardView btnLaporanPembayaran = ViewBindings.findChildViewById(rootView, id);
      if (btnLaporanPembayaran == null) {
        break missingId;
      }

      id = R.id.btnRangkumanOrder;
      MaterialCardView btnRangkumanOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnRangkumanOrder == null) {
        break missingId;
      }

      id = R.id.btnRangkumanPenjualan;
      MaterialCardView btnRangkumanPenjualan = ViewBindings.findChildViewById(rootView, id);
      if (btnRangkumanPenjualan == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The three card arguments share one type, so their order must follow the constructor's
      // parameters; a swap would compile and bind the wrong cards.
      return new ActivityLaporanKasirBinding((LinearLayout) rootView, btnLaporanPembayaran,
          btnRangkumanOrder, btnRangkumanPenjualan, toolbar);
    }
    // The message gives the full resource name of the first missing id in lookup order, not of
    // every missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

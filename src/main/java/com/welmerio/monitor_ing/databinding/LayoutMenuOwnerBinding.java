/*
 * Wraps the owner menu layout's view tree and exposes its root and three card views as typed
 * fields. Both inflate overloads build the tree and pass its root to bind. bind looks up each card
 * by ID and either returns a filled binding or throws for the first card it cannot find.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welmerio.monitor_ing.R;

public final class LayoutMenuOwnerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView btnLaporanPembayaran;

  @NonNull
  public final MaterialCardView btnRangkumanOrder;

  @NonNull
  public final MaterialCardView btnRangkumanPenjualan;

  /**
   * Private, so instances come only from bind, and that happens only after all three lookups have
   * returned non-null views.
   */
  private LayoutMenuOwnerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView btnLaporanPembayaran, @NonNull MaterialCardView btnRangkumanOrder,
      @NonNull MaterialCardView btnRangkumanPenjualan) {
    this.rootView = rootView;
    this.btnLaporanPembayaran = btnLaporanPembayaran;
    this.btnRangkumanOrder = btnRangkumanOrder;
    this.btnRangkumanPenjualan = btnRangkumanPenjualan;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflated root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand below, so the returned root
    // is the layout's own root and not the parent; a non-null parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.layout_menu_owner, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call fails with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuOwnerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before searching, so after a break id still holds the view that was
    // not found. For example, if btnLaporanPembayaran exists but btnRangkumanOrder does not, the
    // message names btnRangkumanOrder's resource.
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

      // The cast requires the bound root itself to be a CoordinatorLayout; any other root type
      // fails here with a ClassCastException.
      return new LayoutMenuOwnerBinding((CoordinatorLayout) rootView, btnLaporanPembayaran,
          btnRangkumanOrder, btnRangkumanPenjualan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

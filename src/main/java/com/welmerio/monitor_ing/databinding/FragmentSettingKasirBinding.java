/*
 * Wraps the settings layout R.layout.fragment_setting_kasir in one object that holds typed,
 * non-null references to its CoordinatorLayout root and 31 child views. Callers either let inflate
 * build the view tree or hand an existing tree to bind, and both paths end in bind. bind looks up
 * every id in a fixed order and calls the private constructor only after all of them are found. A
 * layout missing any id, or whose root is not a CoordinatorLayout, gives an exception instead of a
 * partly filled binding.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.welmerio.monitor_ing.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * concrete layout type.
 */
public final class FragmentSettingKasirBinding implements ViewBinding {
  /**
   * Holds the same object bind received, already cast; it stays private and is exposed only
   * through getRoot, whose return type is narrowed to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is final and set once in the constructor from a lookup that bind has already
   * null-checked, so callers can use the fields without null checks for as long as they hold this
   * binding.
   */
  @NonNull
  public final TextView btnAddPrinter;

  @NonNull
  public final LinearLayout btnChooseDesign;

  @NonNull
  public final AppCompatImageButton btnDeleteLogo;

  @NonNull
  public final MaterialButton btnPickLogo;

  @NonNull
  public final MaterialCardView btnRefreshInfo;

  @NonNull
  public final MaterialButton btnSaveFooter;

  @NonNull
  public final MaterialCardView cardFooter;

  @NonNull
  public final MaterialCardView cardPaper58;

  @NonNull
  public final MaterialCardView cardPaper80;

  @NonNull
  public final TextView companyAddress;

  @NonNull
  public final TextView companyCity;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final EditText etFooterStruk;

  @NonNull
  public final ExtendedFloatingActionButton fabSaveSettings;

  @NonNull
  public final ImageView ivLogoPreview;

  @NonNull
  public final ImageView ivShowDefaultProduk;

  @NonNull
  public final ImageView ivShowDesigm;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final FrameLayout loadingOverlay;

  @NonNull
  public final RecyclerView rvSavedPrinters;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialSwitch switchAutoPrint;

  @NonNull
  public final MaterialSwitch switchGroupCustomer;

  @NonNull
  public final MaterialSwitch switchShowPrice;

  @NonNull
  public final MaterialSwitch switchSignature;

  @NonNull
  public final TextView tvDefaultCustomer;

  @NonNull
  public final TextView tvDefaultDepartement;

  @NonNull
  public final TextView tvDefaultDivisi;

  @NonNull
  public final TextView tvDefaultSalesman;

  @NonNull
  public final TextView tvDefaultSupplier;

  @NonNull
  public final TextView tvSelectedDesignName;

  /**
   * Private, so bind is the only way to create an instance. It copies each argument into its field
   * one to one and checks nothing itself, relying on bind for the non-null guarantee.
   */
  private FragmentSettingKasirBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnAddPrinter, @NonNull LinearLayout btnChooseDesign,
      @NonNull AppCompatImageButton btnDeleteLogo, @NonNull MaterialButton btnPickLogo,
      @NonNull MaterialCardView btnRefreshInfo, @NonNull MaterialButton btnSaveFooter,
      @NonNull MaterialCardView cardFooter, @NonNull MaterialCardView cardPaper58,
      @NonNull MaterialCardView cardPaper80, @NonNull TextView companyAddress,
      @NonNull TextView companyCity, @NonNull TextView companyName, @NonNull EditText etFooterStruk,
      @NonNull ExtendedFloatingActionButton fabSaveSettings, @NonNull ImageView ivLogoPreview,
      @NonNull ImageView ivShowDefaultProduk, @NonNull ImageView ivShowDesigm,
      @NonNull LinearLayout llGroup, @NonNull FrameLayout loadingOverlay,
      @NonNull RecyclerView rvSavedPrinters, @NonNull NestedScrollView scrollView,
      @NonNull MaterialSwitch switchAutoPrint, @NonNull MaterialSwitch switchGroupCustomer,
      @NonNull MaterialSwitch switchShowPrice, @NonNull MaterialSwitch switchSignature,
      @NonNull TextView tvDefaultCustomer, @NonNull TextView tvDefaultDepartement,
      @NonNull TextView tvDefaultDivisi, @NonNull TextView tvDefaultSalesman,
      @NonNull TextView tvDefaultSupplier, @NonNull TextView tvSelectedDesignName) {
    this.rootView = rootView;
    this.btnAddPrinter = btnAddPrinter;
    this.btnChooseDesign = btnChooseDesign;
    this.btnDeleteLogo = btnDeleteLogo;
    this.btnPickLogo = btnPickLogo;
    this.btnRefreshInfo = btnRefreshInfo;
    this.btnSaveFooter = btnSaveFooter;
    this.cardFooter = cardFooter;
    this.cardPaper58 = cardPaper58;
    this.cardPaper80 = cardPaper80;
    this.companyAddress = companyAddress;
    this.companyCity = companyCity;
    this.companyName = companyName;
    this.etFooterStruk = etFooterStruk;
    this.fabSaveSettings = fabSaveSettings;
    this.ivLogoPreview = ivLogoPreview;
    this.ivShowDefaultProduk = ivShowDefaultProduk;
    this.ivShowDesigm = ivShowDesigm;
    this.llGroup = llGroup;
    this.loadingOverlay = loadingOverlay;
    this.rvSavedPrinters = rvSavedPrinters;
    this.scrollView = scrollView;
    this.switchAutoPrint = switchAutoPrint;
    this.switchGroupCustomer = switchGroupCustomer;
    this.switchShowPrice = switchShowPrice;
    this.switchSignature = switchSignature;
    this.tvDefaultCustomer = tvDefaultCustomer;
    this.tvDefaultDepartement = tvDefaultDepartement;
    this.tvDefaultDivisi = tvDefaultDivisi;
    this.tvDefaultSalesman = tvDefaultSalesman;
    this.tvDefaultSupplier = tvDefaultSupplier;
    this.tvSelectedDesignName = tvSelectedDesignName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater has no ViewGroup to build
   * LayoutParams from, so the root's layout_ attributes are not applied until the view is added
   * somewhere with its own params.
   */
  @NonNull
  public static FragmentSettingKasirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingKasirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches separately below, so the parent here only supplies the
    // root's LayoutParams. The method then returns the inflated root itself, not the parent that
    // LayoutInflater.inflate returns when told to attach.
    View root = inflater.inflate(R.layout.fragment_setting_kasir, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout that lacks a required id fails at inflation time
    // rather than on first use of the view.
    return bind(root);
  }

  /**
   * Accepts any View, but the final cast requires a CoordinatorLayout; a root of another type
   * raises ClassCastException only after all child lookups have passed.
   */
  @NonNull
  public static FragmentSettingKasirBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Every path that finds all views returns inside this labelled block, so the code after it
    // runs only through a break, with id still holding the id that failed.
    missingId: {
      // id is reassigned before each lookup so that, on a break, it names exactly the view that
      // was not found. Lookups run in field declaration order, so when several views are absent
      // the first one in that order is reported.
      id = R.id.btnAddPrinter;
      // A null result means no view with this id exists under rootView. The generic return type
      // lets the result land in a TextView without a written cast, so a view with this id but
      // another class fails here with ClassCastException.
      TextView btnAddPrinter = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPrinter == null) {
        break missingId;
      }

      id = R.id.btnChooseDesign;
      LinearLayout btnChooseDesign = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseDesign == null) {
        break missingId;
      }

      id = R.id.btnDeleteLogo;
      AppCompatImageButton btnDeleteLogo = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteLogo == null) {
        break missingId;
      }

      id = R.id.btnPickLogo;
      MaterialButton btnPickLogo = ViewBindings.findChildViewById(rootView, id);
      if (btnPickLogo == null) {
        break missingId;
      }

      id = R.id.btnRefreshInfo;
      MaterialCardView btnRefreshInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshInfo == null) {
        break missingId;
      }

      id = R.id.btnSaveFooter;
      MaterialButton btnSaveFooter = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveFooter == null) {
        break missingId;
      }

      id = R.id.cardFooter;
      MaterialCardView cardFooter = ViewBindings.findChildViewById(rootView, id);
      if (cardFooter == null) {
        break missingId;
      }

      id = R.id.cardPaper58;
      MaterialCardView cardPaper58 = ViewBindings.findChildViewById(rootView, id);
      if (cardPaper58 == null) {
        break missingId;
      }

      id = R.id.cardPaper80;
      MaterialCardView cardPaper80 = ViewBindings.findChildViewById(rootView, id);
      if (cardPaper80 == null) {
        break missingId;
      }

      id = R.id.companyAddress;
      TextView companyAddress = ViewBindings.findChildViewById(rootView, id);
      if (companyAddress == null) {
        break missingId;
      }

      id = R.id.companyCity;
      TextView companyCity = ViewBindings.findChildViewById(rootView, id);
      if (companyCity == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.etFooterStruk;
      EditText etFooterStruk = ViewBindings.findChildViewById(rootView, id);
      if (etFooterStruk == null) {
        break missingId;
      }

      id = R.id.fabSaveSettings;
      ExtendedFloatingActionButton fabSaveSettings = ViewBindings.findChildViewById(rootView, id);
      if (fabSaveSettings == null) {
        break missingId;
      }

      id = R.id.ivLogoPreview;
      ImageView ivLogoPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoPreview == null) {
        break missingId;
      }

      id = R.id.ivShowDefaultProduk;
      ImageView ivShowDefaultProduk = ViewBindings.findChildViewById(rootView, id);
      if (ivShowDefaultProduk == null) {
        break missingId;
      }

      id = R.id.ivShowDesigm;
      ImageView ivShowDesigm = ViewBindings.findChildViewById(rootView, id);
      if (ivShowDesigm == null) {
        break missingId;
      }

      id = R.id.llGroup;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.rvSavedPrinters;
      RecyclerView rvSavedPrinters = ViewBindings.findChildViewById(rootView, id);
      if (rvSavedPrinters == null) {
        break missingId;
      }

      // This NestedScrollView is a child found by id and is a different view from the
      // CoordinatorLayout root.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switchAutoPrint;
      MaterialSwitch switchAutoPrint = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoPrint == null) {
        break missingId;
      }

      id = R.id.switchGroupCustomer;
      MaterialSwitch switchGroupCustomer = ViewBindings.findChildViewById(rootView, id);
      if (switchGroupCustomer == null) {
        break missingId;
      }

      id = R.id.switchShowPrice;
      MaterialSwitch switchShowPrice = ViewBindings.findChildViewById(rootView, id);
      if (switchShowPrice == null) {
        break missingId;
      }

      id = R.id.switchSignature;
      MaterialSwitch switchSignature = ViewBindings.findChildViewById(rootView, id);
      if (switchSignature == null) {
        break missingId;
      }

      id = R.id.tvDefaultCustomer;
      TextView tvDefaultCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultCustomer == null) {
        break missingId;
      }

      id = R.id.tvDefaultDepartement;
      TextView tvDefaultDepartement = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultDepartement == null) {
        break missingId;
      }

      id = R.id.tvDefaultDivisi;
      TextView tvDefaultDivisi = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultDivisi == null) {
        break missingId;
      }

      id = R.id.tvDefaultSalesman;
      TextView tvDefaultSalesman = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultSalesman == null) {
        break missingId;
      }

      // Example: if the layout lacks only tvDefaultSupplier, the first 29 lookups succeed and this
      // check breaks out with id = R.id.tvDefaultSupplier. The error then names a resource ending
      // in id/tvDefaultSupplier.
      id = R.id.tvDefaultSupplier;
      TextView tvDefaultSupplier = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultSupplier == null) {
        break missingId;
      }

      id = R.id.tvSelectedDesignName;
      TextView tvSelectedDesignName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDesignName == null) {
        break missingId;
      }

      // Reached only when all 31 lookups found a view; the cast here is the one point where the
      // root's type is checked.
      return new FragmentSettingKasirBinding((CoordinatorLayout) rootView, btnAddPrinter,
          btnChooseDesign, btnDeleteLogo, btnPickLogo, btnRefreshInfo, btnSaveFooter, cardFooter,
          cardPaper58, cardPaper80, companyAddress, companyCity, companyName, etFooterStruk,
          fabSaveSettings, ivLogoPreview, ivShowDefaultProduk, ivShowDesigm, llGroup, loadingOverlay,
          rvSavedPrinters, scrollView, switchAutoPrint, switchGroupCustomer, switchShowPrice,
          switchSignature, tvDefaultCustomer, tvDefaultDepartement, tvDefaultDivisi,
          tvDefaultSalesman, tvDefaultSupplier, tvSelectedDesignName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws at bind time with the missing view's name, so no binding is ever built while one of
    // its non-null fields is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

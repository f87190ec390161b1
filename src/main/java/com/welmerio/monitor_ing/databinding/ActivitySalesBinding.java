/*
 * Holds typed references to the views of the activity_sales layout so callers reach them as fields
 * instead of looking up ids again. Either inflate overload builds the layout and hands its root to
 * bind. bind looks up every id under that root and throws a NullPointerException naming the first
 * required view that is absent; otherwise it builds one instance through the private constructor.
 * Ten fields are nullable and keep whatever the lookup returned, so callers must check them before
 * use; every other field is non-null once bind returns.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.welmerio.monitor_ing.R;

public final class ActivitySalesBinding implements ViewBinding {
  /**
   * The same view passed to bind, kept as a plain View, so bind accepts any root type and never
   * casts it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClearFilter;

  /**
   * Typed as plain View rather than a button class, so callers get only View methods such as click
   * listeners unless they cast.
   */
  @NonNull
  public final View btnFilter;

  @NonNull
  public final MaterialButton btnReviewPay;

  @NonNull
  public final ImageView btnScanBarcode;

  @NonNull
  public final MaterialCardView cardActiveFilter;

  /**
   * Plain View type, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View cardCustomerInfo;

  /**
   * Nullable: bind stores the lookup result without checking it, so this is null when the root has
   * no view with this id.
   */
  @Nullable
  public final MaterialCardView cardSelectCustomer;

  /**
   * Nullable like the other optional views; read its text only after a null check.
   */
  @Nullable
  public final TextInputEditText etDiscountPercent;

  /**
   * Nullable; bind never rejects a root that lacks this field.
   */
  @Nullable
  public final TextInputEditText etDiscountValue;

  @NonNull
  public final EditText etSearchProduct;

  /**
   * Nullable; null whenever the bound hierarchy has no view with this id.
   */
  @Nullable
  public final MaterialCardView layoutBottomCart;

  /**
   * Nullable; a scroll position set through it must first check that it exists.
   */
  @Nullable
  public final NestedScrollView nestedScrollView;

  /**
   * Nullable, so showing or hiding loading state needs a null check first.
   */
  @Nullable
  public final ProgressBar progressBarProducts;

  /**
   * Nullable, unlike rvProducts, which bind requires.
   */
  @Nullable
  public final RecyclerView rvBottomSheetCart;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final AutoCompleteTextView spinnerCustomer;

  @NonNull
  public final AutoCompleteTextView spinnerCustomerGroup;

  /**
   * Plain View type; any text-input-specific calls need a cast.
   */
  @NonNull
  public final View tilCustomer;

  /**
   * Plain View type, like tilCustomer.
   */
  @NonNull
  public final View tilCustomerGroup;

  @NonNull
  public final TextView tvActiveCustomerName;

  @NonNull
  public final TextView tvActiveFilterText;

  /**
   * Nullable; the cart count and both total fields below may each be absent independently.
   */
  @Nullable
  public final TextView tvCartItemsCount;

  @Nullable
  public final TextView tvCartTotal;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvCustomerPriceLevel;

  @Nullable
  public final TextView tvGrandTotal;

  @NonNull
  public final TextView tvLimitedCustomer;

  @NonNull
  public final TextView tvPiutang;

  /**
   * Private so that instances come only from bind, which has already confirmed every argument
   * marked NonNull; the constructor only stores the references.
   */
  private ActivitySalesBinding(@NonNull View rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnClearFilter, @NonNull View btnFilter,
      @NonNull MaterialButton btnReviewPay, @NonNull ImageView btnScanBarcode,
      @NonNull MaterialCardView cardActiveFilter, @NonNull View cardCustomerInfo,
      @Nullable MaterialCardView cardSelectCustomer, @Nullable TextInputEditText etDiscountPercent,
      @Nullable TextInputEditText etDiscountValue, @NonNull EditText etSearchProduct,
      @Nullable MaterialCardView layoutBottomCart, @Nullable NestedScrollView nestedScrollView,
      @Nullable ProgressBar progressBarProducts, @Nullable RecyclerView rvBottomSheetCart,
      @NonNull RecyclerView rvProducts, @NonNull AutoCompleteTextView spinnerCustomer,
      @NonNull AutoCompleteTextView spinnerCustomerGroup, @NonNull View tilCustomer,
      @NonNull View tilCustomerGroup, @NonNull TextView tvActiveCustomerName,
      @NonNull TextView tvActiveFilterText, @Nullable TextView tvCartItemsCount,
      @Nullable TextView tvCartTotal, @NonNull TextView tvCustomerAddress,
      @NonNull TextView tvCustomerPriceLevel, @Nullable TextView tvGrandTotal,
      @NonNull TextView tvLimitedCustomer, @NonNull TextView tvPiutang) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClearFilter = btnClearFilter;
    this.btnFilter = btnFilter;
    this.btnReviewPay = btnReviewPay;
    this.btnScanBarcode = btnScanBarcode;
    this.cardActiveFilter = cardActiveFilter;
    this.cardCustomerInfo = cardCustomerInfo;
    this.cardSelectCustomer = cardSelectCustomer;
    this.etDiscountPercent = etDiscountPercent;
    this.etDiscountValue = etDiscountValue;
    this.etSearchProduct = etSearchProduct;
    this.layoutBottomCart = layoutBottomCart;
    this.nestedScrollView = nestedScrollView;
    this.progressBarProducts = progressBarProducts;
    this.rvBottomSheetCart = rvBottomSheetCart;
    this.rvProducts = rvProducts;
    this.spinnerCustomer = spinnerCustomer;
    this.spinnerCustomerGroup = spinnerCustomerGroup;
    this.tilCustomer = tilCustomer;
    this.tilCustomerGroup = tilCustomerGroup;
    this.tvActiveCustomerName = tvActiveCustomerName;
    this.tvActiveFilterText = tvActiveFilterText;
    this.tvCartItemsCount = tvCartItemsCount;
    this.tvCartTotal = tvCartTotal;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerPriceLevel = tvCustomerPriceLevel;
    this.tvGrandTotal = tvGrandTotal;
    this.tvLimitedCustomer = tvLimitedCustomer;
    this.tvPiutang = tvPiutang;
  }

  /**
   * Returns the exact object bind received, not a copy or a re-lookup.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is created detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivitySalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static ActivitySalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new layout root itself rather than parent,
    // which is what bind needs; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_sales, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, gives the same tree as attaching during inflation while
      // keeping root as the value passed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up views in field order; the order decides only which id is reported when several
   * required views are missing.
   */
  @NonNull
  public static ActivitySalesBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message;
    // optional views may be absent in some layout variants and stay null.
    int id;
    missingId: {
      // id is overwritten before each lookup, so at a break it holds the id just tried; for
      // example, if btnBack is found but btnClearFilter is not, the message names btnClearFilter
      // and no later ids are searched.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClearFilter;
      ImageView btnClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnClearFilter == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      View btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btnReviewPay;
      MaterialButton btnReviewPay = ViewBindings.findChildViewById(rootView, id);
      if (btnReviewPay == null) {
        break missingId;
      }

      id = R.id.btnScanBarcode;
      ImageView btnScanBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btnScanBarcode == null) {
        break missingId;
      }

      id = R.id.cardActiveFilter;
      MaterialCardView cardActiveFilter = ViewBindings.findChildViewById(rootView, id);
      if (cardActiveFilter == null) {
        break missingId;
      }

      id = R.id.cardCustomerInfo;
      View cardCustomerInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardCustomerInfo == null) {
        break missingId;
      }

      // Optional lookups also assign id but never break, so the next required lookup overwrites id
      // before any break could report it.
      id = R.id.cardSelectCustomer;
      MaterialCardView cardSelectCustomer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.etDiscountPercent;
      TextInputEditText etDiscountPercent = ViewBindings.findChildViewById(rootView, id);

      id = R.id.etDiscountValue;
      TextInputEditText etDiscountValue = ViewBindings.findChildViewById(rootView, id);

      id = R.id.etSearchProduct;
      EditText etSearchProduct = ViewBindings.findChildViewById(rootView, id);
      if (etSearchProduct == null) {
        break missingId;
      }

      id = R.id.layoutBottomCart;
      MaterialCardView layoutBottomCart = ViewBindings.findChildViewById(rootView, id);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.progressBarProducts;
      ProgressBar progressBarProducts = ViewBindings.findChildViewById(rootView, id);

      id = R.id.rvBottomSheetCart;
      RecyclerView rvBottomSheetCart = ViewBindings.findChildViewById(rootView, id);

      // Required even though rvBottomSheetCart above is optional; a missing rvProducts stops bind
      // here.
      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.spinnerCustomer;
      AutoCompleteTextView spinnerCustomer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCustomer == null) {
        break missingId;
      }

      id = R.id.spinnerCustomerGroup;
      AutoCompleteTextView spinnerCustomerGroup = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCustomerGroup == null) {
        break missingId;
      }

      id = R.id.tilCustomer;
      View tilCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tilCustomer == null) {
        break missingId;
      }

      id = R.id.tilCustomerGroup;
      View tilCustomerGroup = ViewBindings.findChildViewById(rootView, id);
      if (tilCustomerGroup == null) {
        break missingId;
      }

      id = R.id.tvActiveCustomerName;
      TextView tvActiveCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveCustomerName == null) {
        break missingId;
      }

      id = R.id.tvActiveFilterText;
      TextView tvActiveFilterText = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveFilterText == null) {
        break missingId;
      }

      // Three optional text views in a row; none of them can end the block.
      id = R.id.tvCartItemsCount;
      TextView tvCartItemsCount = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvCartTotal;
      TextView tvCartTotal = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvCustomerAddress;
      TextView tvCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddress == null) {
        break missingId;
      }

      id = R.id.tvCustomerPriceLevel;
      TextView tvCustomerPriceLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerPriceLevel == null) {
        break missingId;
      }

      id = R.id.tvGrandTotal;
      TextView tvGrandTotal = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvLimitedCustomer;
      TextView tvLimitedCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedCustomer == null) {
        break missingId;
      }

      id = R.id.tvPiutang;
      TextView tvPiutang = ViewBindings.findChildViewById(rootView, id);
      if (tvPiutang == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded; optional views are passed on as found,
      // possibly null.
      return new ActivitySalesBinding(rootView, btnBack, btnClearFilter, btnFilter, btnReviewPay,
          btnScanBarcode, cardActiveFilter, cardCustomerInfo, cardSelectCustomer, etDiscountPercent,
          etDiscountValue, etSearchProduct, layoutBottomCart, nestedScrollView, progressBarProducts,
          rvBottomSheetCart, rvProducts, spinnerCustomer, spinnerCustomerGroup, tilCustomer,
          tilCustomerGroup, tvActiveCustomerName, tvActiveFilterText, tvCartItemsCount, tvCartTotal,
          tvCustomerAddress, tvCustomerPriceLevel, tvGrandTotal, tvLimitedCustomer, tvPiutang);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing a required id therefore fails at bind time instead of at first use of the
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

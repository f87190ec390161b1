/*
 * Wraps the view tree of the sales order screen and gives typed access to its child views by id.
 * inflate builds the tree from R.layout.activity_sales_order and hands its root to bind; callers
 * can also call bind directly on a tree built elsewhere. bind looks up each id under the root. The
 * 19 required views must all be present or the call throws, while the 10 optional ones are looked
 * up without checks and stay null when the layout has no view with that id. All fields are final
 * and set once in the constructor, so an instance always describes the single tree it was bound
 * to.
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

/**
 * Instances come only from bind, through the private constructor, so any instance a caller holds
 * has already passed every required-view check.
 */
public final class ActivitySalesOrderBinding implements ViewBinding {
  /**
   * Kept as a plain View, so bind accepts a root of any type without casting it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClearFilter;

  /**
   * Typed as View rather than a specific widget, so code needing widget-specific methods has to
   * cast it.
   */
  @NonNull
  public final View btnFilter;

  @NonNull
  public final MaterialButton btnReviewPay;

  @NonNull
  public final ImageView btnScanBarcode;

  @NonNull
  public final MaterialCardView cardActiveFilter;

  @NonNull
  public final View cardCustomer;

  @NonNull
  public final View cardCustomerGroup;

  @NonNull
  public final View cardCustomerInfo;

  /**
   * Optional: bind does not check this lookup, so the field is null whenever the bound tree has no
   * cardSelectCustomer id, and callers must null-check it before use.
   */
  @Nullable
  public final MaterialCardView cardSelectCustomer;

  @Nullable
  public final TextInputEditText etDiscountPercent;

  @Nullable
  public final TextInputEditText etDiscountValue;

  @NonNull
  public final EditText etSearchProduct;

  /**
   * Optional; null if the bound tree has no layoutBottomCart, even though the related cart views
   * may be present independently.
   */
  @Nullable
  public final MaterialCardView layoutBottomCart;

  @Nullable
  public final NestedScrollView nestedScrollView;

  @Nullable
  public final ProgressBar progressBarProducts;

  @Nullable
  public final RecyclerView rvBottomSheetCart;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final AutoCompleteTextView spinnerCustomer;

  @NonNull
  public final AutoCompleteTextView spinnerCustomerGroup;

  @NonNull
  public final TextView tvActiveCustomerName;

  @NonNull
  public final TextView tvActiveFilterText;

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
   * Stores the views exactly as bind found them, including nulls for the optional ones, and checks
   * nothing itself.
   */
  private ActivitySalesOrderBinding(@NonNull View rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnClearFilter, @NonNull View btnFilter,
      @NonNull MaterialButton btnReviewPay, @NonNull ImageView btnScanBarcode,
      @NonNull MaterialCardView cardActiveFilter, @NonNull View cardCustomer,
      @NonNull View cardCustomerGroup, @NonNull View cardCustomerInfo,
      @Nullable MaterialCardView cardSelectCustomer, @Nullable TextInputEditText etDiscountPercent,
      @Nullable TextInputEditText etDiscountValue, @NonNull EditText etSearchProduct,
      @Nullable MaterialCardView layoutBottomCart, @Nullable NestedScrollView nestedScrollView,
      @Nullable ProgressBar progressBarProducts, @Nullable RecyclerView rvBottomSheetCart,
      @NonNull RecyclerView rvProducts, @NonNull AutoCompleteTextView spinnerCustomer,
      @NonNull AutoCompleteTextView spinnerCustomerGroup, @NonNull TextView tvActiveCustomerName,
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
    this.cardCustomer = cardCustomer;
    this.cardCustomerGroup = cardCustomerGroup;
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
   * Returns the same view that was passed to bind; after inflate this is the layout root, not the
   * parent it may have been added to.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the inflater does not create layout
   * params for the root, and nothing is attached.
   */
  @NonNull
  public static ActivitySalesOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the inflater returns the layout root itself rather than
   * the parent. A non-null parent still supplies layout params for that root.
   */
  @NonNull
  public static ActivitySalesOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sales_order, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The root is added before bind runs, so it stays in the parent even if bind then
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds views anywhere under rootView via ViewBindings.findChildViewById, in a fixed order. It
   * either returns a complete binding or throws on the first required id it cannot find.
   */
  @NonNull
  public static ActivitySalesOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    // break skips the return and falls through to the error code below. At that point id still
    // holds the id being checked when the lookup failed.
    missingId: {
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

      id = R.id.cardCustomer;
      View cardCustomer = ViewBindings.findChildViewById(rootView, id);
      if (cardCustomer == null) {
        break missingId;
      }

      id = R.id.cardCustomerGroup;
      View cardCustomerGroup = ViewBindings.findChildViewById(rootView, id);
      if (cardCustomerGroup == null) {
        break missingId;
      }

      id = R.id.cardCustomerInfo;
      View cardCustomerInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardCustomerInfo == null) {
        break missingId;
      }

      // Optional lookups pass the id inline instead of assigning it to id, so a miss neither
      // breaks out nor changes the id later reported. For example, a missing cardSelectCustomer
      // leaves that field null and binding continues, whereas a missing etSearchProduct sets id to
      // R.id.etSearchProduct and the exception names it.
      MaterialCardView cardSelectCustomer = ViewBindings.findChildViewById(rootView,
          R.id.cardSelectCustomer);

      TextInputEditText etDiscountPercent = ViewBindings.findChildViewById(rootView,
          R.id.etDiscountPercent);

      TextInputEditText etDiscountValue = ViewBindings.findChildViewById(rootView,
          R.id.etDiscountValue);

      id = R.id.etSearchProduct;
      EditText etSearchProduct = ViewBindings.findChildViewById(rootView, id);
      if (etSearchProduct == null) {
        break missingId;
      }

      MaterialCardView layoutBottomCart = ViewBindings.findChildViewById(rootView,
          R.id.layoutBottomCart);

      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView,
          R.id.nestedScrollView);

      ProgressBar progressBarProducts = ViewBindings.findChildViewById(rootView,
          R.id.progressBarProducts);

      RecyclerView rvBottomSheetCart = ViewBindings.findChildViewById(rootView,
          R.id.rvBottomSheetCart);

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

      TextView tvCartItemsCount = ViewBindings.findChildViewById(rootView, R.id.tvCartItemsCount);

      TextView tvCartTotal = ViewBindings.findChildViewById(rootView, R.id.tvCartTotal);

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

      TextView tvGrandTotal = ViewBindings.findChildViewById(rootView, R.id.tvGrandTotal);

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

      // Reached only when every required lookup returned a view; the 10 optional arguments may
      // still be null.
      return new ActivitySalesOrderBinding(rootView, btnBack, btnClearFilter, btnFilter,
          btnReviewPay, btnScanBarcode, cardActiveFilter, cardCustomer, cardCustomerGroup,
          cardCustomerInfo, cardSelectCustomer, etDiscountPercent, etDiscountValue, etSearchProduct,
          layoutBottomCart, nestedScrollView, progressBarProducts, rvBottomSheetCart, rvProducts,
          spinnerCustomer, spinnerCustomerGroup, tvActiveCustomerName, tvActiveFilterText,
          tvCartItemsCount, tvCartTotal, tvCustomerAddress, tvCustomerPriceLevel, tvGrandTotal,
          tvLimitedCustomer, tvPiutang);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form, so a message ends
    // in something like id/btnBack rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying that resource name, not by
    // returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

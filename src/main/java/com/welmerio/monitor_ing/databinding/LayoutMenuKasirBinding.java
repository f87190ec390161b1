/*
 * Binds the kasir menu layout under a NestedScrollView root: a brand card with title and subtitle,
 * three LinearLayout containers and eight included menu items. Each item is found by id like any
 * other view, then wrapped by passing it to the bind method of ItemMenuMerchantPremiumBinding
 * (three items) or ItemMenuMerchantBinding (five items). Callers therefore reach an item through
 * its nested binding. bind checks views in a fixed order and throws naming the first missing id;
 * the root is cast only after every lookup succeeds.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welmerio.monitor_ing.R;

public final class LayoutMenuKasirBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCardView cardBrand;

  /**
   * A nested binding, not a view; it is built from the view found under R.id.itemCustomerData, and
   * each other item field is built the same way from its own id.
   */
  @NonNull
  public final ItemMenuMerchantPremiumBinding itemCustomerData;

  @NonNull
  public final ItemMenuMerchantBinding itemDirectSale;

  @NonNull
  public final ItemMenuMerchantPremiumBinding itemExpenseInput;

  @NonNull
  public final ItemMenuMerchantBinding itemOrderHistory;

  @NonNull
  public final ItemMenuMerchantPremiumBinding itemReceivables;

  @NonNull
  public final ItemMenuMerchantBinding itemReport;

  @NonNull
  public final ItemMenuMerchantBinding itemSalesOrder;

  @NonNull
  public final ItemMenuMerchantBinding itemSalesReturn;

  @NonNull
  public final LinearLayout llPremiumHeader;

  @NonNull
  public final LinearLayout llPremiumMenu;

  @NonNull
  public final LinearLayout llRegularMenu;

  @NonNull
  public final TextView tvBrandSubTitle;

  @NonNull
  public final TextView tvBrandTitle;

  /**
   * Private, so instances come only from bind, after all fourteen fields have been resolved.
   */
  private LayoutMenuKasirBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView cardBrand,
      @NonNull ItemMenuMerchantPremiumBinding itemCustomerData,
      @NonNull ItemMenuMerchantBinding itemDirectSale,
      @NonNull ItemMenuMerchantPremiumBinding itemExpenseInput,
      @NonNull ItemMenuMerchantBinding itemOrderHistory,
      @NonNull ItemMenuMerchantPremiumBinding itemReceivables,
      @NonNull ItemMenuMerchantBinding itemReport, @NonNull ItemMenuMerchantBinding itemSalesOrder,
      @NonNull ItemMenuMerchantBinding itemSalesReturn, @NonNull LinearLayout llPremiumHeader,
      @NonNull LinearLayout llPremiumMenu, @NonNull LinearLayout llRegularMenu,
      @NonNull TextView tvBrandSubTitle, @NonNull TextView tvBrandTitle) {
    this.rootView = rootView;
    this.cardBrand = cardBrand;
    this.itemCustomerData = itemCustomerData;
    this.itemDirectSale = itemDirectSale;
    this.itemExpenseInput = itemExpenseInput;
    this.itemOrderHistory = itemOrderHistory;
    this.itemReceivables = itemReceivables;
    this.itemReport = itemReport;
    this.itemSalesOrder = itemSalesOrder;
    this.itemSalesReturn = itemSalesReturn;
    this.llPremiumHeader = llPremiumHeader;
    this.llPremiumMenu = llPremiumMenu;
    this.llRegularMenu = llRegularMenu;
    this.tvBrandSubTitle = tvBrandSubTitle;
    this.tvBrandTitle = tvBrandTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuKasirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuKasirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so root is the NestedScrollView itself, which bind casts. When
    // attachToParent is true the view is added to parent by hand, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_menu_kasir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuKasirBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, including the item lookups, so a break out of this block
    // reports the exact missing view. For example, if itemDirectSale is absent, itemCustomerData
    // has already been found and bound, and id is R.id.itemDirectSale.
    missingId: {
      id = R.id.cardBrand;
      MaterialCardView cardBrand = ViewBindings.findChildViewById(rootView, id);
      if (cardBrand == null) {
        break missingId;
      }

      id = R.id.itemCustomerData;
      View itemCustomerData = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomerData == null) {
        break missingId;
      }
      // Runs right after this item's null check and before the next lookup, so a nested bind is
      // never handed null. It is called with the item's found view, and what it checks inside that
      // view is up to that class.
      ItemMenuMerchantPremiumBinding binditemCustomerData = ItemMenuMerchantPremiumBinding.bind(itemCustomerData);

      id = R.id.itemDirectSale;
      View itemDirectSale = ViewBindings.findChildViewById(rootView, id);
      if (itemDirectSale == null) {
        break missingId;
      }
      // ItemMenuMerchantBinding is used for this item and the four other regular items. Only
      // itemCustomerData, itemExpenseInput and itemReceivables use ItemMenuMerchantPremiumBinding.
      ItemMenuMerchantBinding binditemDirectSale = ItemMenuMerchantBinding.bind(itemDirectSale);

      id = R.id.itemExpenseInput;
      View itemExpenseInput = ViewBindings.findChildViewById(rootView, id);
      if (itemExpenseInput == null) {
        break missingId;
      }
      ItemMenuMerchantPremiumBinding binditemExpenseInput = ItemMenuMerchantPremiumBinding.bind(itemExpenseInput);

      id = R.id.itemOrderHistory;
      View itemOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderHistory == null) {
        break missingId;
      }
      ItemMenuMerchantBinding binditemOrderHistory = ItemMenuMerchantBinding.bind(itemOrderHistory);

      id = R.id.itemReceivables;
      View itemReceivables = ViewBindings.findChildViewById(rootView, id);
      if (itemReceivables == null) {
        break missingId;
      }
      ItemMenuMerchantPremiumBinding binditemReceivables = ItemMenuMerchantPremiumBinding.bind(itemReceivables);

      id = R.id.itemReport;
      View itemReport = ViewBindings.findChildViewById(rootView, id);
      if (itemReport == null) {
        break missingId;
      }
      ItemMenuMerchantBinding binditemReport = ItemMenuMerchantBinding.bind(itemReport);

      id = R.id.itemSalesOrder;
      View itemSalesOrder = ViewBindings.findChildViewById(rootView, id);
      if (itemSalesOrder == null) {
        break missingId;
      }
      ItemMenuMerchantBinding binditemSalesOrder = ItemMenuMerchantBinding.bind(itemSalesOrder);

      id = R.id.itemSalesReturn;
      View itemSalesReturn = ViewBindings.findChildViewById(rootView, id);
      if (itemSalesReturn == null) {
        break missingId;
      }
      ItemMenuMerchantBinding binditemSalesReturn = ItemMenuMerchantBinding.bind(itemSalesReturn);

      // From here on the lookups are plain views again; a missing container or text view reports
      // through the same id-based message.
      id = R.id.llPremiumHeader;
      LinearLayout llPremiumHeader = ViewBindings.findChildViewById(rootView, id);
      if (llPremiumHeader == null) {
        break missingId;
      }

      id = R.id.llPremiumMenu;
      LinearLayout llPremiumMenu = ViewBindings.findChildViewById(rootView, id);
      if (llPremiumMenu == null) {
        break missingId;
      }

      id = R.id.llRegularMenu;
      LinearLayout llRegularMenu = ViewBindings.findChildViewById(rootView, id);
      if (llRegularMenu == null) {
        break missingId;
      }

      id = R.id.tvBrandSubTitle;
      TextView tvBrandSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandSubTitle == null) {
        break missingId;
      }

      id = R.id.tvBrandTitle;
      TextView tvBrandTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups and eight nested binds complete. The
      // NestedScrollView cast throws ClassCastException for a root of any other type.
      return new LayoutMenuKasirBinding((NestedScrollView) rootView, cardBrand,
          binditemCustomerData, binditemDirectSale, binditemExpenseInput, binditemOrderHistory,
          binditemReceivables, binditemReport, binditemSalesOrder, binditemSalesReturn,
          llPremiumHeader, llPremiumMenu, llRegularMenu, tvBrandSubTitle, tvBrandTitle);
    }
    // id still holds the value set just before the failed lookup, so getResourceName yields that
    // view's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

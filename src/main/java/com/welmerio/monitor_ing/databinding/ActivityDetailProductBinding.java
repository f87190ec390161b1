/*
 * Binds the activity_detail_product layout to twenty-four typed fields. Fourteen of them are
 * themselves bindings for included sub-layouts: ten use ItemPriceGridBinding (seven price tiers
 * and three grosir entries) and four use ItemDetailInfoMiniBinding. Both inflate overloads end in
 * bind, which looks up each id under the root in a fixed order. Plain views are stored as found,
 * while each included view is passed at once to its own binding class's bind, so nested binding is
 * interleaved with the outer lookups. Construction happens only when every lookup returns a view;
 * the first absent id stops the search and is reported by name.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmerio.monitor_ing.R;

/**
 * Because the constructor is private, instances come only from bind, and every field is final and
 * non-null once constructed.
 */
public final class ActivityDetailProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Field name matches the lower-case id R.id.btnedit used for its lookup in bind.
   */
  @NonNull
  public final ImageButton btnedit;

  @NonNull
  public final GridLayout gridPrices;

  /**
   * Holds the binding of the included price cell, not its View; the cell's root and children are
   * reached through this object.
   */
  @NonNull
  public final ItemPriceGridBinding grosir1;

  @NonNull
  public final ItemPriceGridBinding grosir2;

  @NonNull
  public final ItemPriceGridBinding grosir3;

  /**
   * The four info fields share the ItemDetailInfoMiniBinding type and differ only in which id they
   * were found under.
   */
  @NonNull
  public final ItemDetailInfoMiniBinding infoBrand;

  @NonNull
  public final ItemDetailInfoMiniBinding infoFactory;

  @NonNull
  public final ItemDetailInfoMiniBinding infoGroup;

  @NonNull
  public final ItemDetailInfoMiniBinding infoSupplier;

  @NonNull
  public final ImageView ivProduct;

  /**
   * First of seven price-tier fields, each an independent ItemPriceGridBinding bound from its own
   * id.
   */
  @NonNull
  public final ItemPriceGridBinding priceTier1;

  @NonNull
  public final ItemPriceGridBinding priceTier2;

  @NonNull
  public final ItemPriceGridBinding priceTier3;

  @NonNull
  public final ItemPriceGridBinding priceTier4;

  @NonNull
  public final ItemPriceGridBinding priceTier5;

  @NonNull
  public final ItemPriceGridBinding priceTier6;

  @NonNull
  public final ItemPriceGridBinding priceTier7;

  @NonNull
  public final TextView tvBaseCost;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSkuBadge;

  @NonNull
  public final TextView tvTotalStock;

  @NonNull
  public final TextView tvUnitBadge;

  /**
   * Parameter order must match the single constructor call in bind. Many parameters share a type,
   * so swapping two of them still compiles and would silently store the wrong cells.
   */
  private ActivityDetailProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnedit, @NonNull GridLayout gridPrices,
      @NonNull ItemPriceGridBinding grosir1, @NonNull ItemPriceGridBinding grosir2,
      @NonNull ItemPriceGridBinding grosir3, @NonNull ItemDetailInfoMiniBinding infoBrand,
      @NonNull ItemDetailInfoMiniBinding infoFactory, @NonNull ItemDetailInfoMiniBinding infoGroup,
      @NonNull ItemDetailInfoMiniBinding infoSupplier, @NonNull ImageView ivProduct,
      @NonNull ItemPriceGridBinding priceTier1, @NonNull ItemPriceGridBinding priceTier2,
      @NonNull ItemPriceGridBinding priceTier3, @NonNull ItemPriceGridBinding priceTier4,
      @NonNull ItemPriceGridBinding priceTier5, @NonNull ItemPriceGridBinding priceTier6,
      @NonNull ItemPriceGridBinding priceTier7, @NonNull TextView tvBaseCost,
      @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull TextView tvSkuBadge,
      @NonNull TextView tvTotalStock, @NonNull TextView tvUnitBadge) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnedit = btnedit;
    this.gridPrices = gridPrices;
    this.grosir1 = grosir1;
    this.grosir2 = grosir2;
    this.grosir3 = grosir3;
    this.infoBrand = infoBrand;
    this.infoFactory = infoFactory;
    this.infoGroup = infoGroup;
    this.infoSupplier = infoSupplier;
    this.ivProduct = ivProduct;
    this.priceTier1 = priceTier1;
    this.priceTier2 = priceTier2;
    this.priceTier3 = priceTier3;
    this.priceTier4 = priceTier4;
    this.priceTier5 = priceTier5;
    this.priceTier6 = priceTier6;
    this.priceTier7 = priceTier7;
    this.tvBaseCost = tvBaseCost;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvSkuBadge = tvSkuBadge;
    this.tvTotalStock = tvTotalStock;
    this.tvUnitBadge = tvUnitBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself is returned for bind; attaching is done
    // separately below when requested.
    View root = inflater.inflate(R.layout.activity_detail_product, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailProductBinding bind(@NonNull View rootView) {
    // Declared before the labelled block so that, after a break, it still holds the id that was
    // not found.
    int id;
    missingId: {
      // Lookups proceed in this order and stop at the first null. For example, if infoGroup is
      // missing, ivProduct and everything after it are never searched.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnedit;
      ImageButton btnedit = ViewBindings.findChildViewById(rootView, id);
      if (btnedit == null) {
        break missingId;
      }

      id = R.id.gridPrices;
      GridLayout gridPrices = ViewBindings.findChildViewById(rootView, id);
      if (gridPrices == null) {
        break missingId;
      }

      id = R.id.grosir1;
      // Fetched as a plain View because only the nested binding wraps it; the outer class never
      // stores this View directly.
      View grosir1 = ViewBindings.findChildViewById(rootView, id);
      if (grosir1 == null) {
        break missingId;
      }
      // The nested bind runs immediately, before the remaining outer lookups, so any exception it
      // raises surfaces ahead of a later missing outer view.
      ItemPriceGridBinding binding_grosir1 = ItemPriceGridBinding.bind(grosir1);

      id = R.id.grosir2;
      View grosir2 = ViewBindings.findChildViewById(rootView, id);
      if (grosir2 == null) {
        break missingId;
      }
      ItemPriceGridBinding binding_grosir2 = ItemPriceGridBinding.bind(grosir2);

      id = R.id.grosir3;
      View grosir3 = ViewBindings.findChildViewById(rootView, id);
      if (grosir3 == null) {
        break missingId;
      }
      ItemPriceGridBinding binding_grosir3 = ItemPriceGridBinding.bind(grosir3);

      id = R.id.infoBrand;
      View infoBrand = ViewBindings.findChildViewById(rootView, id);
      if (infoBrand == null) {
        break missingId;
      }
      // Info entries follow the same pattern with ItemDetailInfoMiniBinding, each wrapping the
      // View found under its own id.
      ItemDetailInfoMiniBinding binding_infoBrand = ItemDetailInfoMiniBinding.bind(infoBrand);

      id = R.id.infoFactory;
      View infoFactory = ViewBindings.findChildViewById(rootView, id);
      if (infoFactory == null) {
        break missingId;
      }
      ItemDetailInfoMiniBinding binding_infoFactory = ItemDetailInfoMiniBinding.bind(infoFactory);

      id = R.id.infoGroup;
      View infoGroup = ViewBindings.findChildViewById(rootView, id);
      if (infoGroup == null) {
        break missingId;
      }
      ItemDetailInfoMiniBinding binding_infoGroup = ItemDetailInfoMiniBinding.bind(infoGroup);

      id = R.id.infoSupplier;
      View infoSupplier = ViewBindings.findChildViewById(rootView, id);
      if (infoSupplier == null) {
        break missingId;
      }
      ItemDetailInfoMiniBinding binding_infoSupplier = ItemDetailInfoMiniBinding.bind(infoSupplier);

      // A plain view between the nested bindings; its type is checked at the assignment, so a
      // non-ImageView with this id fails with ClassCastException.
      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      // The seven price tiers are looked up one by one in ascending order. A gap such as a missing
      // priceTier4 stops the search there, and the exception names that id.
      id = R.id.priceTier1;
      View priceTier1 = ViewBindings.findChildViewById(rootView, id);
      if (priceTier1 == null) {
        break missingId;
      }
      ItemPriceGridBinding binding_priceTier1 = ItemPriceGridBinding.bind(priceTier1);

      id = R.id.priceTier2;
      View priceTier2 = ViewBindings.findChildViewById(rootView, id);
      if (priceTier2 == null) {
        break missingId;
      }
      ItemPriceGridBinding binding_priceTier2 = ItemPriceGridBinding.bind(priceTier2);

      id = R.id.priceTier3;
      View priceTier3 = ViewBindings.findChildViewById(rootView, id);
      if (priceTier3 == null) {
        break missingId;
      }
      ItemPriceGridBinding binding_priceTier3 = ItemPriceGridBinding.bind(priceTier3);

      id = R.id.priceTier4;
      View priceTier4 = ViewBindings.findChildViewById(rootView, id);
      if (priceTier4 == null) {
        break missingId;
      }
      ItemPriceGridBinding binding_priceTier4 = ItemPriceGridBinding.bind(priceTier4);

      id = R.id.priceTier5;
      View priceTier5 = ViewBindings.findChildViewById(rootView, id);
      if (priceTier5 == null) {
        break missingId;
      }
      ItemPriceGridBinding binding_priceTier5 = ItemPriceGridBinding.bind(priceTier5);

      id = R.id.priceTier6;
      View priceTier6 = ViewBindings.findChildViewById(rootView, id);
      if (priceTier6 == null) {
        break missingId;
      }
      ItemPriceGridBinding binding_priceTier6 = ItemPriceGridBinding.bind(priceTier6);

      id = R.id.priceTier7;
      View priceTier7 = ViewBindings.findChildViewById(rootView, id);
      if (priceTier7 == null) {
        break missingId;
      }
      ItemPriceGridBinding binding_priceTier7 = ItemPriceGridBinding.bind(priceTier7);

      // The remaining lookups are plain TextViews, ending with tvUnitBadge.
      id = R.id.tvBaseCost;
      TextView tvBaseCost = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseCost == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSkuBadge;
      TextView tvSkuBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuBadge == null) {
        break missingId;
      }

      id = R.id.tvTotalStock;
      TextView tvTotalStock = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStock == null) {
        break missingId;
      }

      id = R.id.tvUnitBadge;
      TextView tvUnitBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitBadge == null) {
        break missingId;
      }

      // Reaching this point means all twenty-four ids resolved. The arguments must line up with
      // the constructor's parameter order, and the cast assumes a LinearLayout root, failing with
      // ClassCastException otherwise.
      return new ActivityDetailProductBinding((LinearLayout) rootView, btnBack, btnedit, gridPrices,
          binding_grosir1, binding_grosir2, binding_grosir3, binding_infoBrand, binding_infoFactory,
          binding_infoGroup, binding_infoSupplier, ivProduct, binding_priceTier1,
          binding_priceTier2, binding_priceTier3, binding_priceTier4, binding_priceTier5,
          binding_priceTier6, binding_priceTier7, tvBaseCost, tvDesc, tvName, tvSkuBadge,
          tvTotalStock, tvUnitBadge);
    }
    // Resolves the failing id to its resource name, so the message identifies which view was
    // absent, whether it is an included sub-layout or a plain view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException means callers get either a fully populated binding or none at
    // all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the fragment_tab_pricing layout to typed fields, so calling code can reach
 * them without doing its own lookups. The static inflate methods build the view tree and pass its
 * root to bind. bind looks up each required child by id in a fixed order. It then either passes
 * all of them to the private constructor or throws, naming the first id it could not find. Every
 * instance therefore holds one non-null reference per field, all taken from the same tree under a
 * ScrollView root.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmerio.monitor_ing.R;

/**
 * Every field is final and assigned once in the constructor, so a binding stays tied to the tree
 * it was built from; getting fresh views means calling inflate or bind again.
 */
public final class FragmentTabPricingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; its
   * type is ScrollView because bind casts the root to that class.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Both add buttons are only exposed here; this binding sets no listener or state on them.
   */
  @NonNull
  public final MaterialButton btnAddGrosir;

  @NonNull
  public final MaterialButton btnAddTier;

  /**
   * The only MaterialCardView bound in this layout.
   */
  @NonNull
  public final MaterialCardView cardHpp;

  /**
   * Unlike the other text inputs here, this one is typed as a plain EditText, so any
   * TextInputEditText-specific call on it needs a cast.
   */
  @NonNull
  public final EditText etCostPrice;

  @NonNull
  public final TextInputEditText etGrosirPrice1;

  @NonNull
  public final TextInputEditText etGrosirPrice2;

  @NonNull
  public final TextInputEditText etGrosirPrice3;

  /**
   * The etGrosirQty, etGrosirPrice and rowGrosir fields share the numbering 1 to 3; the binding
   * records no link between them beyond their names.
   */
  @NonNull
  public final TextInputEditText etGrosirQty1;

  @NonNull
  public final TextInputEditText etGrosirQty2;

  @NonNull
  public final TextInputEditText etGrosirQty3;

  /**
   * The price inputs run from etPrice1 to etPrice7, but TextInputLayout wrappers are bound only
   * for numbers 3 to 7, so etPrice1 and etPrice2 have no til field here.
   */
  @NonNull
  public final TextInputEditText etPrice1;

  @NonNull
  public final TextInputEditText etPrice2;

  @NonNull
  public final TextInputEditText etPrice3;

  @NonNull
  public final TextInputEditText etPrice4;

  @NonNull
  public final TextInputEditText etPrice5;

  @NonNull
  public final TextInputEditText etPrice6;

  @NonNull
  public final TextInputEditText etPrice7;

  /**
   * Rows are bound as LinearLayout containers, so code can change a whole row through one
   * reference; tier rows start at 2, not 1.
   */
  @NonNull
  public final LinearLayout rowGrosir1;

  @NonNull
  public final LinearLayout rowGrosir2;

  @NonNull
  public final LinearLayout rowGrosir3;

  @NonNull
  public final LinearLayout rowTier2;

  @NonNull
  public final LinearLayout rowTier3;

  @NonNull
  public final LinearLayout rowTier4;

  /**
   * Wrapper layouts numbered like etPrice3 through etPrice7.
   */
  @NonNull
  public final TextInputLayout tilPrice3;

  @NonNull
  public final TextInputLayout tilPrice4;

  @NonNull
  public final TextInputLayout tilPrice5;

  @NonNull
  public final TextInputLayout tilPrice6;

  @NonNull
  public final TextInputLayout tilPrice7;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the parameters follow the order of bind's lookups and of its constructor call, so reordering
   * one side means reordering the other.
   */
  private FragmentTabPricingBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnAddGrosir, @NonNull MaterialButton btnAddTier,
      @NonNull MaterialCardView cardHpp, @NonNull EditText etCostPrice,
      @NonNull TextInputEditText etGrosirPrice1, @NonNull TextInputEditText etGrosirPrice2,
      @NonNull TextInputEditText etGrosirPrice3, @NonNull TextInputEditText etGrosirQty1,
      @NonNull TextInputEditText etGrosirQty2, @NonNull TextInputEditText etGrosirQty3,
      @NonNull TextInputEditText etPrice1, @NonNull TextInputEditText etPrice2,
      @NonNull TextInputEditText etPrice3, @NonNull TextInputEditText etPrice4,
      @NonNull TextInputEditText etPrice5, @NonNull TextInputEditText etPrice6,
      @NonNull TextInputEditText etPrice7, @NonNull LinearLayout rowGrosir1,
      @NonNull LinearLayout rowGrosir2, @NonNull LinearLayout rowGrosir3,
      @NonNull LinearLayout rowTier2, @NonNull LinearLayout rowTier3, @NonNull LinearLayout rowTier4,
      @NonNull TextInputLayout tilPrice3, @NonNull TextInputLayout tilPrice4,
      @NonNull TextInputLayout tilPrice5, @NonNull TextInputLayout tilPrice6,
      @NonNull TextInputLayout tilPrice7) {
    this.rootView = rootView;
    this.btnAddGrosir = btnAddGrosir;
    this.btnAddTier = btnAddTier;
    this.cardHpp = cardHpp;
    this.etCostPrice = etCostPrice;
    this.etGrosirPrice1 = etGrosirPrice1;
    this.etGrosirPrice2 = etGrosirPrice2;
    this.etGrosirPrice3 = etGrosirPrice3;
    this.etGrosirQty1 = etGrosirQty1;
    this.etGrosirQty2 = etGrosirQty2;
    this.etGrosirQty3 = etGrosirQty3;
    this.etPrice1 = etPrice1;
    this.etPrice2 = etPrice2;
    this.etPrice3 = etPrice3;
    this.etPrice4 = etPrice4;
    this.etPrice5 = etPrice5;
    this.etPrice6 = etPrice6;
    this.etPrice7 = etPrice7;
    this.rowGrosir1 = rowGrosir1;
    this.rowGrosir2 = rowGrosir2;
    this.rowGrosir3 = rowGrosir3;
    this.rowTier2 = rowTier2;
    this.rowTier3 = rowTier3;
    this.rowTier4 = rowTier4;
    this.tilPrice3 = tilPrice3;
    this.tilPrice4 = tilPrice4;
    this.tilPrice5 = tilPrice5;
    this.tilPrice6 = tilPrice6;
    this.tilPrice7 = tilPrice7;
  }

  /**
   * Returns the top-level ScrollView, the view to hand to whatever hosts this layout.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container; the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static FragmentTabPricingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentTabPricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind expects; a non-null parent still supplies layout params for that root, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_tab_pricing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView with every listed id among its descendants; the lookups run in
   * field order and stop at the first miss.
   */
  @NonNull
  public static FragmentTabPricingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A labeled block lets each failed lookup jump straight to the error path with id still
    // holding that view's id; the block's only normal exit is the return, so any code after it
    // runs only when a view was missing.
    missingId: {
      id = R.id.btnAddGrosir;
      // findChildViewById searches the views under rootView and returns null when none carries the
      // id; the assignment casts the result, so a view of another class with this id fails with
      // ClassCastException instead.
      MaterialButton btnAddGrosir = ViewBindings.findChildViewById(rootView, id);
      if (btnAddGrosir == null) {
        break missingId;
      }

      id = R.id.btnAddTier;
      MaterialButton btnAddTier = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTier == null) {
        break missingId;
      }

      id = R.id.cardHpp;
      MaterialCardView cardHpp = ViewBindings.findChildViewById(rootView, id);
      if (cardHpp == null) {
        break missingId;
      }

      id = R.id.etCostPrice;
      EditText etCostPrice = ViewBindings.findChildViewById(rootView, id);
      if (etCostPrice == null) {
        break missingId;
      }

      id = R.id.etGrosirPrice1;
      TextInputEditText etGrosirPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (etGrosirPrice1 == null) {
        break missingId;
      }

      id = R.id.etGrosirPrice2;
      TextInputEditText etGrosirPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (etGrosirPrice2 == null) {
        break missingId;
      }

      id = R.id.etGrosirPrice3;
      TextInputEditText etGrosirPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (etGrosirPrice3 == null) {
        break missingId;
      }

      id = R.id.etGrosirQty1;
      TextInputEditText etGrosirQty1 = ViewBindings.findChildViewById(rootView, id);
      if (etGrosirQty1 == null) {
        break missingId;
      }

      id = R.id.etGrosirQty2;
      TextInputEditText etGrosirQty2 = ViewBindings.findChildViewById(rootView, id);
      if (etGrosirQty2 == null) {
        break missingId;
      }

      id = R.id.etGrosirQty3;
      TextInputEditText etGrosirQty3 = ViewBindings.findChildViewById(rootView, id);
      if (etGrosirQty3 == null) {
        break missingId;
      }

      id = R.id.etPrice1;
      TextInputEditText etPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (etPrice1 == null) {
        break missingId;
      }

      id = R.id.etPrice2;
      TextInputEditText etPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (etPrice2 == null) {
        break missingId;
      }

      id = R.id.etPrice3;
      TextInputEditText etPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (etPrice3 == null) {
        break missingId;
      }

      id = R.id.etPrice4;
      TextInputEditText etPrice4 = ViewBindings.findChildViewById(rootView, id);
      if (etPrice4 == null) {
        break missingId;
      }

      id = R.id.etPrice5;
      TextInputEditText etPrice5 = ViewBindings.findChildViewById(rootView, id);
      if (etPrice5 == null) {
        break missingId;
      }

      id = R.id.etPrice6;
      TextInputEditText etPrice6 = ViewBindings.findChildViewById(rootView, id);
      if (etPrice6 == null) {
        break missingId;
      }

      id = R.id.etPrice7;
      TextInputEditText etPrice7 = ViewBindings.findChildViewById(rootView, id);
      if (etPrice7 == null) {
        break missingId;
      }

      id = R.id.rowGrosir1;
      LinearLayout rowGrosir1 = ViewBindings.findChildViewById(rootView, id);
      if (rowGrosir1 == null) {
        break missingId;
      }

      id = R.id.rowGrosir2;
      LinearLayout rowGrosir2 = ViewBindings.findChildViewById(rootView, id);
      if (rowGrosir2 == null) {
        break missingId;
      }

      id = R.id.rowGrosir3;
      LinearLayout rowGrosir3 = ViewBindings.findChildViewById(rootView, id);
      if (rowGrosir3 == null) {
        break missingId;
      }

      id = R.id.rowTier2;
      LinearLayout rowTier2 = ViewBindings.findChildViewById(rootView, id);
      if (rowTier2 == null) {
        break missingId;
      }

      id = R.id.rowTier3;
      LinearLayout rowTier3 = ViewBindings.findChildViewById(rootView, id);
      if (rowTier3 == null) {
        break missingId;
      }

      id = R.id.rowTier4;
      LinearLayout rowTier4 = ViewBindings.findChildViewById(rootView, id);
      if (rowTier4 == null) {
        break missingId;
      }

      // Example: if every earlier id is present but tilPrice3 is missing, the 23 lookups before
      // this one succeed, id is left at R.id.tilPrice3, and the error names it; tilPrice4 through
      // tilPrice7 are never looked up.
      id = R.id.tilPrice3;
      TextInputLayout tilPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tilPrice3 == null) {
        break missingId;
      }

      id = R.id.tilPrice4;
      TextInputLayout tilPrice4 = ViewBindings.findChildViewById(rootView, id);
      if (tilPrice4 == null) {
        break missingId;
      }

      id = R.id.tilPrice5;
      TextInputLayout tilPrice5 = ViewBindings.findChildViewById(rootView, id);
      if (tilPrice5 == null) {
        break missingId;
      }

      id = R.id.tilPrice6;
      TextInputLayout tilPrice6 = ViewBindings.findChildViewById(rootView, id);
      if (tilPrice6 == null) {
        break missingId;
      }

      id = R.id.tilPrice7;
      TextInputLayout tilPrice7 = ViewBindings.findChildViewById(rootView, id);
      if (tilPrice7 == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned views; the ScrollView cast throws
      // ClassCastException if the root is of another type, even though every child was found.
      return new FragmentTabPricingBinding((ScrollView) rootView, btnAddGrosir, btnAddTier, cardHpp,
          etCostPrice, etGrosirPrice1, etGrosirPrice2, etGrosirPrice3, etGrosirQty1, etGrosirQty2,
          etGrosirQty3, etPrice1, etPrice2, etPrice3, etPrice4, etPrice5, etPrice6, etPrice7,
          rowGrosir1, rowGrosir2, rowGrosir3, rowTier2, rowTier3, rowTier4, tilPrice3, tilPrice4,
          tilPrice5, tilPrice6, tilPrice7);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract: it either returns a
    // complete binding or fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

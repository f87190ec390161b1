/*
 * Binds the add-customer bottom-sheet form, whose root is a LinearLayout, to typed fields: two
 * dropdown text views, a save button and four text inputs. Either inflate method hands the
 * inflated root to bind, which looks up all seven views by id in a fixed order. If every view is
 * present, bind builds an immutable binding; otherwise it throws, naming the first one missing.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.welmerio.monitor_ing.R;

/**
 * The root is a LinearLayout, so getRoot returns that type and bind casts the view it receives to
 * it.
 */
public final class BottomSheetAddCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView actvPriceLevel;

  @NonNull
  public final AutoCompleteTextView actvSalesman;

  @NonNull
  public final MaterialButton btnSaveCustomer;

  @NonNull
  public final TextInputEditText etNewCustAddress;

  @NonNull
  public final TextInputEditText etNewCustKredit;

  @NonNull
  public final TextInputEditText etNewCustName;

  @NonNull
  public final TextInputEditText etNewCustPhone;

  /**
   * Private so that instances come only from bind; arguments must arrive in the order bind passes
   * them.
   */
  private BottomSheetAddCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView actvPriceLevel, @NonNull AutoCompleteTextView actvSalesman,
      @NonNull MaterialButton btnSaveCustomer, @NonNull TextInputEditText etNewCustAddress,
      @NonNull TextInputEditText etNewCustKredit, @NonNull TextInputEditText etNewCustName,
      @NonNull TextInputEditText etNewCustPhone) {
    this.rootView = rootView;
    this.actvPriceLevel = actvPriceLevel;
    this.actvSalesman = actvSalesman;
    this.btnSaveCustomer = btnSaveCustomer;
    this.etNewCustAddress = etNewCustAddress;
    this.etNewCustKredit = etNewCustKredit;
    this.etNewCustName = etNewCustName;
    this.etNewCustPhone = etNewCustPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout params on the layout's root element are not applied.
   */
  @NonNull
  public static BottomSheetAddCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that root is the sheet layout itself; when attachToParent is true the parent
    // must be non-null, since addView is called on it below.
    View root = inflater.inflate(R.layout.bottom_sheet_add_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddCustomerBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps to the throw with id still set to it; for example, a layout lacking
    // etNewCustKredit fails on that id, and the name and phone fields are never searched.
    missingId: {
      id = R.id.actvPriceLevel;
      AutoCompleteTextView actvPriceLevel = ViewBindings.findChildViewById(rootView, id);
      if (actvPriceLevel == null) {
        break missingId;
      }

      id = R.id.actvSalesman;
      AutoCompleteTextView actvSalesman = ViewBindings.findChildViewById(rootView, id);
      if (actvSalesman == null) {
        break missingId;
      }

      id = R.id.btnSaveCustomer;
      MaterialButton btnSaveCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveCustomer == null) {
        break missingId;
      }

      id = R.id.etNewCustAddress;
      TextInputEditText etNewCustAddress = ViewBindings.findChildViewById(rootView, id);
      if (etNewCustAddress == null) {
        break missingId;
      }

      id = R.id.etNewCustKredit;
      TextInputEditText etNewCustKredit = ViewBindings.findChildViewById(rootView, id);
      if (etNewCustKredit == null) {
        break missingId;
      }

      id = R.id.etNewCustName;
      TextInputEditText etNewCustName = ViewBindings.findChildViewById(rootView, id);
      if (etNewCustName == null) {
        break missingId;
      }

      id = R.id.etNewCustPhone;
      TextInputEditText etNewCustPhone = ViewBindings.findChildViewById(rootView, id);
      if (etNewCustPhone == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new BottomSheetAddCustomerBinding((LinearLayout) rootView, actvPriceLevel,
          actvSalesman, btnSaveCustomer, etNewCustAddress, etNewCustKredit, etNewCustName,
          etNewCustPhone);
    }
    // The resource name is resolved from the root's Resources so the exception names the missing
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the twenty-two views of the activity_payment layout, among them a toolbar,
 * an AutoCompleteTextView, two text inputs with their wrapping layouts, four chips in a horizontal
 * scroller, a radio group with two radio buttons, a card, a LinearLayout, a button and five text
 * views. Both inflate overloads build the tree and pass its root to bind. bind resolves every
 * child by id in field order and only then constructs the object. One absent id aborts the whole
 * bind with a NullPointerException naming that id, so a partly filled instance cannot exist.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmerio.monitor_ing.R;

public final class ActivityPaymentBinding implements ViewBinding {
    /**
     * The layout root itself, which bind receives and casts to CoordinatorLayout; every other
     * field is a view found somewhere below it.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * This field is typed as the plain AutoCompleteTextView widget, so only its own API is
     * available through it; a view with this id but of another class makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final AutoCompleteTextView actvPaymentMethod;

    @NonNull
    public final MaterialButton btnSubmitPayment;

    @NonNull
    public final MaterialCardView cardStatus;

    /**
     * The four chips are separate fields, and nothing here groups them or sets their checked
     * state, so any rule about which one is selected comes from the layout or from callers.
     */
    @NonNull
    public final Chip chip100k;

    @NonNull
    public final Chip chip20k;

    @NonNull
    public final Chip chip50k;

    @NonNull
    public final Chip chipPas;

    @NonNull
    public final TextInputEditText etDueDays;

    @NonNull
    public final TextInputEditText etPayAmount;

    /**
     * Only this container itself is checked for; which views sit inside it is not verified here.
     */
    @NonNull
    public final LinearLayout layoutNominalInput;

    /**
     * rbLunas, rbTempo and rgSalesType are bound independently, and the binding does not check
     * that the buttons sit inside that group, so whether checking one clears the other depends on
     * the layout.
     */
    @NonNull
    public final RadioButton rbLunas;

    @NonNull
    public final RadioButton rbTempo;

    @NonNull
    public final RadioGroup rgSalesType;

    /**
     * The chips are looked up from the root, not from this scroller, so their fields are valid
     * whichever container holds them.
     */
    @NonNull
    public final HorizontalScrollView scrollChips;

    /**
     * Each TextInputLayout and its TextInputEditText are separate fields: hint and error display
     * go through tilDueDays and tilPayAmount, while the typed text is read from etDueDays and
     * etPayAmount.
     */
    @NonNull
    public final TextInputLayout tilDueDays;

    @NonNull
    public final TextInputLayout tilPayAmount;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * The five TextView fields receive no text from the binding, so each shows what the layout
     * gives it until a caller writes to it.
     */
    @NonNull
    public final TextView tvActiveCustomerName;

    @NonNull
    public final TextView tvGrandTotal;

    @NonNull
    public final TextView tvStatusAmount;

    @NonNull
    public final TextView tvSummaryDiscount;

    @NonNull
    public final TextView tvSummarySubtotal;

    /**
     * Called only from bind once all twenty-two lookups have succeeded; the argument order must
     * match the order bind passes them in, because several parameters share a type and a swap
     * would still compile.
     */
    private ActivityPaymentBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AutoCompleteTextView actvPaymentMethod,
            @NonNull MaterialButton btnSubmitPayment, @NonNull MaterialCardView cardStatus,
            @NonNull Chip chip100k, @NonNull Chip chip20k, @NonNull Chip chip50k,
            @NonNull Chip chipPas, @NonNull TextInputEditText etDueDays,
            @NonNull TextInputEditText etPayAmount, @NonNull LinearLayout layoutNominalInput,
            @NonNull RadioButton rbLunas, @NonNull RadioButton rbTempo,
            @NonNull RadioGroup rgSalesType, @NonNull HorizontalScrollView scrollChips,
            @NonNull TextInputLayout tilDueDays, @NonNull TextInputLayout tilPayAmount,
            @NonNull MaterialToolbar toolbar, @NonNull TextView tvActiveCustomerName,
            @NonNull TextView tvGrandTotal, @NonNull TextView tvStatusAmount,
            @NonNull TextView tvSummaryDiscount, @NonNull TextView tvSummarySubtotal) {
        this.rootView = rootView;
        this.actvPaymentMethod = actvPaymentMethod;
        this.btnSubmitPayment = btnSubmitPayment;
        this.cardStatus = cardStatus;
        this.chip100k = chip100k;
        this.chip20k = chip20k;
        this.chip50k = chip50k;
        this.chipPas = chipPas;
        this.etDueDays = etDueDays;
        this.etPayAmount = etPayAmount;
        this.layoutNominalInput = layoutNominalInput;
        this.rbLunas = rbLunas;
        this.rbTempo = rbTempo;
        this.rgSalesType = rgSalesType;
        this.scrollChips = scrollChips;
        this.tilDueDays = tilDueDays;
        this.tilPayAmount = tilPayAmount;
        this.toolbar = toolbar;
        this.tvActiveCustomerName = tvActiveCustomerName;
        this.tvGrandTotal = tvGrandTotal;
        this.tvStatusAmount = tvStatusAmount;
        this.tvSummaryDiscount = tvSummaryDiscount;
        this.tvSummarySubtotal = tvSummarySubtotal;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is created with no container layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params for the
        // root from that parent; attaching is done separately below, and it needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaymentBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id".
        int id;
        missingId: {
            // Lookups follow field order, so if both chip50k and tvGrandTotal were absent, only
            // chip50k would be reported and the later ids would never be tried.
            id = R.id.actvPaymentMethod;
            // The generic result is cast to the declared type on assignment, so a wrong widget
            // class with a matching id fails with ClassCastException rather than the missing-view
            // message.
            AutoCompleteTextView actvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (actvPaymentMethod == null) {
                break missingId;
            }

            id = R.id.btnSubmitPayment;
            MaterialButton btnSubmitPayment = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmitPayment == null) {
                break missingId;
            }

            id = R.id.cardStatus;
            MaterialCardView cardStatus = ViewBindings.findChildViewById(rootView, id);
            if (cardStatus == null) {
                break missingId;
            }

            id = R.id.chip100k;
            Chip chip100k = ViewBindings.findChildViewById(rootView, id);
            if (chip100k == null) {
                break missingId;
            }

            id = R.id.chip20k;
            Chip chip20k = ViewBindings.findChildViewById(rootView, id);
            if (chip20k == null) {
                break missingId;
            }

            id = R.id.chip50k;
            Chip chip50k = ViewBindings.findChildViewById(rootView, id);
            if (chip50k == null) {
                break missingId;
            }

            id = R.id.chipPas;
            Chip chipPas = ViewBindings.findChildViewById(rootView, id);
            if (chipPas == null) {
                break missingId;
            }

            id = R.id.etDueDays;
            TextInputEditText etDueDays = ViewBindings.findChildViewById(rootView, id);
            if (etDueDays == null) {
                break missingId;
            }

            id = R.id.etPayAmount;
            TextInputEditText etPayAmount = ViewBindings.findChildViewById(rootView, id);
            if (etPayAmount == null) {
                break missingId;
            }

            id = R.id.layoutNominalInput;
            LinearLayout layoutNominalInput = ViewBindings.findChildViewById(rootView, id);
            if (layoutNominalInput == null) {
                break missingId;
            }

            id = R.id.rbLunas;
            RadioButton rbLunas = ViewBindings.findChildViewById(rootView, id);
            if (rbLunas == null) {
                break missingId;
            }

            id = R.id.rbTempo;
            RadioButton rbTempo = ViewBindings.findChildViewById(rootView, id);
            if (rbTempo == null) {
                break missingId;
            }

            id = R.id.rgSalesType;
            RadioGroup rgSalesType = ViewBindings.findChildViewById(rootView, id);
            if (rgSalesType == null) {
                break missingId;
            }

            id = R.id.scrollChips;
            HorizontalScrollView scrollChips = ViewBindings.findChildViewById(rootView, id);
            if (scrollChips == null) {
                break missingId;
            }

            id = R.id.tilDueDays;
            TextInputLayout tilDueDays = ViewBindings.findChildViewById(rootView, id);
            if (tilDueDays == null) {
                break missingId;
            }

            id = R.id.tilPayAmount;
            TextInputLayout tilPayAmount = ViewBindings.findChildViewById(rootView, id);
            if (tilPayAmount == null) {
                break missingId;
            }

            // R.id.toolbar is also used by the out-of-stock layout, but the lookup searches only
            // below this root, so the shared id does not clash.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvActiveCustomerName;
            TextView tvActiveCustomerName = ViewBindings.findChildViewById(rootView, id);
            if (tvActiveCustomerName == null) {
                break missingId;
            }

            id = R.id.tvGrandTotal;
            TextView tvGrandTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvGrandTotal == null) {
                break missingId;
            }

            id = R.id.tvStatusAmount;
            TextView tvStatusAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusAmount == null) {
                break missingId;
            }

            id = R.id.tvSummaryDiscount;
            TextView tvSummaryDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvSummaryDiscount == null) {
                break missingId;
            }

            id = R.id.tvSummarySubtotal;
            TextView tvSummarySubtotal = ViewBindings.findChildViewById(rootView, id);
            if (tvSummarySubtotal == null) {
                break missingId;
            }

            // The root cast is the last check; a layout whose top view is not a CoordinatorLayout
            // gets through every child lookup and then fails here.
            return new ActivityPaymentBinding((CoordinatorLayout) rootView, actvPaymentMethod,
                    btnSubmitPayment, cardStatus, chip100k, chip20k, chip50k, chipPas, etDueDays,
                    etPayAmount, layoutNominalInput, rbLunas, rbTempo, rgSalesType, scrollChips,
                    tilDueDays, tilPayAmount, toolbar, tvActiveCustomerName, tvGrandTotal,
                    tvStatusAmount, tvSummaryDiscount, tvSummarySubtotal);
        }
        // The numeric id is turned back into its resource name so that the exception message names
        // the view that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

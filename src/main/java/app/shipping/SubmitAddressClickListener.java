/*
 * Validates the address dialog when its save button is clicked. It passes the entered values to
 * activity.updateAddress and then dismisses the dialog. Branch 0 saves a new address and gets the
 * area field through extra. Any other branch edits the Address passed as extra and reads the area
 * from the dialog's R.id.input_area view. The checks run in a fixed order: name, mobile, the
 * country, state and city ids set by the select listeners, the address, then the pincode. The
 * first failure shows one toast and ends the click with the dialog still open.
 */
package app.shipping;

import android.view.View;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.obtenia.shopping.R;
import com.obtenia.shopping.shippingAddress.ShippingAddressActivity;
import com.obtenia.shopping.utils.GlobalClass;

import app.base.AppAlertDialog;

import java.io.UnsupportedEncodingException;
import java.util.Objects;

import validation.FieldValidator;
import app.toast.ToastHelper;

public final class SubmitAddressClickListener implements View.OnClickListener {

    /**
     * 0 selects the new-address path; every other value selects the edit path and requires extra
     * to be an Address.
     */
    public final int branch;

    public SubmitAddressClickListener(ShippingAddressActivity activity, TextInputEditText fullNameField, TextInputEditText mobileField, TextInputEditText addressField, TextInputEditText pincodeField, Object extra, AppAlertDialog dialog, int branch) {
        this.branch = branch;
        this.activity = activity;
        this.fullNameField = fullNameField;
        this.mobileField = mobileField;
        this.addressField = addressField;
        this.pincodeField = pincodeField;
        this.extra = extra;
        this.dialog = dialog;
    }

    public final ShippingAddressActivity activity;
    public final TextInputEditText fullNameField;
    public final TextInputEditText mobileField;
    public final TextInputEditText addressField;
    // Branch 0 gets the area field here, any other branch an existing Address.
    public final TextInputEditText pincodeField; public final Object extra;
    public final AppAlertDialog dialog;

    @Override
    public final void onClick(View v) {
        switch (branch) {
            case 0: {
                // The cast runs before any validation, so an extra of another type throws
                // ClassCastException on the first click.
                TextInputEditText areaField = (TextInputEditText) extra;
                // A null Editable throws NullPointerException here instead of reaching toString
                // below.
                Objects.requireNonNull(fullNameField.getText());
                // The name is not trimmed, so a name of only spaces passes this check.
                if ( fullNameField.getText().toString().isEmpty()) {
                    ToastHelper.make(activity.getApplicationContext(), activity.getResources().getString(R.string.msg_enter_full_name), Toast.LENGTH_SHORT, 2).show();
                    fullNameField.requestFocus();
                    // break and return behave alike in this switch, since nothing runs after it;
                    // either one ends onClick.
                    break;
                }
                if (FieldValidator.isEmpty(mobileField)) {
                    ToastHelper.make(activity.getApplicationContext(), activity.getResources().getString(R.string.msg_enter_mobile), Toast.LENGTH_SHORT, 2).show();
                    mobileField.requestFocus();
                    break;
                }
                // The three ids come only from dropdown picks, so no field is focused. The user
                // must choose from the list again, and a newly chosen country or state empties the
                // ids below it.
                if (activity.countryId.isEmpty()) {
                    ToastHelper.make(activity.getApplicationContext(), activity.getResources().getString(R.string.select_country), Toast.LENGTH_SHORT, 2).show();
                    return;
                }
                if (activity.stateId.isEmpty()) {
                    ToastHelper.make(activity.getApplicationContext(), activity.getResources().getString(R.string.select_state), Toast.LENGTH_SHORT, 2).show();
                    return;
                }
                // cityId is written by DistrictSelectListener and emptied by
                // LocationSelectListener whenever a country or state changes.
                if (activity.cityId.isEmpty()) {
                    ToastHelper.make(activity.getApplicationContext(), activity.getResources().getString(R.string.select_district), Toast.LENGTH_SHORT, 2).show();
                    return;
                }
                if (FieldValidator.isEmpty(addressField)) {
                    ToastHelper.make(activity.getApplicationContext(), activity.getResources().getString(R.string.enter_full_address), Toast.LENGTH_SHORT, 2).show();
                    addressField.requestFocus();
                    return;
                }
                // The pincode is required only when the global language code is "de"; for other
                // languages an empty pincode is passed on unchanged.
                if (GlobalClass.getInstance().languageCode .equals("de")) {
                    if (pincodeField.getText().toString().isEmpty()) {
                        ToastHelper.make(activity.getApplicationContext(), activity.getString(R.string.enter_pincode), Toast.LENGTH_SHORT, 2).show();
                        pincodeField.requestFocus();
                        return;
                    }
                }
                try {
                    // Only the mobile number is trimmed. The last two arguments, "" and "0", take
                    // the slots the default branch fills with the Address's id and primary
                    // flag.
                    activity.updateAddress(fullNameField.getText().toString(), mobileField.getText().toString().trim(), addressField.getText().toString(), areaField.getText().toString(), pincodeField.getText().toString(), "", "0");
                } catch (UnsupportedEncodingException e) {
                    // An UnsupportedEncodingException from updateAddress is rethrown unchecked.
                    // The dismiss that follows is then skipped and the exception leaves the click
                    // handler.
                    throw new  RuntimeException(e);
                }   dialog.dismiss();
                break;
            } default: {
                // The id and isPrimary of this Address are forwarded unchanged, so the edit
                // targets the same record and keeps its primary flag.
                Address address = (Address) extra;
                Objects.requireNonNull(fullNameField.getText());
                if ( fullNameField.getText().toString().isEmpty()) {
                    ToastHelper.make(activity.getApplicationContext(), activity.getResources().getString(R.string.msg_enter_full_name), Toast.LENGTH_SHORT, 2).show();
                    fullNameField.requestFocus();
                    // On each failure the focus moves to the field at fault, so the keyboard lands
                    // where the user must type.
                    break;
                }
                if (FieldValidator.isEmpty(mobileField)) {
                    ToastHelper.make(activity.getApplicationContext(), activity.getResources().getString(R.string.msg_enter_mobile), Toast.LENGTH_SHORT, 2).show();
                    mobileField.requestFocus();
                    break;
                }
                if (activity.countryId.isEmpty()) {
                    ToastHelper.make(activity.getApplicationContext(), activity.getResources().getString(R.string.select_country), Toast.LENGTH_SHORT, 2).show();
                    return;
                }
                if (activity.stateId.isEmpty()) {
                    ToastHelper.make(activity.getApplicationContext(), activity.getResources().getString(R.string.select_state), Toast.LENGTH_SHORT, 2).show();
                    return;
                }
                // Same order as branch 0: the location ids are checked before the address text, so
                // a missing city is reported even when the address is empty too.
                if (activity.cityId.isEmpty()) {
                    ToastHelper.make(activity.getApplicationContext(), activity.getResources().getString(R.string.select_district), Toast.LENGTH_SHORT, 2).show();
                    return;
                }
                if (FieldValidator.isEmpty(addressField)) {
                    ToastHelper.make(activity.getApplicationContext(), activity.getResources().getString(R.string.enter_full_address), Toast.LENGTH_SHORT, 2).show();
                    addressField.requestFocus();
                    return;
                }
                // Same language rule as branch 0: only "de" makes the pincode mandatory.
                if (GlobalClass.getInstance().languageCode .equals("de")) {
                    if (pincodeField.getText().toString().isEmpty()) {
                        ToastHelper.make(activity.getApplicationContext(), activity.getString(R.string.enter_pincode), Toast.LENGTH_SHORT, 2).show();
                        pincodeField.requestFocus();
                        return;
                    }
                }
                try {
                    // Unlike branch 0, the address text is trimmed. Id and primary flag come from
                    // the existing Address, the area and pincode from their fields.
                    activity.updateAddress(fullNameField.getText().toString(), mobileField.getText().toString().trim(), addressField.getText().toString().trim(), ((TextInputEditText) dialog.findViewById(R.id.input_area)).getText().toString(), pincodeField.getText().toString(), address.id, address.isPrimary);
                } catch (UnsupportedEncodingException e) {
                    // As in branch 0, the wrapped exception skips the dismiss below and the dialog
                    // stays open.
                    throw new  RuntimeException(e);
                }   dialog.dismiss();
                break;
            }
        }
    }
}

/*
 * Drives the shipping address list against the test server. Addresses are created or read with
 * post calls to user_address_update and user_address_list. The activity is launched and awaited
 * until its recycler holds the expected number of rows. The rows and the add/edit dialog are then
 * worked by clicks, typed text and the pick helper, and the dialog is found through ShadowDialog
 * as the latest one shown. Each test checks both what the rows show and what the server stored,
 * covering the dialog's validation order, the list refresh and the saved fields.
 */
package com.obtenia.shopping.shippingAddress;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obtenia.shopping.AppTestBase;
import com.obtenia.shopping.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.shipping.AddressViewHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The shipping address list: primary mark, add and edit with the place pickers, primary change. */
public class ShippingAddressTest extends AppTestBase {

    /**
     * Sets English before launch so row texts and toasts match the English strings. It then waits
     * until the adapter exists and the recycler has exactly the given number of child views. The
     * waitFor result is not checked, so a list of the wrong size shows up later as an assertion
     * failure.
     */
    private ShippingAddressActivity open(String user, int rows) {
        app.getSharedPreferences("shop_session", Context.MODE_PRIVATE).edit().putString("language", "en").commit();
        ShippingAddressActivity list = launch(ShippingAddressActivity.class, new Intent(app, ShippingAddressActivity.class));
        waitFor(() -> list.addressRecycler.getAdapter() != null && list.addressRecycler.getChildCount() == rows);
        return list;
    }

    /**
     * Returns null when the position has no laid-out holder, for example while the list is being
     * rebound; that is why later waits check for null before reading a row.
     */
    private static AddressViewHolder row(ShippingAddressActivity list, int position) {
        return (AddressViewHolder) list.addressRecycler.findViewHolderForAdapterPosition(position);
    }

    private static JSONArray addresses(String user) throws Exception {
        // Reads the stored list straight from the server so a test can compare the saved fields
        // with what the screen shows.
        return post("user_address_list", "user_id", user).getJSONArray("address_list");
    }

    /**
     * Sets text directly, without key events, on any TextView in the dialog, the autocomplete
     * fields included.
     */
    private static void type(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    @Test
    public void listMarksPrimaryAndSetsAnotherPrimary() throws Exception {
        String user = signIn("Ann Buyer");
        // Two addresses are created before launch, and the first one created is expected to show
        // as primary.
        post("user_address_update", "user_id", user, "full_name", "Ann Buyer", "address", "Main St 1", "country_id", "82", "state_id", "1", "city_id", "1", "id", "");
        post("user_address_update", "user_id", user, "full_name", "Ann at work", "address", "Bahnhofstr. 9", "country_id", "82", "state_id", "2", "city_id", "3", "id", "");
        ShippingAddressActivity list = open(user, 2);
        assertEquals("Ann Buyer", row(list, 0).nameView.getText().toString());
        assertEquals("Bahnhofstr. 9, Berlin, Berlin, Germany", row(list, 1).addressView.getText().toString());
        // The primary row shows the primary label; every other row offers set-as-default instead.
        assertEquals(app.getString(R.string.shipping_primary), row(list, 0).setDefaultView.getText().toString());
        assertEquals(app.getString(R.string.shipping_set_as_default), row(list, 1).setDefaultView.getText().toString());

        // Tapping set-as-default saves the second address as primary and reloads the list, so the
        // wait checks both for a bound holder and for the new label.
        row(list, 1).setDefaultView.performClick();
        waitFor(() -> row(list, 1) != null && row(list, 1).setDefaultView.getText().toString().equals(app.getString(R.string.shipping_primary)));
        assertEquals(app.getString(R.string.shipping_set_as_default), row(list, 0).setDefaultView.getText().toString());
        // The change is checked on the server too: the second stored entry now has is_favourite
        // set to 1.
        assertEquals("1", addresses(user).getJSONObject(1).getString("is_favourite"));
        // Opened from the profile, a tap on a row picks nothing.
        row(list, 0).itemView.performClick();
        assertFalse(list.isFinishing());
    }

    @Test
    public void addWithPlacePickersAndRefusals() throws Exception {
        String user = signIn("Ann Buyer");
        // The user starts with no addresses, so the list waits for zero rows.
        ShippingAddressActivity list = open(user, 0);
        list.addAddressButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View add = dialog.findViewById(R.id.btn_add_address);
        // Each press of add shows one toast for the first field still missing. The order is the
        // name, then the country once name and phone are filled, then the address text once the
        // place pickers are set.
        add.performClick();
        assertEquals(app.getString(R.string.msg_enter_full_name), latestToast());
        type(dialog, R.id.input_name, "Ann Buyer");
        type(dialog, R.id.input_phone, "5551234");
        add.performClick();
        assertEquals(app.getString(R.string.select_country), latestToast());

        // Country, province and district are picked in that order, from country down to district.
        pick(dialog.findViewById(R.id.autoComplete_country), app.getString(R.string.turkey));
        pick(dialog.findViewById(R.id.autoComplete_province), "Istanbul");
        pick(dialog.findViewById(R.id.autoComplete_district), "Beşiktaş");
        add.performClick();
        assertEquals(app.getString(R.string.enter_full_address), latestToast());
        type(dialog, R.id.input_area, "Levent");
        type(dialog, R.id.input_address, "Barbaros Blv. 5");
        add.performClick();
        // A successful add closes the dialog and reloads the list, which is awaited through its
        // row count.
        waitFor(() -> list.addressRecycler.getChildCount() == 1);
        assertFalse(dialog.isShowing());
        assertEquals("Address added successfully", latestToast());
        // The row joins street, district, province and country with commas.
        assertEquals("Barbaros Blv. 5, Beşiktaş, Istanbul, Turkey", row(list, 0).addressView.getText().toString());
        JSONObject saved = addresses(user).getJSONObject(0);
        // The server keeps the picked country as an id and stores the area apart from the street.
        assertEquals("225", saved.getString("country_id"));
        assertEquals("Levent", saved.getString("area"));
    }

    @Test
    public void anotherCountryNeedsItsOwnStateAndCity() throws Exception {
        String user = signIn("Ann Buyer");
        ShippingAddressActivity list = open(user, 0);
        list.addAddressButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.input_name, "Ann Buyer");
        type(dialog, R.id.input_phone, "5551234");
        type(dialog, R.id.input_address, "Main St 1");
        pick(dialog.findViewById(R.id.autoComplete_country), app.getString(R.string.turkey));
        pick(dialog.findViewById(R.id.autoComplete_province), "Istanbul");
        pick(dialog.findViewById(R.id.autoComplete_district), "Beşiktaş");
        // The new country name is typed and then picked, replacing Turkey. The province and
        // district chosen for the old country no longer count, so add is refused with the
        // select-state toast.
        type(dialog, R.id.autoComplete_country, app.getString(R.string.germany));
        pick(dialog.findViewById(R.id.autoComplete_country), app.getString(R.string.germany));
        dialog.findViewById(R.id.btn_add_address).performClick();
        // settle lets pending work run before the toast is read, and the server must still hold no
        // address.
        settle();
        assertEquals(app.getString(R.string.select_state), latestToast());
        assertEquals(0, addresses(user).length());
    }

    @Test
    public void editSavesTheChangedArea() throws Exception {
        String user = signIn("Ann Buyer");
        post("user_address_update", "user_id", user, "full_name", "Ann Buyer", "address", "Main St 1", "phone_no", "5551234",
                "area", "Old Town", "country_id", "82", "state_id", "1", "city_id", "1", "id", "");
        ShippingAddressActivity list = open(user, 1);
        // The edit button opens the same dialog, filled from the stored address including its
        // area.
        row(list, 0).editView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Old Town", ((TextView) dialog.findViewById(R.id.input_area)).getText().toString());
        type(dialog, R.id.input_area, "New Town");
        dialog.findViewById(R.id.btn_add_address).performClick();
        // The dialog closing marks the end of the save.
        waitFor(() -> !dialog.isShowing());
        assertEquals("New Town", addresses(user).getJSONObject(0).getString("area"));
    }

    @Test
    public void editKeepsTheAddressId() throws Exception {
        String user = signIn("Ann Buyer");
        // The id returned for the new address is kept, to show that editing updates this entry
        // rather than adding another.
        String id = post("user_address_update", "user_id", user, "full_name", "Ann Buyer", "address", "Main St 1", "phone_no", "5551234",
                "area", "Old Town", "country_id", "82", "state_id", "1", "city_id", "1", "id", "").getString("id");
        ShippingAddressActivity list = open(user, 1);
        row(list, 0).editView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Main St 1", ((TextView) dialog.findViewById(R.id.input_address)).getText().toString());
        assertEquals("Munich", ((TextView) dialog.findViewById(R.id.autoComplete_district)).getText().toString());
        // New country, province and district are picked and only the street is retyped; the area
        // is left as loaded.
        pick(dialog.findViewById(R.id.autoComplete_country), "Germany");
        pick(dialog.findViewById(R.id.autoComplete_province), "Berlin");
        pick(dialog.findViewById(R.id.autoComplete_district), "Berlin");
        type(dialog, R.id.input_address, "Unter den Linden 2");
        dialog.findViewById(R.id.btn_add_address).performClick();
        // The wait checks for a bound holder because the list is rebuilt after the save.
        waitFor(() -> row(list, 0) != null && row(list, 0).addressView.getText().toString().startsWith("Unter"));
        assertEquals("Unter den Linden 2, Berlin, Berlin, Germany", row(list, 0).addressView.getText().toString());
        JSONArray saved = addresses(user);
        // Exactly one address remains, with the same id, the untouched area and the primary flag,
        // so the edit changed only the fields that were changed.
        assertEquals(1, saved.length());
        assertEquals(id, saved.getJSONObject(0).getString("id"));
        assertEquals("Old Town", saved.getJSONObject(0).getString("area"));
        assertEquals("1", saved.getJSONObject(0).getString("is_favourite"));
    }
}

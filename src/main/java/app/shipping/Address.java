package app.shipping;

import java.io.Serializable;

/**
 * One shipping address of the user, as user_address_list sends it. Serializable because the
 * address list hands the picked address back to the cart as the "data" extra.
 */
public final class Address implements Serializable {
    public String id = "";
    // "1" marks the primary address.
    public String isPrimary = "";
    public String isFavourite = "";
    public String fullName = "";
    public String phoneNo = "";
    // Street and house: the "address" field of the form.
    public String address = "";
    public String area = "";
    public String countryId = "";
    public String stateId = "";
    public String cityId = "";
    public String state = "";
    public String city = "";
    public String country = "";
    public String pincode = "";
}

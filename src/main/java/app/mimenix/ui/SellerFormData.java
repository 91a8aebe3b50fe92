package app.mimenix.ui;

import java.io.Serializable;

/**
 * The seller sign-up form, filled step by step and carried to the next step as the "data" extra;
 * step 3 posts it whole. Fields that no step asks for stay empty.
 */
public final class SellerFormData implements Serializable {
    // Step 1: shop and contact.
    public String shopName = "";
    public String firstName = "";
    public String lastName = "";
    public String phone = "";
    public String email = "";
    public String address = "";
    public String countryId = "";
    public String stateId = "";
    public String cityId = "";
    // Step 2: company.
    public String salesCategories = "";
    public String companyTypeId = "";
    public String taxNumber = "";
    public String commercialRegNo = "";
    public String taxOfficeProvince = "";
    public String taxOfficeDirectorate = "";
    public String company = "";
    // Documents, cleared by step 2; no step uploads one.
    public String idDocument = "";
    public String addressDocument = "";
    public String licenseDocument = "";
    public String taxDocument = "";
    // Step 3: bank account.
    public String accountHolder = "";
    public String bankName = "";
    public String bankBranchName = "";
    public String bankBranchCode = "";
    public String bankAccountNo = "";
    public String iban = "";
}

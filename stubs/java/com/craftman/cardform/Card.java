/*
 * Stand-in for CardForm's Card (com.craftman.cardform, JCenter only, not served here). Own code:
 * the entered card with the checks the pay handler makes before sending it.
 */
package com.craftman.cardform;

import java.util.Calendar;

/**
 * A card as typed into {@link CardForm}: holder, number (digits only), expiry month and year
 * (four digits) and CVV (null when left empty).
 */
public class Card {
    public final String holderName;
    public final String number;
    public final int expiryMonth;
    public final int expiryYear;
    public final String cvv;

    public Card(String holderName, String number, int expiryMonth, int expiryYear, String cvv) {
        this.holderName = holderName;
        this.number = number;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cvv = cvv;
    }

    /** 12 to 19 digits that pass the Luhn check. */
    public boolean isNumberValid() {
        if (number == null || !number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** A month 1 to 12 that is not before the current month. */
    public boolean isExpiryValid() {
        if (expiryMonth < 1 || expiryMonth > 12) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH) + 1;
        return expiryYear > year || (expiryYear == year && expiryMonth >= month);
    }

    /** Three or four digits. */
    public boolean isCvvValid() {
        return cvv != null && cvv.matches("\\d{3,4}");
    }
}

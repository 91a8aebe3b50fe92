package com.bumptech.glide;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;
import java.util.Locale;

/**
 * Stand-in for an R8 bucket of static helpers that sits in Glide's package but is not Glide API:
 * RxJava's Exceptions.throwIfFatal, Kotlin's CollectionsKt.getLastIndex, the Kotlin facade base
 * of app.collections.CollectionSizeKt, and the card-payment SDK's form and amount helpers
 * (highlightOnFocus, showErrorToast, formatAmount, normalizeAmount, cardNamePrefix). Only the
 * members the tree calls are here.
 */
public class e_2 {

    public e_2(int unused) {
    }

    /** Card SDK: a field's title and underline take the accent colour while its edit has focus. */
    public static void highlightOnFocus(Activity activity, TextView title, EditText edit, View underline) {
        edit.setOnFocusChangeListener((view, hasFocus) -> {
            int colour = hasFocus ? 0xFF1565C0 : Color.GRAY;
            title.setTextColor(colour);
            underline.setBackgroundColor(colour);
        });
    }

    /** Card SDK: shows an error message as a toast on the UI thread. */
    public static void showErrorToast(Activity activity, String message) {
        activity.runOnUiThread(() -> Toast.makeText(activity, message, Toast.LENGTH_LONG).show());
    }

    /** Card SDK: an amount as the gateway takes it, two decimals with a dot: 2.5f gives "2.50". */
    public static String formatAmount(float amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    /** Card SDK: amount text in the same form ("1" and "1,0" give "1.00"); other text stays. */
    public static String normalizeAmount(String amount) {
        try {
            return formatAmount(Float.parseFloat(amount.trim().replace(',', '.')));
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    /** Card SDK: the first part of a stored card's generated name, the card type ("Card" if none). */
    public static String cardNamePrefix(Object cardType) {
        return cardType == null || cardType.toString().isEmpty() ? "Card" : cardType.toString();
    }

    /** Kotlin getLastIndex: index of the last element, -1 when empty. */
    public static int getLastIndex(List list) {
        return list.size() - 1;
    }

    /** RxJava throwIfFatal: rethrows errors no caller should swallow. */
    public static void throwIfFatal(Throwable throwable) {
        if (throwable instanceof VirtualMachineError) {
            throw (VirtualMachineError) throwable;
        }
        if (throwable instanceof ThreadDeath) {
            throw (ThreadDeath) throwable;
        }
        if (throwable instanceof LinkageError) {
            throw (LinkageError) throwable;
        }
    }
}

package app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.base.UserSession;

/**
 * The app's small helpers: the screen layout direction for the session language, the encoding
 * of the login id, phone, e-mail and password fields sent to the server, prices with the
 * currency, the group-purchase window, and sending a guest to the login screen.
 */
public final class AppUtils {
    /** Date format of the server's group-purchase dates. */
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /** Currency shown when the server sent none (the shop charges in euros). */
    public static final String DEFAULT_CURRENCY = "€";

    /**
     * Lays the screen out in the direction of the language: right to left for such languages.
     */
    public static void setLayoutDirection(Activity activity, String language) {
        activity.getWindow().getDecorView().setLayoutDirection(
                TextUtils.getLayoutDirectionFromLocale(new Locale(language)));
    }

    /**
     * Encodes a form field the way the server reads login ids, phones, e-mails and passwords:
     * Base64 (no line breaks) of the UTF-8 text.
     */
    public static String encode(String text) throws UnsupportedEncodingException {
        return Base64.encodeToString(text.getBytes("UTF-8"), Base64.NO_WRAP);
    }

    /** {@link #encode} for callers that do not handle the (never thrown) encoding error. */
    public static String encodeUnchecked(String text) {
        try {
            return encode(text);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The price with the shop's currency in front, e.g. "€12.50"; the currency is the session's
     * "currency" setting when the server sent one.
     */
    public static String formatPrice(Context context, String price) {
        String currency = new UserSession(context).getString("currency");
        return (currency.isEmpty() ? DEFAULT_CURRENCY : currency) + (price == null ? "" : price);
    }

    /** True for text that is neither null, blank nor the JSON null "null". */
    public static boolean isNotEmpty(String text) {
        return text != null && !text.trim().isEmpty() && !text.equals("null");
    }

    private static Date parseDate(String date) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH);
            format.setLenient(false);
            return date == null ? null : format.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * True when now lies between the group purchase's enable and disable dates.
     */
    public static boolean isWithinDates(String enableDate, String disableDate) {
        Date start = parseDate(enableDate);
        Date end = parseDate(disableDate);
        long now = System.currentTimeMillis();
        return start != null && end != null && now >= start.getTime() && now <= end.getTime();
    }

    /**
     * Shows the given group-purchase views while the group purchase is open, hides them
     * otherwise.
     */
    public static void bindGroupPurchase(Context context, String enableDate, String disableDate, View... views) {
        int visibility = isWithinDates(enableDate, disableDate) ? View.VISIBLE : View.GONE;
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    /**
     * Sends a guest who tried a signed-in action to the login screen.
     */
    public static void openLoginScreen(Context context) {
        Intent intent = new Intent().setClassName(context, "com.obtenia.shopping.login.LoginActivity");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static String checkNotEmpty(String text) {
        if (TextUtils.isEmpty(text)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return text;
    }

    public static void logWarning(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}

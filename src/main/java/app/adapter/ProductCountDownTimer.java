/*
 * Runs a one-second countdown against a ProductDetailsActivityFromIntent and changes that
 * activity's views and fields directly. The mode field picks the behaviour of both callbacks. Mode
 * 0 shows the bare remaining time and, once the count is no longer positive, hides the group views
 * and reloads the product. Any other mode puts the offer_will_start text above the time and, on
 * reaching zero, reloads the product and rebinds the join button. Each tick also decrements
 * activity.clockMillis, so the activity and this timer share that counter.
 */
package app.adapter;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import app.strings.StringConcat;
import com.obtenia.shopping.R;
import com.obtenia.shopping.productDetails.ProductDetailsActivityFromIntent;

/**
 * Drives the offer countdown on the product screen. It ticks once per second, writes the remaining
 * time into activity.timerText, and switches the cart controls when time runs out.
 */
public final class ProductCountDownTimer extends CountDownTimer {
    // 0 counts down to the end of the offer, any other value to its start
    public final int mode;

    /**
     * Every view, field and callback the timer touches is reached through this activity.
     */
    public final ProductDetailsActivityFromIntent activity;

    public ProductCountDownTimer(ProductDetailsActivityFromIntent activity, long milliseconds, int mode) {
        // The tick interval is 1000 ms, so onTick fires about once a second until milliseconds
        // have elapsed, and then onFinish runs.
        super(milliseconds, 1000);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // Mode 0 hides the timer and group views itself; other modes leave the end of the
        // countdown to activity.onTimeOver.
        switch (this.mode) {
            case 0:
                activity.timerText.setText(activity.getResources().getString(R.string.time_over));
                activity.timerLayout.setVisibility(View.GONE);
                activity.joinGroupButton.setVisibility(View.GONE);
                activity.groupInfoLayout.setVisibility(View.GONE);
                activity.groupOfferLayout.setVisibility(View.GONE);
                break;
            default: {
                activity.onTimeOver();
                break;
            }
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (this.mode) {
            case 0:
                // Decrements activity.clockMillis by one, subtracts the new value from
                // millisUntilFinished and truncates to whole seconds: with 5400 ms left and
                // clockMillis 401, clockMillis becomes 400 and the result is (5400 - 400) / 1000 =
                // 5.
                Long remainingSeconds =
                        (millisUntilFinished - (activity.clockMillis -= 1L)) / 1000L;

                Log.d("serverUptimeSeconds", String.valueOf(remainingSeconds));

                String building = "";
                String free = "";
                String live = "";
                if (remainingSeconds > 0) {
                    // Splits the seconds into fields, so 90061 s gives days 1, hours 01, minutes
                    // 01 and seconds 01, shown as the day count, the R.string.g text, then
                    // 01:01:01.
                    String days = String.format("%d",
                            remainingSeconds / (60 * 60 * 24));
                    String hours = String.format("%02d",
                            (remainingSeconds % (60 * 60 * 24)) / (60 * 60));
                    String minute = String.format("%02d",
                            ((remainingSeconds % (60 * 60 * 24)) % (60 * 60)) / 60);
                    String seconds = String.format("%02d",
                            ((remainingSeconds % (60 * 60 * 24)) % (60 * 60)) % 60);
                    // Leading zero days, hours and minutes are left out; seconds are always shown.
                    // For example, 65 s is displayed as "01:05" and 3605 s as "01:00:05".
                    if (Integer.parseInt(days) > 0) {
                        building = days + " " + activity.getString(R.string.g) + " ";

                    }
                    // Hours are forced in once days are shown, and minutes once hours are, so
                    // 86405 s prints 00:00:05 after the day part.
                    if (Integer.parseInt(hours) > 0 || !building.isEmpty()) {
                        free = hours + ":";

                    }
                    if (Integer.parseInt(minute) > 0 || !free.isEmpty()) {
                        live = minute + ":";

                    }
                    building = building + free;
                    free = StringConcat.concat(building + live, seconds);


                    activity.timerText.setText(free);

                } else {
                    // Disables the join button before hiding it, then stops the activity's
                    // countDownTimer and reloads the product so the screen shows the ended offer.
                    activity.joinGroupButton.setEnabled(false);
                    activity.timerText.setText(activity.getResources().getString(R.string.time_over));
                    activity.timerLayout.setVisibility(View.GONE);
                    activity.joinGroupButton.setVisibility(View.GONE);
                    activity.groupInfoLayout.setVisibility(View.GONE);
                    activity.groupOfferLayout.setVisibility(View.GONE);
                    activity.countDownTimer.cancel();
                    activity.loadProduct(activity.productId);
                }
                break;
            default:
                // Uses the same remaining-time calculation as mode 0, including another
                // clockMillis decrement.
                remainingSeconds =
                        (millisUntilFinished - (activity.clockMillis -= 1L)) / 1000L;

                Log.d("serverUptimeSeconds2", String.valueOf(remainingSeconds));

                building = "";
                free = "";
                live = "";
                if (remainingSeconds > 0) {
                    String days = String.format("%d",
                            remainingSeconds / (60 * 60 * 24));
                    String hours = String.format("%02d",
                            (remainingSeconds % (60 * 60 * 24)) / (60 * 60));
                    String minute = String.format("%02d",
                            ((remainingSeconds % (60 * 60 * 24)) % (60 * 60)) / 60);
                    String seconds = String.format("%02d",
                            ((remainingSeconds % (60 * 60 * 24)) % (60 * 60)) % 60);
                    if (Integer.parseInt(days) > 0) {
                        building = days + " " + activity.getString(R.string.g) + " ";

                    }
                    if (Integer.parseInt(hours) > 0 || !building.isEmpty()) {
                        free = hours + ":";

                    }
                    if (Integer.parseInt(minute) > 0 || !free.isEmpty()) {
                        live = minute + ":";

                    }
                    building = building + free;
                    free = StringConcat.concat(building + live, seconds);


                    // Puts the offer_will_start text on its own line above the formatted time.
                    activity.timerText.setText(activity.getResources().getString(R.string.offer_will_start) + "\n" + free);
                    try {
                        long remaining = remainingSeconds;
                        if (remaining == 0) {

                            activity.onTimeOver();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        activity.onTimeOver();
                    }

                } else {
                    // Any non-positive value cancels the activity's timer, but only exactly zero
                    // reloads the product and installs a ProductClickListener with code 13 on the
                    // join button.
                    activity.countDownTimer.cancel();
                    if (remainingSeconds == 0) {
                        activity.loadProduct(activity.productId);
                        activity.joinGroupButton.setOnClickListener(new ProductClickListener(activity, 13));
                    }
                }
                break;
        }
    }


}

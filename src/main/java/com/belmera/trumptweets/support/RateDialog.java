/*
 * On each checkAndShow call, counts launches and records the first launch time in shared
 * preferences, then decides whether to ask the user for a store rating. The dialog appears once
 * the launch count and the time since first launch both reach the thresholds from setMinLaunches
 * and setMinDays, which must be set before checkAndShow. Rating or declining stores a flag that
 * ends every later check. The neutral button or a cancel restarts both counters instead.
 */
package com.belmera.trumptweets.support;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belmera.trumptweets.R;

public class RateDialog {

    SharedPreferences preferences;
    AppCompatActivity activity;
    LayoutInflater inflater;

    private DialogInterface.OnClickListener neverListener;
    private DialogInterface.OnClickListener rateListener;

    private String packageName;
    /**
     * Both thresholds default to 0, so without the setters the dialog shows on the first check.
     */
    private int minDays = 0;
    private int minLaunches = 0;

    public RateDialog(SharedPreferences preferences, AppCompatActivity activity, LayoutInflater inflater) {
        this.preferences = preferences;
        this.activity = activity;
        this.inflater = inflater;
        this.packageName = activity.getPackageName();

        initListeners();
    }

    private void initListeners() {
        neverListener = (dialog, which) -> {
            preferences.edit().putBoolean("do_not_show", true).apply();
            dialog.dismiss();
        };

        rateListener = (dialog, which) -> {
            // Opens the store page for this app's package. startActivity throws
            // ActivityNotFoundException if nothing handles the market scheme.
            String marketUri = "market://details?id=" + packageName;
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUri));
            activity.startActivity(marketIntent);
            preferences.edit().putBoolean("do_not_show", true).apply();
            dialog.dismiss();
        };
    }

    private void resetCounters(DialogInterface dialog) {
        preferences.edit()
                .putLong("launch_count", 0)
                .putLong("first_launch", System.currentTimeMillis())
                .apply();
        dialog.dismiss();
    }

    private void showRateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);

        View dialogContent = inflater.inflate(R.layout.dialog_textview, null);
        TextView body = dialogContent.findViewById(R.id.dialogText);
        body.setText(R.string.rate_message);
        builder.setTitle(R.string.rate_title)
                .setView(dialogContent)
                .setNegativeButton(R.string.rate_neg, neverListener)
                .setNeutralButton(R.string.rate_neural, (dialog, which) -> resetCounters(dialog))
                .setPositiveButton(R.string.rate_pos, rateListener)
                .setCancelable(true)
                .setOnCancelListener(dialog -> resetCounters(dialog))
                .create()
                .show();
    }

    public RateDialog checkAndShow() {
        if (preferences.getBoolean("do_not_show", false)) {
            // After an opt-out the method returns null rather than this, so a caller that chains
            // on the result must check it.
            return null;
        }

        // The count is stored before the threshold test, so the call that shows the dialog is
        // counted as well. For example, with minLaunches 5 the fifth call is the first that can
        // show it.
        long launchCount = preferences.getLong("launch_count", 0) + 1;
        preferences.edit().putLong("launch_count", launchCount).apply();
        long firstLaunch = preferences.getLong("first_launch", 0);
        // A stored 0 means no first launch has been recorded yet. It is set to now here, so with
        // minDays above 0 the first call never shows the dialog.
        if (firstLaunch == 0) {
            firstLaunch = System.currentTimeMillis();
            preferences.edit().putLong("first_launch", firstLaunch).apply();
        }

        if (launchCount >= this.minLaunches && System.currentTimeMillis() >= firstLaunch + daysToMillis(this.minDays)) {
            showRateDialog();
        }

        return this;
    }


    public RateDialog setMinDays(int minDays) {
        this.minDays = minDays;
        return this;
    }

    public RateDialog setMinLaunches(int minLaunches) {
        this.minLaunches = minLaunches;
        return this;
    }

    private static long daysToMillis(int days) {
        // The day count is multiplied by 86400 in int and only then by 1000L. For example, 7 days
        // gives 604800 * 1000 = 604800000 ms.
        return ((days * 24*60*60) * 1000L);
    }
}

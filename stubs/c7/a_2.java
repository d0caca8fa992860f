// Small replacement for the rate-prompt library. It counts launches and keeps the first launch's
// date in shared preferences, and shows the rate dialog once enough days and launches have passed:
// rate opens the store page, later asks again after the reminder interval, no thanks never again.
package c7;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.concurrent.TimeUnit;

public class a_2 {
    static final String PREFS = "rate_prompt";
    static final String FIRST_LAUNCH = "first_launch";
    static final String LAUNCHES = "launches";
    static final String LATER = "later";
    static final String DONE = "done";

    private static a_2 instance;

    private SharedPreferences prefs;
    private int installDays;
    private int launchTimes;
    private int remindInterval;
    private boolean showLaterButton;
    private boolean debug;
    private e_2 listener;

    /** The prompt's settings, kept for the process; its records are the given context's. */
    public static synchronized a_2 o(Context context) {
        if (instance == null) {
            instance = new a_2();
        }
        instance.prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return instance;
    }

    /** Days since the first launch before the dialog shows. */
    public a_2 g(int days) {
        this.installDays = days;
        return this;
    }

    /** Launches before the dialog shows. */
    public a_2 h(int launches) {
        this.launchTimes = launches;
        return this;
    }

    /** Days after "later" before the dialog shows again. */
    public a_2 j(int days) {
        this.remindInterval = days;
        return this;
    }

    public a_2 k(boolean showLaterButton) {
        this.showLaterButton = showLaterButton;
        return this;
    }

    /** Shows the dialog on every start. */
    public a_2 f(boolean debug) {
        this.debug = debug;
        return this;
    }

    public a_2 i(e_2 listener) {
        this.listener = listener;
        return this;
    }

    /** Records this launch. */
    public void e() {
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains(FIRST_LAUNCH)) {
            editor.putLong(FIRST_LAUNCH, System.currentTimeMillis());
        }
        editor.putInt(LAUNCHES, prefs.getInt(LAUNCHES, 0) + 1).apply();
    }

    /** Shows the rate dialog when it is due. */
    public static void n(Activity activity) {
        a_2 prompt = o(activity);
        if (prompt.debug || prompt.isDue()) {
            prompt.show(activity);
        }
    }

    private boolean isDue() {
        long now = System.currentTimeMillis();
        return !prefs.getBoolean(DONE, false)
                && prefs.getInt(LAUNCHES, 0) >= launchTimes
                && now - prefs.getLong(FIRST_LAUNCH, now) >= TimeUnit.DAYS.toMillis(installDays)
                && now - prefs.getLong(LATER, 0) >= TimeUnit.DAYS.toMillis(remindInterval);
    }

    private void show(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setMessage("If you enjoy this app, would you take a moment to rate it?")
                .setPositiveButton("Rate now", (dialog, which) -> {
                    prefs.edit().putBoolean(DONE, true).apply();
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + activity.getPackageName())));
                    tell(which);
                })
                .setNegativeButton("No, thanks", (dialog, which) -> {
                    prefs.edit().putBoolean(DONE, true).apply();
                    tell(which);
                });
        if (showLaterButton) {
            builder.setNeutralButton("Later", (dialog, which) -> {
                prefs.edit().putLong(LATER, System.currentTimeMillis()).apply();
                tell(which);
            });
        }
        builder.show();
    }

    private void tell(int which) {
        if (listener != null) {
            listener.a(which);
        }
    }
}

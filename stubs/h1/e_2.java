// Small replacement for the update-check library. At most once a day it reads a version file (a
// version name such as 1.2.0) off the main thread and, when that version is newer than the app's
// versionName, shows a dialog on the main thread that offers the store page.
package h1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

public class e_2 {
    static final String PREFS = "update_check";
    static final String LAST_CHECK_DAY = "last_check_day";
    private static final int TIMEOUT_MILLIS = 5000;

    private final SharedPreferences prefs;

    private e_2(Context context) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static e_2 g(Context context) {
        return new e_2(context.getApplicationContext());
    }

    /** Checks the version file at url, unless a check was made today. */
    public void b(final Activity activity, j_2 frequency, final String url) {
        long today = LocalDate.now().toEpochDay();
        if (frequency == j_2.DAILY && prefs.getLong(LAST_CHECK_DAY, -1) == today) {
            return;
        }
        prefs.edit().putLong(LAST_CHECK_DAY, today).apply();
        new Thread(() -> {
            try {
                final String latest = read(url);
                String current = activity.getPackageManager()
                        .getPackageInfo(activity.getPackageName(), 0).versionName;
                if (compare(latest, current) > 0) {
                    activity.runOnUiThread(() -> show(activity, latest));
                }
            } catch (Exception e) {
                Log.w("UpdateCheck", "Version check failed: " + e);
            }
        }).start();
    }

    private static String read(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            return body.toString(StandardCharsets.UTF_8.name()).trim();
        } finally {
            connection.disconnect();
        }
    }

    /** Compares two version names part by part; a missing part counts as 0. */
    static int compare(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int l = i < left.length ? Integer.parseInt(left[i].trim()) : 0;
            int r = i < right.length ? Integer.parseInt(right[i].trim()) : 0;
            if (l != r) {
                return Integer.compare(l, r);
            }
        }
        return 0;
    }

    private static void show(final Activity activity, String version) {
        new AlertDialog.Builder(activity)
                .setTitle("Update available")
                .setMessage("Version " + version + " is available.")
                .setPositiveButton("Update", (dialog, which) -> activity.startActivity(new Intent(
                        Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()))))
                .setNegativeButton("Close", null)
                .show();
    }
}

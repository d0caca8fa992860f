/*
 * Covers two launch-time prompts. The first is the AppRate rating dialog, which appears only after
 * enough launches and days and stops after a refusal. The second is the version check, which
 * fetches a version file from a local HTTP server, announces only a newer version, and fetches at
 * most once within a daily period.
 */
package com.brarenia.position.distance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import hotchemi.android.rate.AppRate;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

public class RateAndUpdateTest extends MapsActivityTestBase {

    /**
     * Recorded dialogs are cleared before starting, so a null result means this launch showed no
     * dialog.
     */
    private AlertDialog startAndGetDialog() {
        ShadowAlertDialog.reset();
        start();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void ratePromptShowsAfterTenDaysAndFiveLaunchesUntilNoThanks() {
        // AppRate keeps the first context it is given; a new process starts without one.
        ReflectionHelpers.setStaticField(AppRate.class, "singleton", null);
        // With IS_FIRST_TIME3 set to false no first-run popup appears, so any dialog recorded
        // afterwards is the rating prompt.
        PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication())
                .edit().putBoolean("IS_FIRST_TIME3", false).commit();
        for (int launch = 1; launch <= 5; launch++) {
            assertNull("launch " + launch, startAndGetDialog());
        }
        // Five launches with a fresh install date show nothing. Backdating the install ten days
        // then meets the day condition, so the sixth launch shows the prompt.
        activity.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit()
                .putLong("android_rate_install_date", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(10)).commit();

        AlertDialog rate = startAndGetDialog();
        assertEquals("Rate this app", shadowOf(rate).getTitle());
        // The negative button stops the prompt on every later launch.
        rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(startAndGetDialog());
    }

    /** Checks as MapsActivity does, against a version file served on a loopback port. */
    private int check(String served, Activity activity) throws Exception {
        // Counts the requests that reached the server; 0 means the check did not fetch.
        AtomicInteger reads = new AtomicInteger();
        // Port 0 lets the system choose a free port, which is read back from getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/version", exchange -> {
            byte[] body = (served + "\n").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            reads.incrementAndGet();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/version";
            h1.e_2.g(activity.getApplicationContext()).b(activity, h1.j_2.DAILY, url);
            // Waits up to about three seconds, sleeping 100 ms and idling the main looper each
            // round. The loop stops early once a dialog is recorded; without one it uses the full
            // wait.
            for (int i = 0; i < 30 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
                Thread.sleep(100);
                idle();
            }
            return reads.get();
        } finally {
            // The server is stopped even when the check throws, which frees the port.
            server.stop(0);
        }
    }

    @Test
    public void newerVersionIsAnnouncedOnceADay() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // 1.0.1 is fetched once and announced. A second check in the same daily period fetches
        // nothing, even when 2.0 is served.
        assertEquals(1, check("1.0.1", activity));
        assertEquals("Version 1.0.1 is available.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        ShadowAlertDialog.reset();
        assertEquals(0, check("2.0", activity));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void sameVersionIsNotAnnounced() throws Exception {
        // 1.0 is fetched once but produces no dialog.
        assertEquals(1, check("1.0", Robolectric.setupActivity(Activity.class)));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}

/*
 * A JUnit rule that starts ClubApiServer on its fixed port with the data file before each test and
 * stops it afterwards. Before each test it also saves a signed-in member's token, member id and
 * family id. Tests read the stored answers through the public field, and they use waitFor so that
 * replies reach the main thread.
 */
package com.brivotra.clubapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import clubapi.ClubApiServer;

/**
 * Runs the API stand-in for a test and stores member 101's login in "userDetails", as the sign-in
 * screen would.
 */
public class ClubApi extends ExternalResource {

    public ClubApiServer server;

    @Override
    protected void before() throws Exception {
        server = new ClubApiServer(ClubApiServer.PORT, Paths.get(ClubApiServer.DATA_FILE));
        server.start();
        // commit writes at once, so the values are already there when an activity reads them
        // during setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("userDetails", Context.MODE_PRIVATE).edit()
                .putString("token", "token-asha-101")
                .putString("memberId", "101")
                .putString("familyId", "11")
                .commit();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, so that replies from request threads arrive. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is ten seconds, polled every 20 ms. The condition is checked before any
        // idling, so one that already holds returns at once.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

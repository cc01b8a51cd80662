package com.ixvera.chebake;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The program's start on this machine: Robolectric is the Android host, so the launcher activity
 * runs inside one Robolectric-run method ({@link StartHost#show}). Run with
 * {@code mvn -B -q test-compile exec:java}.
 */
public class Start {

    public static void main(String[] args) {
        // Runs only the show method through JUnit, so Robolectric sets up its Android environment
        // around it.
        Result result = new JUnitCore().run(Request.method(StartHost.class, "show"));
        // Every failure's trace is printed, and any failure makes the exit code 1.
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Robolectric leaves non-daemon threads running, so the JVM is ended here.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}

package com.evredex.android;

import org.junit.After;

/** The tests that start the server replacement: each ends settled (AppHarness.settle). */
public abstract class ServerTest {
    @After
    public void settle() {
        AppHarness.settle();
    }
}

package com.lorriria.navisphere.client.framework;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorriria.navisphere.client.Ui;

import org.junit.AfterClass;
import org.junit.Test;

/** Start, login and the shell's own jobs, driven through the running program. */
public class StartTest {

    @AfterClass
    public static void close() throws Exception {
        Ui.stop();
    }

    @Test
    public void loginShowsMenuBarAndStorageWindow() throws Exception {
        Ui.startAndLogin();
        assertNotNull(NavMainApplet.menuBar);
        assertNotNull(Ui.node(Ui.storageTree(), "cx4-Bott-92"));
        assertTrue(NavMainApplet.LOGIN_MODE.equals("OK"));
    }
}

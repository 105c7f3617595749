package com.galtelix.app;

import static org.junit.Assert.assertEquals;

import android.webkit.ServiceWorkerClient;
import android.webkit.ServiceWorkerController;
import android.webkit.ServiceWorkerWebSettings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The shadow stands in for the service worker controller that Robolectric lacks. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 24, shadows = MainActivityTest.ShadowServiceWorkerController.class)
public class MainActivityTest {

    @Implements(ServiceWorkerController.class)
    public static class ShadowServiceWorkerController {
        @Implementation
        protected static ServiceWorkerController getInstance() {
            // The stub returns null for the web settings and ignores any client passed to it.
            return new ServiceWorkerController() {
                public ServiceWorkerWebSettings getServiceWorkerWebSettings() { return null; }
                public void setServiceWorkerClient(ServiceWorkerClient client) {}
            };
        }
    }

    @Test
    public void launchLoadsWebAppFromLocalServer() {
        // setup() runs the full launch lifecycle through resume before get() returns the activity.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("https://localhost", activity.getBridge().getWebView().getUrl());
    }
}

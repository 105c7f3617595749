/*
 * Declares an activity with no code of its own; all its behavior is inherited unchanged from
 * Capacitor's BridgeActivity.
 */
package com.galtelix.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
}

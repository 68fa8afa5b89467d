// Stand-in for the Dynatrace OneAgent Android SDK (com.dynatrace), which no registry here serves:
// the hooks that the agent's build-time instrumentation puts around listeners. Nothing is monitored,
// so every hook returns at once.
package com.dynatrace.android.callback;

import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

public final class Callback {
    private Callback() {}

    public static void onClick_ENTER(View view) {}
    public static void onClick_EXIT() {}
    public static void onItemClick_ENTER(AdapterView<?> parent, View view, int position, long id) {}
    public static void onItemClick_EXIT() {}
    public static void onItemSelected_ENTER(AdapterView<?> parent, View view, int position, long id) {}
    public static void onItemSelected_EXIT() {}
    public static void onMenuItemClick_ENTER(MenuItem item) {}
    public static void onMenuItemClick_EXIT() {}
    public static void onOptionsItemSelected_ENTER(MenuItem item) {}
    public static void onOptionsItemSelected_EXIT() {}
    public static void onPageSelected_ENTER(int position) {}
    public static void onPageSelected_EXIT() {}
}

package com.eldenex

import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until [value] gives a value (anything but null or false) and returns it; fails when
 * 20 s pass by the clock without one (a loaded machine runs the app's threads slowly).
 */
fun <T : Any> await(value: () -> T?): T {
    val deadline = System.nanoTime() + 20_000_000_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.takeIf { it != false }?.let { return it }
        check(System.nanoTime() < deadline) { "no value in 20 s" }
        Thread.sleep(20)
    }
}

/** [await] for a Compose screen: it also lets the screen recompose between the looks. */
fun ComposeTestRule.settle(until: () -> Boolean) {
    await { until() || run { waitForIdle(); false } }
}

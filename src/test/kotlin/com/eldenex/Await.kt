package com.eldenex

import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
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

/** Like [await], for the next of [events]: it suspends between the looks, so the caller's own coroutines run. */
suspend fun <T : Any> receive(events: ReceiveChannel<T>): T {
    val deadline = System.nanoTime() + 20_000_000_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        events.tryReceive().getOrNull()?.let { return it }
        check(System.nanoTime() < deadline) { "nothing in 20 s" }
        delay(20)
    }
}

/** [await] for a Compose screen: it also lets the screen recompose between the looks. */
fun ComposeTestRule.settle(until: () -> Boolean) {
    await { until() || run { waitForIdle(); false } }
}

package com.eldenex.android

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import com.eldenex.android.home.HomeFragment
import com.eldenex.android.home.MainFragment
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.time.Duration

/**
 * The start: the launcher's MainActivity comes up through the Hilt graph (app/di), its MainFragment holds the tabs,
 * and the home tab shows the hero carousel that the content server (here the stand-in) sends.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {

    @Before
    fun startServer() {
        StubServer.start(0)
        System.setProperty("eldenex.baseUrl", StubServer.baseUrl())
        System.setProperty("eldenex.webUrl", StubServer.baseUrl())
    }

    @After
    fun stopServer() {
        StubServer.stop()
    }

    @Test
    fun launcherOpensTheHomeTabWithTheServersCarousel() {
        StartApp.retrofitOnTheMainThread()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        StartApp.startContentProviders(app)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

        var title: TextView? = null
        for (step in 0 until 60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            title = findText(activity.window.decorView, "Flu shots are here")
            if (title != null) break
            Thread.sleep(100)
        }
        val fragments = allFragments(activity.supportFragmentManager)
        assertTrue(fragments.any { it is MainFragment })
        assertTrue(fragments.any { it is HomeFragment && it.isAdded })
        assertNotNull("the carousel's title from the server", title)
    }

    private fun allFragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    private fun findText(view: View, text: String): TextView? {
        if (view is TextView && view.text?.toString() == text) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        }
        return null
    }
}

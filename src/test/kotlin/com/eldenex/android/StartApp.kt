package com.eldenex.android

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README): `mvn -B test -Dtest=StartApp [-Dstart.uri=eldenex://app/weekly-ad]`.
 * Starts the stand-in server when it is on the class path, lets Robolectric create the Application
 * named in the manifest, launches the activity that the launcher intent (or the deep-link URI)
 * resolves to, lets it settle and saves a PNG of its window under target/. Not a test: surefire
 * runs it only when asked for by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        startStandInServer()
        retrofitOnTheMainThread()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        println("START application: ${app.javaClass.name}")
        startContentProviders(app)
        val uri = System.getProperty("start.uri").orEmpty()
        val intent = if (uri.isBlank()) {
            app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("no launcher activity in the manifest")
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(app.packageName)
        }
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?: error("no activity handles $intent")
        intent.setClassName(info.packageName, info.name)
        println("START intent: $intent")
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(info.name) as Class<out Activity>
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        val root = activity.window.decorView.rootView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/start-screen.png").absoluteFile
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("START screen saved: ${out.path}")
    }

    companion object {
        /**
         * A device creates the manifest's content providers when the process starts (Picasso takes its context from its
         * own); Robolectric creates them only when first resolved, so each is resolved here.
         */
        internal fun startContentProviders(app: android.app.Application) {
            val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            for (provider in providers) {
                // Tests share one process: a library provider that keeps process-wide state (ML Kit's) may have
                // been set up by an earlier test already, as it is once per process on a device.
                try {
                    app.contentResolver.acquireContentProviderClient(provider.authority)?.close()
                } catch (e: IllegalStateException) {
                    if (e.message?.contains("already initialized") != true) throw e
                }
            }
        }

        /**
         * On a device Retrofit hands its callbacks to the main thread; it decides so once, from the VM's name, when its
         * Platform class loads. Robolectric runs on the JVM, so the class is loaded here under the device's VM name.
         */
        internal fun retrofitOnTheMainThread() {
            val vmName = System.getProperty("java.vm.name")
            System.setProperty("java.vm.name", "Dalvik")
            try {
                Class.forName("retrofit2.Platform")
            } finally {
                System.setProperty("java.vm.name", vmName)
            }
        }
    }

    private fun startStandInServer() {
        val server = try {
            Class.forName("stubs.server.StubServer")
        } catch (e: ClassNotFoundException) {
            println("START stand-in server: not in this build")
            return
        }
        val port = server.getMethod("start", Int::class.javaPrimitiveType).invoke(null, 8089)
        // Environment.fromSettings() points the app's REST and GraphQL clients at this server.
        System.setProperty("eldenex.baseUrl", server.getMethod("baseUrl").invoke(null) as String)
        // The same server stands in for the web site's content (the home tab's icons and carousel).
        System.setProperty("eldenex.webUrl", server.getMethod("baseUrl").invoke(null) as String)
        println("START stand-in server on port $port")
    }
}

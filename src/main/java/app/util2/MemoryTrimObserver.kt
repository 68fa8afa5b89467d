/*
 * Keeps an image loader weakly and forwards system trim and low-memory callbacks to its memory
 * cache. It also records connectivity through the a(Boolean) callback from its network observer.
 * Any callback that finds the loader has been collected triggers shutdown(), which removes this
 * observer from the context's callbacks and stops the network observer. An AtomicBoolean ensures
 * that this happens only once.
 */
package app.util2

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import coil.memory.MemoryCache
import com.google.android.gms.internal.vision.c4_2
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class MemoryTrimObserver(
    imageLoader: m7.g_2,
    val context: Context,
    observeNetwork: Boolean
) : ComponentCallbacks2, u7.e_2.a_2 {
    /**
     * Held weakly so that this observer does not keep the loader alive.
     */
    val imageLoaderRef: WeakReference<m7.g_2> = WeakReference(imageLoader)
    val networkObserver: u7.e_2
    @Volatile
    var isOnline: Boolean
    val isShutdown: AtomicBoolean

    init {
        var observer: u7.e_2
        // A real u7.f_2 observer is built only when observing is requested, the
        // ConnectivityManager service exists and ACCESS_NETWORK_STATE is granted. Otherwise, or if
        // building it throws, c4_2 is used.
        if (observeNetwork) {
            val systemService = v4.a_2.b_2.b(context, ConnectivityManager::class.java)
            if (systemService != null && v4.a_2.a(
                    context,
                    "android.permission.ACCESS_NETWORK_STATE"
                ) == PackageManager.PERMISSION_GRANTED) {
                observer = try {
                    u7.f_2(systemService, this)
                } catch (e: Exception) {
                    c4_2()
                }
            } else {
                observer = c4_2()
            }
        } else {
            observer = c4_2()
        }
        this.networkObserver = observer
        // The initial online state comes from the observer chosen above, before any callback
        // arrives.
        this.isOnline = this.networkObserver.a()
        this.isShutdown = AtomicBoolean(false)
    }

    override fun a(isOnline: Boolean) {
        if (this.imageLoaderRef.get() != null) {
            this.isOnline = isOnline
        } else {
            shutdown()
        }
    }

    fun shutdown() {
        // getAndSet lets only the first caller unregister and stop the observer, even when
        // callbacks race.
        if (!this.isShutdown.getAndSet(true)) {
            this.context.unregisterComponentCallbacks(this)
            this.networkObserver.shutdown()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (this.imageLoaderRef.get() == null) {
            shutdown()
        }
    }

    override fun onLowMemory() {
        // 80 is ComponentCallbacks2.TRIM_MEMORY_COMPLETE, so low memory is handled as the most
        // severe trim level.
        onTrimMemory(80)
    }

    override fun onTrimMemory(level: Int) {
        val imageLoader = this.imageLoaderRef.get()
        if (imageLoader != null) {
            val memoryCacheLazy: wy.g_2<MemoryCache>? = imageLoader.b
            if (memoryCacheLazy != null) {
                val memoryCache = memoryCacheLazy.getValue()
                if (memoryCache != null) {
                    // The raw system trim level is passed to the cache's b unchanged.
                    memoryCache.b(level)
                }
            }
        } else {
            shutdown()
        }
    }
}

package com.eldenex.android.shop

import android.app.Application
import android.hardware.Camera
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.account2.SignedInAccounts
import app.barcode.scanner.CameraSource
import app.barcode.scanner.writeBarcodePicture
import app.featureflag.FeatureFlagRepository
import app.rewards.bonuscash.AddRewardsAccount
import app.valrezo.UpcOfferByScanInjector
import com.eldenex.android.R
import com.eldenex.logic.rest.service.DigitalCouponService
import com.eldenex.logic.shop.UpcOfferByScanViewModel
import com.eldenex.viewModelFactories
import com.google.zxing.BarcodeFormat
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import messagestore.InMemoryMessageStore
import network.http.RetrofitFactory
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowSurfaceView
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer
import stubs.vision.PictureFrames
import java.time.Duration

/**
 * Job 55: the coupon scanner reads a product's barcode from the camera and finds the coupons for
 * that product on the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScanApp::class)
class UpcOfferByScanTest {
    private val signedIn = SignedInAccounts()
    private val viewModel = signedIn.run {
        UpcOfferByScanViewModel(
            RetrofitFactory.createRetrofit(StubServer.baseUrl(), OkHttpClient(), GsonConverterFactory.create())
                .create(DigitalCouponService::class.java),
            accounts, services, accounts.tokenStore, InMemoryMessageStore(),
            AddRewardsAccount(authStatus, authEvents, signIn), unused<FeatureFlagRepository>(),
        )
    }

    /** What the graph's fragment component does for the scan screen: injects it and hands out its view model. */
    inner class ScanComponent : FragmentComponent, GeneratedComponent, UpcOfferByScanInjector, DefaultViewModelFactories.FragmentEntryPoint {
        override fun injectUpcOfferByScanFragment(baseFragment: UpcOfferByScanFragment) {
            baseFragment.accountManager = signedIn.accounts
        }

        override fun getHiltInternalFactoryFactory() = viewModelFactories(UpcOfferByScanViewModel::class.java to { viewModel })
    }

    @After
    fun stop() {
        StubServer.stop()
    }

    @get:Rule
    val files = TemporaryFolder()

    @Test
    fun scanningAProductBarcodeFindsItsCoupon() {
        val (_, fragment) = openTheScanner()

        assertEquals(listOf(5001L), showTheProduct(fragment))
        assertEquals("Vita Plus", viewModel.offersState.value!!.single().brand)
    }

    /** She leaves the app and comes back to the scanner, whose view stayed: its camera reads the product again. */
    @Test
    fun theScannerReadsAProductAfterTheAppCameBackFromTheBackground() {
        val (host, fragment) = openTheScanner()
        host.pause().stop().restart().resume()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(5001L), showTheProduct(fragment))
    }

    /** Paused without being stopped (a dialog over it) and resumed, the scanner reads the product. */
    @Test
    fun theScannerReadsAProductAfterAPauseWithoutAStop() {
        val (host, fragment) = openTheScanner()
        host.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(5001L), showTheProduct(fragment))
    }

    /** A product with two coupons, and she leaves the scanner before their list is handed on half a second later. */
    @Test
    fun leavingTheScannerRightAfterAProductWithTwoCouponsIsSafe() {
        val (host, fragment) = openTheScanner()
        showTheProduct(fragment, "070707070705") { viewModel.bundleState.value != null }
        assertEquals("5001,5004", viewModel.bundleState.value!!.getString("OFFER_IDS"))

        host.get().supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertFalse(fragment.isAdded)
    }

    /** The scan screen in its host; the layout listener started the camera and the preview's surface comes up. */
    private fun openTheScanner(): Pair<ActivityController<ScanHost>, UpcOfferByScanFragment> {
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        val component = ScanComponent()
        val host = Robolectric.buildActivity(ScanHost::class.java).setup()
        val activity = host.get()
        activity.component = component
        val fragment = UpcOfferByScanFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val preview = fragment.binding!!.cameraPreview
        val holder = preview.surfaceView.holder as ShadowSurfaceView.FakeSurfaceHolder
        holder.callbacks.forEach { it.surfaceCreated(holder) }
        return host to fragment
    }

    /** Frames of a product's barcode from the open camera, until the offers (or what [found] waits for) come: the offers' ids (null when none came). */
    private fun showTheProduct(
        fragment: UpcOfferByScanFragment,
        upc: String = "012345678905",
        found: () -> Boolean = { viewModel.offersState.value != null },
    ): List<Long>? {
        val source = fragment.binding!!.cameraPreview.cameraSource!!
        val size = source.previewSize!!
        val product = writeBarcodePicture(files.newFile("product.png"), upc, BarcodeFormat.UPC_A, 400, 150)
        val frame = PictureFrames.nv21(product, size.width, size.height)
        val camera = (CameraSource::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(source) as Camera?)?.let { shadowOf(it) }
        // Task by task, so the check sees the offers before the coupon sheet they open is attached.
        repeat(400) {
            if (found()) return@repeat
            camera?.invokePreviewCallback(frame)
            Thread.sleep(20)
            val looper = shadowOf(Looper.getMainLooper())
            while (!found() && !looper.isIdle) looper.runOneTask()
        }
        return viewModel.offersState.value?.map { it.id }
    }
}

/** The scan screen's host activity: its fragments get their components from the test's graph. */
class ScanHost : FragmentActivity(), GeneratedComponentManager<Any> {
    lateinit var component: FragmentComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }

    override fun generatedComponent(): Any = object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
        override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
            override fun fragment(fragment: Fragment) = this
            override fun build() = component
        }

        // hiltViewModel() in a screen's composable: no view model of the activity's own, so each comes from the fragment's factory.
        override fun getViewModelKeys() = emptyMap<Class<*>, Boolean>()
        override fun getViewModelComponentBuilder() = object : ViewModelComponentBuilder {
            override fun savedStateHandle(handle: androidx.lifecycle.SavedStateHandle) = this
            override fun viewModelLifecycle(lifecycle: dagger.hilt.android.ViewModelLifecycle) = this
            override fun build(): ViewModelComponent = error("no activity view models")
        }
    }
}

/** The application as the graph makes it, for what Hilt's fragment base asks of it: the context-fix flag, unset. */
class ScanApp : Application(), GeneratedComponentManager<Any> {
    override fun generatedComponent(): Any = object : FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
        override fun getDisableFragmentGetContextFix() = emptySet<Boolean>()
    }
}

/*
 * Handles the screen that asks for location access: it keeps an access button and a
 * location-listening helper in step with the permission state and the device location setting.
 * Once access is granted it hands a location stream to LocationAccessViewModel. It then routes on
 * the title held in viewModel.attempts, either navigating to another graph or returning a fragment
 * result keyed by fragmentRequestKey and popping itself. permissionHelper is created in onAttach
 * and is used with !! by onNoLocation, onPause and onStop. locationSubscription is built in
 * addScene before observeLocation receives it.
 */
package com.eldenex.android.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.eldenex.android.R
import com.eldenex.android.RAApplication
import com.eldenex.logic.home.LocationAccessViewModel
import com.eldenex.logic.localriteaid.LocalStoreViewModel
import app.navigation.NavigationArgs
import app.binding.ButtonPairBinding
import app.core.LocationListener
import app.fragments.support.LocationAccessHiltBase
import app.fragments.support.LocationActionClickListener
import app.location.AddressProvider
import app.featureflag.FeatureFlagRepository
import permission.PermissionHelper
import ui.fingerprint.ScanRetryClickListener
import util.LocationUtils
import ui.MessageBanner
import app.core.DebugLog
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

@Suppress("UNCHECKED_CAST")
class LocationAccessFragment : LocationAccessHiltBase<LocationAccessViewModel>(),
    LocationListener {

    companion object {
        const val DEFAULT_CODE = 0
    }

    @Inject
    lateinit var locationManager: AddressProvider

    @Inject
    lateinit var locationLogger: FeatureFlagRepository

    /**
     * Assigned in onAttach, so it is null only before attachment; most lifecycle methods
     * dereference it with !!.
     */
    var permissionHelper: PermissionHelper? = null

    override val viewModel by viewModels<LocationAccessViewModel>()

    /**
     * Restored from saved state; a missing key reads as 0, which maps to the title_local_eldenex
     * branch.
     */
    private var sceneIndex = 0

    /**
     * When true and no other title case applies, navigateAfterAccess returns a zeroed location
     * bundle instead of navigating.
     */
    private var fromRxTransferManualSearch = false
    override val layoutId: Int
        get() = R.layout.fragment_location_access

    /**
     * Lateinit and set only when onInitialize receives a saved bundle; setResultAndDismiss uses it
     * as the result key.
     */
    private lateinit var fragmentRequestKey: String

    override fun initViews() {
        with(viewModel) {
            // The listener is registered under "103" before navigating, so a result the store
            // graph sends back under that key reaches resultListener.
            sceneArgs.observe(this@LocationAccessFragment) {
                it.putInt("fragmentRequestKey", 103)
                setFragmentResultListener("103", resultListener)
                findNavController().navigate(R.id.store_graph, it)
            }
            // resultListener fills dialogState, and this observer turns each value into a fragment
            // result and a pop.
            dialogState?.observe(this@LocationAccessFragment) { navigationBundle ->
                setResultAndDismiss(navigationBundle.version,navigationBundle.arguments)
            }
            location?.observe(this@LocationAccessFragment) { location ->
                DebugLog.println("got location ${location.latitude} ,${location.longitude}")
            }
        }
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        savedInstanceState?.let { bundle ->
            sceneIndex = bundle.getInt("SCENE_INDEX")
            bundle.getBoolean("EXTRA_IS_CORE")
            // The scene index selects the toolbar title that later decides where to navigate
            viewModel.attempts = when (sceneIndex) {
                // Example: a saved SCENE_INDEX of 16 gives title_weekly_ad, so navigateAfterAccess
                // later opens weekly_ads_graph unless the manual-search flag is set.
                16 -> R.string.title_weekly_ad
                18 -> R.string.title_change_pickup
                else -> R.string.title_local_eldenex // Default case
            }
            bundle.getBoolean("REQUEST_LOCATION")
            fromRxTransferManualSearch =
                bundle.getBoolean("EXTRA_IS_FROM_RX_TRANSFER_MANUALLY_SEARCH", false)
            // Indexing a Bundle returns null for a missing key, and calling toString on null
            // yields the text "null".
            fragmentRequestKey = bundle["fragmentRequestKey"].toString()
        }
    }

    private var locationSubscription: Observable<Location>? = null

    override fun onLocationUpdate(location: Location?) {
    }

    /**
     * With permission granted this starts listening and feeds the stream to the view model;
     * without it, listening stops and the access button returns.
     */
    override fun onNoLocation() {
        if (permissionHelper!!.isGranted()) {
            hideAccessButton()
            permissionHelper!!.startListening()
            binding?.leftButton?.visibility = View.INVISIBLE
            this.permissionHelper!!.refresh()
            viewModel.observeLocation(locationSubscription)
        } else {
            permissionHelper!!.stopListening()
            showAccessButton()
        }
    }

    override fun onRetry() {
    }

    override fun addScene(scene: Any) {
        super.addScene(scene)
        // subscribeOn and observeOn only describe the stream and do not subscribe; the stream is
        // subscribed when viewModel.observeLocation receives it, and it reads on the io scheduler
        // and delivers on the main thread.
        this.locationSubscription = locationManager.lastLocation
            .subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }

    override fun removeScene() {
        this.locationSubscription!!.unsubscribeOn(AndroidSchedulers.mainThread())
        super.removeScene()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 291 with RESULT_OK continues; any other activity result is ignored
        // here.
        if (requestCode == 291 && resultCode == Activity.RESULT_OK) {
            // Ok, a location is set now so process with it

            hideAccessButton()

            binding?.leftButton?.visibility = View.INVISIBLE

            viewModel.observeLocation(locationSubscription)
        }
    }

    /**
     * Creating the helper here makes it exist before onResume, which reads it through !!.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        permissionHelper =
            PermissionHelper(context, this@LocationAccessFragment, object : PermissionHelper.Callback {
                // Mirrors onNoLocation: a grant starts listening and observation, a refusal stops
                // listening and shows the button again.
                override fun onPermissionResult(granted: Boolean) {
                    if (granted) {
                        binding?.leftButton?.visibility = View.INVISIBLE

                        permissionHelper?.startListening()

                        viewModel.observeLocation(locationSubscription)
                    } else {
                        this@LocationAccessFragment.permissionHelper?.stopListening()
                        showAccessButton()
                    }
                }

                override fun onPermissionDenied() {
                    this@LocationAccessFragment.showAccessButton()
                }
            } )
    }

    /**
     * Null until bindViews finds every required view and again after onDestroyView, which is why
     * every use goes through ?.
     */
    @JvmField
    var binding: ButtonPairBinding? = null

    /**
     * Shown by the access button (LocationActionClickListener 0) when location access was denied:
     * it points to the app's settings page instead of asking again.
     */
    @JvmField
    var messageBanner: MessageBanner? = MessageBanner(R.string.loc_acs_denied, R.string.open_settings) {
        startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))
        )
    }

    override fun bindViews(view: View) {
        // Every required child view must exist; otherwise the missing id is reported
        var missingId = R.id.loc_acs_access_button
        // missingId always names the first required view not yet found; for example, if both
        // buttons exist but loc_acs_subtitle does not, the exception reports loc_acs_subtitle.
        val accessButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.loc_acs_access_button)
        if (accessButton != null) {
            missingId = R.id.loc_acs_address_button
            val addressButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.loc_acs_address_button)
            if (addressButton != null) {
                missingId = R.id.loc_acs_subtitle
                if (ViewBindings.findChildViewById<TextView>(view, R.id.loc_acs_subtitle) != null) {
                    missingId = R.id.loc_acs_title
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.loc_acs_title) != null) {
                        // The root view must be a LinearLayout or this cast throws; the title and
                        // subtitle are only checked for presence and are not kept.
                        binding = ButtonPairBinding(view as LinearLayout, accessButton, addressButton)
                        accessButton.setOnClickListener(LocationActionClickListener(this, 0))
                        binding?.rightButton?.setOnClickListener(ScanRetryClickListener(this, 1))
                        return
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun onResume() {
        super.onResume()
        if (permissionHelper!= null){
            // Listening resumes only if the permission is granted and the device location setting
            // is on; otherwise the access button is offered.
            if (permissionHelper!!.isGranted() && LocationUtils.isLocationEnabled(context)) {
                permissionHelper!!.startListening()
                viewModel.observeLocation(locationSubscription)
            } else {
                permissionHelper!!.stopListening()
                showAccessButton()
            }
        }else{
            permissionHelper!!.stopListening()
            showAccessButton()

        }

    }

    /**
     * INVISIBLE keeps the button's layout space, so the surrounding views do not shift.
     */
    fun hideAccessButton() {
        binding?.leftButton?.isEnabled = false
        binding?.leftButton?.visibility = View.INVISIBLE
    }

    /** Stops the location updates this screen started. */
    private fun cleanUp() {
        permissionHelper?.stopListening()
    }

    /**
     * Resets the label as well, since the button may have been disabled and hidden earlier.
     */
    fun showAccessButton() {
        binding?.leftButton?.visibility = View.VISIBLE
        binding?.leftButton?.isEnabled = true

        binding?.leftButton?.setText(R.string.loc_acs_access_text)

    }

    fun navigateAfterAccess() {
        // This global flag is set before routing, whichever branch runs.
        RAApplication.isLocationAccessHandled = true
        when (viewModel.attempts) {
            R.string.title_local_eldenex -> {
                val bundle = Bundle()
                bundle.putBoolean("EXTRA_IS_CHANGE_PICKUP", false)
                // The coordinates are sent as the fixed text "0.0", not the observed location.
                bundle.putString("EXTRA_LONGITUDE", "0.0")
                bundle.putString("EXTRA_LATITUDE", "0.0")
                bundle.putBoolean("EXTRA_IS_CORE", false)  // Default value for isCore
                // When attached, this fragment is removed and the parent back stack popped before
                // the nav controller navigates.
                if (isAdded) {
                    val fragmentManager: FragmentManager = parentFragmentManager
                    val transaction: FragmentTransaction = fragmentManager.beginTransaction()

                    transaction.remove(this) // `this` refers to the current fragment
                    transaction.commit()
                    fragmentManager.popBackStack()
                }
                findNavController().navigate(R.id.store_graph, bundle)
            }

            R.string.title_change_pickup -> {
                val bundle = Bundle()
                bundle.putBoolean("EXTRA_IS_CHANGE_PICKUP", true)
                bundle.putString("EXTRA_LONGITUDE", "0.0")
                bundle.putString("EXTRA_LATITUDE", "0.0")
                bundle.putBoolean("EXTRA_IS_CORE", false)
                // Result code 1 goes with this bundle to whoever registered for
                // fragmentRequestKey.
                setResultAndDismiss(1, bundle)

            }

            else -> {
                if(fromRxTransferManualSearch){
                    setResultAndDismiss(1, LocalStoreViewModel.createLocationBundle(0.0, 0.0, null, false))

                }else{
                    // Default navigation logic if attempts are not handled above
                    when (viewModel.attempts) {
                        // Only these three titles navigate; any other title leaves the screen as
                        // it is.
                        R.string.title_weekly_ad, R.string.not_logged_in_toolbar_text, R.string.text_hi -> {
                            findNavController().navigate(R.id.weekly_ads_graph)
                        }
                    }
                }

            }
        }
    }

    fun setResultAndDismiss(code: Int, bundle: Bundle?) {
        try {

            // Stopping the helper first means no further location updates arrive once the screen
            // is leaving.
            cleanUp()
            // The code travels inside the bundle under "fragmentResultCode", the same key
            // resultListener reads.
            bundle?.putInt("fragmentResultCode", code)
            // A null bundle throws here; the catch below prints it, so no result is sent and the
            // screen is not popped.
            setFragmentResult(fragmentRequestKey, bundle!!)
            findNavController().popBackStack()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * onPause and onStop both stop listening, and onResume restarts it when the conditions hold.
     */
    override fun onStop() {
        this.permissionHelper!!.stopListening()
        super.onStop()
    }

    override fun onPause() {
        this.permissionHelper!!.stopListening()
        super.onPause()
    }

    override fun onDestroyView() {
        cleanUp()
        super.onDestroyView()
        // Cleared after super.onDestroyView so that later ?. calls on the binding do nothing once
        // the view is gone.
        binding = null
    }

    /**
     * Handles fragment results: a zip or store number result under request key "101" is passed
     * to the view model, a result under any other key rebinds the views.
     */
    private val resultListener: (String, Bundle) -> Unit = { requestCode, data ->
        val code: Int = data.getInt("fragmentResultCode")
        when (requestCode) {
            "101" -> {
                // Only code 1 is handled; any other result code under "101" is dropped.
                when(code){
                    1 -> {
                        with(viewModel) {
                            val isStoreNumber =
                                data.getBoolean("DATA_IS_STORE_NUMBER")
                            // A store-number result takes precedence over a zip; if the chosen
                            // value is null, dialogState is left unchanged and nothing is
                            // dismissed.
                            if (isStoreNumber) {
                                val storeNumber =
                                    data.getString("DATA_STORE_NUMBER")
                                storeNumber?.let {
                                    dialogState.value =
                                        NavigationArgs(Bundle().apply {
                                            putString(
                                                "DATA_STORE_NUMBER",
                                                it
                                            )
                                            putBoolean(
                                                "DATA_IS_STORE_NUMBER",
                                                isStoreNumber
                                            )
                                        })
                                }
                            } else {
                                val zip = data.getString("DATA_ZIP")
                                zip?.let {
                                    dialogState.value =
                                        NavigationArgs(Bundle().apply {
                                            putString("DATA_ZIP", zip)
                                        })
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // requireView throws if the fragment has no view when the result arrives.
                bindViews(requireView())
            }
        }
    }
}

/*
 * Screen where the user picks a search location, either from the device's position or through the
 * zip code / store number option. Tapping the my-location button shows a non-cancelable spinner,
 * locks orientation and asks the activity's LocationPresenter for a fix. It then reads one zip
 * code from the view model's zipSource on an io thread and passes it to validateMyLocation. The
 * view model answers through dialogState, which hands a result back to the caller and pops this
 * screen, or through messageEvent, which only ends the spinner. bindViews must run before anything
 * that touches progressDialog, and onInitialize must receive arguments before a result is
 * delivered.
 */
package com.eldenex.android.home

import android.app.ProgressDialog
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import com.eldenex.android.MainActivity
import com.eldenex.android.R
import com.eldenex.android.databinding.FragmentSearchAddressBinding
import com.eldenex.logic.home.SearchByAddressViewModel
import dagger.hilt.android.AndroidEntryPoint
import util.LocationUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import listener.SearchZipcodeClick
import location.LocationPresenter
import ui.ActivityUtils

@AndroidEntryPoint
class SearchByAddressFragment : Hilt_SearchByAddressFragment<SearchByAddressViewModel>() {

    override val viewModel: SearchByAddressViewModel by viewModels()

    override val layoutId: Int get() {
        return R.layout.fragment_search_address
    }

    /** A zip code of the device's location goes back to the caller; none found ends the spinner. */
    override fun initViews() {
        // Each dialogState value is forwarded with its version as the result code and its
        // arguments as the result bundle.
        viewModel.dialogState.observe(this) { deliverResult(this, it.version, it.arguments) }
        viewModel.messageEvent.observe(this) { hideProgress() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // searchMode comes back from the state written in onSaveInstanceState; on a fresh start it
        // keeps its false default.
        if (savedInstanceState != null) {
            searchMode = savedInstanceState.getBoolean("search_mode", false)
        }
    }

    override fun bindViews(view: View) {
        binding = FragmentSearchAddressBinding.bind(view)

        // A null activity gives a null presenter, and the later requestLocation calls are then
        // skipped.
        val mainActivityInstance = activity as MainActivity?
        locationPresenter = mainActivityInstance?.obtainLocationPresenter()
        // With location services off the my-location button is hidden, so fetchLocation cannot be
        // started from the screen.
        if (!LocationUtils.isLocationEnabled(context)) {
            binding?.searchMyLocation?.visibility = View.GONE
        }

        // The dialog is created here and used with !! everywhere else, so the other progress code
        // needs bindViews to have run first.
        progressDialog = ProgressDialog(activity)
        progressDialog!!.setMessage("Fetching Your Location...")
        progressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        // Because it is not cancelable, only hideProgress or deliverResult close it.
        progressDialog!!.setCancelable(false)
        binding?.searchMyLocation?.setOnClickListener { fetchLocation() }
        binding?.searchZipcodeStoreNumber?.setOnClickListener(SearchZipcodeClick(this, 2))
    }

    private fun fetchLocation() {
        try {
            // The button stays unclickable until hideProgress or deliverResult turns it back on,
            // so repeated taps cannot stack requests.
            binding?.searchMyLocation?.isClickable = false
            // Both branches end the same way, with the spinner showing, orientation locked and one
            // location request made; a spinner that is already up is dismissed and shown again
            // first.
            if (!progressDialog!!.isShowing) {
                progressDialog!!.show()
                activity?.let {
                    ActivityUtils.lockOrientation(it, 0)
                }

                locationPresenter?.requestLocation(null)
            } else {
                progressDialog!!.dismiss()
                progressDialog!!.show()
                activity?.let {
                    ActivityUtils.lockOrientation(it, 0)
                }

                locationPresenter?.requestLocation(null)
            }
            val source = viewModel.zipSource
            // When the source reports it is not available, no zip code is read and the spinner
            // closes at once with no result sent.
            if (source.status().isAvailable) {
                val stream = source.zipCode()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .defaultIfEmpty("DEFAULT_ZIP")
                stream.subscribe(
                    { zip -> viewModel.validateMyLocation(zip) },
                    { error: Throwable -> viewModel.validateMyLocation("DEFAULT_ZIP") })
            } else {
                hideProgress()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Undoes what fetchLocation set up: it re-enables the button, frees the orientation and closes
     * the spinner if it is up.
     */
    fun hideProgress() {
        binding?.searchMyLocation?.isClickable = true
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        if (progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * A missing DATA_SEARCH_MODE gives 0, and a missing fragmentRequestKey becomes the text "null"
     * through String.valueOf. With a null bundle fragmentRequestKey stays unset, and reading it in
     * deliverResult throws.
     */
    override fun onInitialize(bundle: Bundle?) {
        if (bundle != null) {
            dataSearchMode = bundle.getInt("DATA_SEARCH_MODE")
            fragmentRequestKey = java.lang.String.valueOf(bundle["fragmentRequestKey"])
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        logger.println("Save instance state :" + searchMode)
        // Only searchMode is saved; dataSearchMode and the request key come back through
        // onInitialize (the arguments).
        outState.putBoolean("search_mode", searchMode)
        super.onSaveInstanceState(outState)
    }

    override fun addScene(scene: Any) {
        super.addScene(scene)
        // Search mode 16 hides the zipcode / store number option and its divider
        if (dataSearchMode == 16) {
            binding?.searchZipcodeStoreNumber?.visibility = View.GONE
            binding?.szsnDivider?.visibility = View.GONE
        }
    }

    /**
     * The binding is null outside the view's lifetime, so view access goes through ?. and does
     * nothing then.
     */
    private var binding: FragmentSearchAddressBinding? = null
    private var locationPresenter: LocationPresenter? = null
    /**
     * Only carried across recreation through the saved state.
     */
    private var searchMode = false
    private var progressDialog: ProgressDialog? = null
    /**
     * Set from the arguments; addScene compares it with 16.
     */
    private var dataSearchMode = 0
    private lateinit var fragmentRequestKey: String

    companion object {
        const val NO_SEARCH_MODE = 0

        /**
         * Closes the spinner, writes resultCode into the bundle as fragmentResultCode, posts the
         * bundle under fragmentRequestKey and leaves this screen. The bundle must be non-null,
         * because a null one skips the put and then fails on !!. For example, a dialogState with
         * version 3 reaches the caller as fragmentResultCode = 3.
         */
        fun deliverResult(observer: SearchByAddressFragment, resultCode: Int, bundleData: Bundle?) {
            if (observer.progressDialog!!.isShowing) {
                observer.progressDialog!!.dismiss()
            }
            bundleData?.putInt("fragmentResultCode", resultCode)
            observer.setFragmentResult(observer.fragmentRequestKey, bundleData!!)
            // Popping comes after setFragmentResult, so the result is already posted when this
            // screen leaves.
            observer.findNavController().popBackStack()
            observer.binding?.searchMyLocation?.isClickable = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view can go away while the spinner has orientation locked, so orientation is freed
        // here too; clearing binding makes later ?. calls do nothing.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        binding = null
    }
}

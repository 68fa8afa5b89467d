/*
 * Lets the user choose a location mode and enter a numeric zip code, then reacts to weekly flyer
 * data from WeeklyAdViewModel. bindView fills the zip field from the "zipcode" argument or the
 * shared companion default, wires three toggles of which one stays checked, and clears the field
 * error once text appears. setupObservers turns the view model's LiveData streams into list
 * updates, analytics events, navigation to the flyer screen, or a fragment result sent under
 * fragmentRequestKey. waitingForResult survives recreation through the saved state bundle and,
 * together with zipcodeQuery, decides whether onResume refreshes the flyers.
 */
package com.eldenex.android.weekly

import analytics2.AnalyticsEvent
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.eldenex.android.R
import com.eldenex.feature.rewards.viewmodel.WeeklyAdViewModel
import com.eldenex.feature.rewards.fragment.WeeklyAdFragment
import location.LocationListener
import shared.AnalyticsEvents
import shared.ChangeLocationBinding
import ui.WeeklyItem
import java.util.ArrayList

class ChangeLocationFragment : Hilt_ChangeLocationFragment<WeeklyAdViewModel>(), LocationListener {
    companion object {
        /**
         * Shared by every instance of the fragment; the value "0" means no default, so bindView
         * copies it into zipcode only when it differs from "0".
         */
        var defaultZipcode : String? = "0"
    }

    var zipcodeQuery: String? = null
    /**
     * Assigned in onRestoreState and read when the dataLive observer sends a fragment result, so
     * it must be set before that result is posted or the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentRequestKey: String
    /**
     * Saved under "SAVED_WAITING_FOR_RESULT"; while it is true, onResume skips the flyer refresh.
     */
    var waitingForResult = false
    var zipcode: String? = null

    /** View using view binding */
    private  var binding5: ChangeLocationBinding? = null

    override fun getLayoutId() = R.layout.fragment_change_location
    private val viewModelLazy by viewModels<WeeklyAdViewModel>()
    override val viewModel: WeeklyAdViewModel
        get() = viewModelLazy

    /**
     * The argument zip code wins, and a null or empty one falls back to defaultZipcode unless that
     * is "0". Example: no argument and a default of "12345" gives a field showing 12345 and an
     * onBack posted 500 ms later. An argument of "" with a default of "0" leaves zipcode as "", so
     * nothing is posted.
     */
    override fun bindView(view: View, savedInstanceState: Bundle?) {
        binding5 = ChangeLocationBinding.bind(view)
        setupRecyclerView(binding5?.recyclerView)
        val arguments = arguments
        if (arguments != null && arguments.containsKey("zipcode")) {
            zipcode = arguments.getString("zipcode")
        }
        if (zipcode == null) {
            if (defaultZipcode != "0") {
                zipcode = defaultZipcode
            }
        } else if (zipcode?.length == 0 && defaultZipcode != "0") {
            zipcode = defaultZipcode
        }
        binding5?.zipcodeText?.inputType = InputType.TYPE_CLASS_NUMBER
        binding5?.zipcodeText?.imeOptions = EditorInfo.IME_ACTION_DONE
        if (zipcode?.isEmpty() == false) {
            binding5?.zipcodeText?.setText(zipcode)
            // Runs only when the current thread has a Looper; the delay lets the prefilled value
            // show before onBack runs.
            Looper.myLooper()?.let { Handler(it).postDelayed({ onBack() }, 500) }
        }
        // Returning false leaves the Done action to the default editor handling.
        binding5?.zipcodeText?.setOnEditorActionListener { _, _, _ ->

            false
        }
        binding5?.zipcodeText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Clears the layout error once the field holds at least one character; emptying
                // the field does not bring the error back.
                if(binding5?.zipcodeText?.text != null && (binding5?.zipcodeText?.text?.length ?: 0) > 0) {
                    binding5?.inputLayout?.error = null
                }
            }
        })
        // Zipcode mode starts checked, but its text colour changes only when selectZipcodeLocation
        // runs.
        binding5?.zipcodeBox?.isChecked = true
        binding5?.zipcodeBox?.setOnClickListener(View.OnClickListener { selectZipcodeLocation(this) })
        binding5?.addressBox?.setOnClickListener(View.OnClickListener { selectAddressLocation(this) })
        binding5?.shopBox?.setOnClickListener(View.OnClickListener { selectShopLocation(this) })
    }

    /**
     * Checks one toggle and unchecks the other two, giving the chosen one app_white text and the
     * rest weekly_zipcode_text, so one box is selected after every click.
     */
    private fun selectShopLocation(fragment: ChangeLocationFragment) {
        fragment.binding5?.shopBox?.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.app_white))
        fragment.binding5?.addressBox?.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.weekly_zipcode_text))
        fragment.binding5?.zipcodeBox?.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.weekly_zipcode_text))
        fragment.binding5?.addressBox?.isChecked = false
        fragment.binding5?.zipcodeBox?.isChecked = false
        fragment.binding5?.shopBox?.isChecked = true
    }

    /**
     * Same pattern as selectShopLocation, with the zipcode box as the selected one.
     */
    private fun selectZipcodeLocation(fragment: ChangeLocationFragment) {
        fragment.binding5?.zipcodeBox?.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.app_white))
        fragment.binding5?.addressBox?.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.weekly_zipcode_text))
        fragment.binding5?.shopBox?.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.weekly_zipcode_text))
        fragment.binding5?.addressBox?.isChecked = false
        fragment.binding5?.zipcodeBox?.isChecked = true
        fragment.binding5?.shopBox?.isChecked = false
    }

    /**
     * Same pattern, with the address box as the selected one.
     */
    private fun selectAddressLocation(fragment: ChangeLocationFragment) {
        fragment.binding5?.addressBox?.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.app_white))
        fragment.binding5?.zipcodeBox?.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.weekly_zipcode_text))
        fragment.binding5?.shopBox?.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.weekly_zipcode_text))
        fragment.binding5?.addressBox?.isChecked = true
        fragment.binding5?.zipcodeBox?.isChecked = false
        fragment.binding5?.shopBox?.isChecked = false
    }

    /**
     * Each observer is tied to the fragment's own lifecycle, passed as this, rather than to the
     * view lifecycle.
     */
    override fun setupObservers() {
        viewModel.loadingState.observe(this, Observer { aBoolean ->
            if (!aBoolean) {
                // Progress is dismissed only when loading turns false; a true value does nothing
                // here.
                dismissProgress()
            }
        })
        viewModel.statusData.observe(this, Observer {
            // The span count is read again from resources on every status update, so the grid
            // follows the current configuration.
            val columnCount = resources.getInteger(R.integer.weekly_column_count)
            val layoutManager = layoutManager
            layoutManager?.spanCount = columnCount
            ArrayList<Any>()
        })
        viewModel.extrasData.observe(this, Observer { bundle: Bundle? ->
            bundle!!
            // Navigates only while the current destination is WeeklyAdFragment, because this
            // action id belongs to that destination.
            if (findNavController().currentDestination?.id == R.id.WeeklyAdFragment) findNavController().navigate(
                R.id.action_WeeklyAdFragment_to_WeeklyFlyerFragment,
                bundle,
                null
            )
        })
        viewModel.dataLive.observe(this, Observer { feedResponse1 ->
            val data = feedResponse1.data
            // A response flagged isNeverReadAble, or one without data, is ignored completely.
            if (data != null && !feedResponse1.isNeverReadAble) {
                if (data.array != null && data.array!!.size > 0) {
                    if (data.array != null && data.array!!.isNotEmpty()) {
                        // Sends a zip code search event whose value is the first item's pdfBase,
                        // or an empty string when that is null.
                        viewModel.analytics.setValue(
                            AnalyticsEvent(
                                "app:zip code search",
                                hashMapOf<String, String>().apply {
                                    put(
                                        "eVar53",
                                        data.array?.get(0)?.pdfBase ?: ""
                                    )
                                },
                                AnalyticsEvents.eventMap("event71")
                            )
                        )
                    }
                    // Each item is wrapped in a WeeklyItem with the response meta, picasso and the
                    // activity; the adapter is then cleared and refilled, so the new list replaces
                    // the old one.
                    val fragmentAdapter = ArrayList<WeeklyItem>()

                    // add items to Fragment adapter for display
                    for (item in data.array!!) {
                        fragmentAdapter.add(
                            WeeklyItem(
                                item, feedResponse1.meta,
                                picasso, requireActivity()
                            )
                        )
                    }
                    adapter?.clear()
                    adapter?.addAll(fragmentAdapter)
                    binding5?.placeHolder?.visibility = View.GONE
                    recyclerView?.visibility = View.VISIBLE
                } else if (viewModel.origin != null && viewModel.origin!!.compareTo(
                        "StoreDetailsFragment",
                        ignoreCase = true
                    ) == 0
                ) {
                    // Used when the view model's origin equals "StoreDetailsFragment", ignoring
                    // case: the first item's id, token and pdfBase go back to the caller instead
                    // of being shown.
                    val item = data.array?.get(0)
                    if (item != null) {
                        val flyerId = item.id
                        val pdfBaseUrl = data.array?.get(0)?.pdfBase
                        val token = data.array?.get(0)?.token
                        val zipcode1 = "0ebf9efc5d4c2b8bed77ca26a01261f4"
                        val bundle = Bundle()
                        bundle.putLong("EXTRA_FLYER_ID", flyerId)
                        bundle.putString("EXTRA_ACCESS_TOKEN", token)
                        bundle.putString("EXTRA_POSTAL_CODE", zipcode1)
                        bundle.putString("EXTRA_SFML_URL", pdfBaseUrl)
                        bundle.putInt("fragmentResultCode", 1)
                        // The extras and fragmentResultCode 1 are delivered under
                        // fragmentRequestKey, and popBackStack then closes this screen so the
                        // caller's listener receives them.
                        setFragmentResult(fragmentRequestKey, bundle)
                        findNavController().popBackStack()
                    }
                } else {
                    // The remaining case shows the "no flyer" placeholder in place of the list.
                    binding5?.placeHolder?.visibility = View.VISIBLE
                    recyclerView?.visibility = View.GONE
                    binding5?.placeHolder?.text = getString(R.string.weekly_ad_no_flyer)
                    if (data.array?.size!! > 0) {
                        val flyerId = data.array!![0].id // this is weeklyAd flyer.id object
                        val pdfBaseUrl = data.array!![0].pdfBase
                        val token = data.array?.get(0)?.token
                        val zipcode1 = "0ebf9efc5d4c2b8bed77ca26a01261f4"
                        val bundle = Bundle()
                        bundle.putLong("EXTRA_FLYER_ID", flyerId)
                        bundle.putString("EXTRA_ACCESS_TOKEN", token)
                        bundle.putString("EXTRA_POSTAL_CODE", zipcode1)
                        bundle.putString("EXTRA_SFML_URL", pdfBaseUrl)
                        // Uses the same destination guard as the extrasData observer before
                        // opening the flyer screen.
                        if (findNavController().currentDestination?.id == R.id.WeeklyAdFragment) findNavController().navigate(
                            R.id.action_WeeklyAdFragment_to_WeeklyFlyerFragment,
                            bundle,
                            null
                        )
                    }
                }
            }
        })
        viewModel.flagData.observe(this, Observer {
            // Any flagData emission empties the list, whatever its value.
            adapter?.clear()
        })
        viewModel.errorStream.observe(this, Observer { throwable ->
            showError(
                throwable!!,
                false
            )
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding with the view; every later handler uses safe calls, so it does nothing
        // once this is null.
        binding5 = null
    }

    override fun onEmptyCallback() {
    }

    override fun onLocationUnavailable() {
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        if (viewModel != null) {
            viewModel.readArguments(savedInstanceState)
        }
        // toString on a missing key gives the text "null", so the key is always a non-null string
        // after this.
        fragmentRequestKey = savedInstanceState?.get("fragmentRequestKey").toString()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes only when no result is pending and zipcodeQuery is not empty, passing true and
        // the required arguments.
        if (!waitingForResult && !TextUtils.isEmpty(zipcodeQuery)) viewModel.refreshFlyers(
            true,
            requireArguments()
        )
        val screenState = viewModel.screenState
        // The screen state count is reset to 0 on every resume, whether or not a refresh ran.
        screenState.update(screenState.value().copy(count = 0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Restores the pending-result flag, defaulting to false when it was never saved.
            waitingForResult = savedInstanceState.getBoolean("SAVED_WAITING_FOR_RESULT", false)
        }
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        // The flag is written before super, under the same key onCreate reads.
        bundle.putBoolean("SAVED_WAITING_FOR_RESULT", waitingForResult)
        super.onSaveInstanceState(bundle)
    }

    override fun onLocationChanged(location: Location) {
        val parent = parentFragment
        // Location updates are passed on only when the parent is a WeeklyAdFragment; otherwise
        // they are dropped.
        if (parent is WeeklyAdFragment) parent.onLocationChanged(location)
    }
}

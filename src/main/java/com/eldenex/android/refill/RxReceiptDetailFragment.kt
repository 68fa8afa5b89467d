/*
 * Shows a refill receipt's order text and store name in a pair of text views. onInitialize
 * restores the refill status from the saved bundle into the view model when it has none. addScene
 * republishes that status through statusEvent, and the observer registered in initViews fills the
 * views from it. Those writes go through the binding set by bindViews and are skipped while it is
 * null.
 */
package com.eldenex.android.refill

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.refill.rx.InjectableRxReceiptDetailFragment
import app.fragments.support.BundleContentReaders
import com.eldenex.android.R
import com.eldenex.core.refill.RefillStatus
import com.eldenex.logic.refill.RxReceiptDetailViewModel
import app.binding.LabelPairBinding
import androidx.core.text.HtmlCompat
import java.util.Locale
import android.os.Build
import androidx.viewbinding.ViewBindings

class RxReceiptDetailFragment : InjectableRxReceiptDetailFragment<RxReceiptDetailViewModel>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private var binding: LabelPairBinding? = null
    override val layoutId: Int = R.layout.fragment_rx_receipt_detail
    public override val viewModel: RxReceiptDetailViewModel by viewModels()

    override fun onInitialize(savedInstanceState: Bundle?) {
        // Restores only when the view model has no status, so a status it already holds takes
        // precedence over the bundle.
        if (viewModel.status == null) {
            // Android 13 and later read the status through BundleContentReaders; older versions
            // use the deprecated untyped getParcelable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                viewModel.status =
                    savedInstanceState?.let { BundleContentReaders.getRefillStatus(it) as RefillStatus }
            } else {
                @Suppress("DEPRECATION")
                viewModel.status =
                    savedInstanceState?.getParcelable("extra_refill_status")
            }
        }

    }

    override fun initViews() {
        viewModel.statusEvent.observe(this@RxReceiptDetailFragment, Observer {
            var orderId = it!!.orderId
            // Replace the %1 placeholder with a link to the store address
            if (orderId?.contains("%1")!!) {
                val storeLink = it.storeAddress?.lowercase(Locale.ENGLISH)
                val storeAddress = String.format(
                    "<a href=\"%1\$s\">%2\$s</a>",
                    storeLink,
                    storeLink?.replace("http://", "")
                )
                orderId = orderId?.replace("%1", storeAddress)!!
            }

            binding?.second?.text = it.storeName
            binding?.first?.text = HtmlCompat.fromHtml(orderId!!, 0)

            // The phone check reads the view model's status, but the "Rx" prefix check reads the
            // emitted value.
            if (viewModel.status!!.storePhone == null || "" == viewModel.status!!.storePhone) {
                binding?.second?.visibility = View.GONE
            } else {
                binding?.second?.visibility =
                    if (it.storePhone != null && it.storePhone!!.startsWith("Rx")) View.GONE else View.VISIBLE
            }
        })
    }

    override fun onLifecycleDestroy() {
        super.onLifecycleDestroy()
        binding = null
    }

    override fun bindViews(view: View) {
        var missingId = R.id.rx_message
        // missingId follows the lookups, so the exception names the first view that was not found.
        val message = ViewBindings.findChildViewById<TextView>(view, R.id.rx_message) as TextView?
        if (message != null) {
            missingId = R.id.rx_number
            val number = ViewBindings.findChildViewById<TextView>(view, R.id.rx_number) as TextView?
            if (number != null) {
                // The root must be a LinearLayout or this cast throws.
                view as LinearLayout
                this.binding = LabelPairBinding(message, number)
                return
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun addScene(scene: Any) {
        super.addScene(scene)
        // Pushing the current status into statusEvent reaches the observer from initViews, which
        // refreshes the views.
        val status = viewModel.status
        viewModel.statusEvent.value = status
    }

}

/*
 * Picasso callback for the home hero image: success does nothing, and failure shows the carousel
 * placeholder drawable, skipped when the binding or views are null.
 */
package app.fragments.support

import com.eldenex.android.R
import com.eldenex.android.home.HomeFragment
import com.squareup.picasso.Callback

internal class HomeCarouselImageCallback(
    private val homeFragment: HomeFragment,
) : Callback {
    override fun onSuccess() = Unit

    override fun onError(e: Exception?) {
        homeFragment.binding?.footerSection?.heroImage?.setImageResource(R.drawable.ic_home_carousel_placeholder)
    }
}

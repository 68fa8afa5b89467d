package ui

import android.app.Activity
import android.text.format.DateFormat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.eldenex.android.R
import com.eldenex.entity.TFlyer
import com.eldenex.feature.rewards.model.FlyerFeed
import com.squareup.picasso.Picasso

/**
 * A flyer row of the weekly-ad lists: the flyer's name, its dates in the device's date format and
 * its first page's thumbnail. [meta] is the request the flyer answered (postal code and locale).
 */
class WeeklyItem(
    val flyer: TFlyer,
    val meta: FlyerFeed.Meta?,
    private val picasso: Picasso,
    private val activity: Activity,
) {
    fun bind(view: View) {
        view.findViewById<TextView>(R.id.flyerName).text = flyer.externalDisplayName ?: flyer.name
        val format = DateFormat.getMediumDateFormat(activity)
        val from = flyer.validFrom
        val to = flyer.validTo
        view.findViewById<TextView>(R.id.flyerDates).text =
            if (from != null && to != null) "${format.format(from)} - ${format.format(to)}" else ""
        val thumbnail = view.findViewById<ImageView>(R.id.flyerThumbnail)
        val url = flyer.firstPageThumbnailUrl
        if (url.isNullOrEmpty()) thumbnail.setImageDrawable(null) else picasso.load(url).into(thumbnail)
    }
}

package app.localstore

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

/**
 * The info window of a store marker: the marker's title (store number) over its snippet (address)
 * in the map's default frame.
 */
class MapMarkerAdapter(private val activity: Activity) : GoogleMap.InfoWindowAdapter {
    override fun getInfoWindow(marker: Marker): View? = null

    override fun getInfoContents(marker: Marker): View {
        val text = TextView(activity)
        text.text = listOfNotNull(marker.title, marker.snippet).joinToString("\n")
        return text
    }
}

package listener

import android.os.Bundle
import android.view.View
import com.eldenex.android.home.SearchByAddressFragment

/**
 * Click host of the search-by-address screen: kind 2 is the "zip code or store number" option,
 * which goes back to the caller's own search field with nothing chosen (result code 0, which the
 * callers do not apply).
 */
class SearchZipcodeClick(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        if (kind == 2) {
            SearchByAddressFragment.deliverResult(target as SearchByAddressFragment, 0, Bundle())
        }
    }
}

package app.valrezo

import androidx.lifecycle.i1_2
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.OffersSearchBinding
import app.cards.CardAdapter
import app.di.BaseFragment
import com.squareup.picasso.u_2

abstract class ValreZoBaseFragment<VM : i1_2> : BaseFragment<VM>() {

    /**
     * Nullable fields, so they are assigned after the fragment is created.
     */
    var picasso: u_2? = null

    var cardAdapter : CardAdapter? = null
    var gridLayoutManager : GridLayoutManager? = null
    /**
     * Number of items from the end at which the next page is requested; 0 waits for the last item.
     */
    var prefetchThreshold = 0

    var binding: OffersSearchBinding? = null
}

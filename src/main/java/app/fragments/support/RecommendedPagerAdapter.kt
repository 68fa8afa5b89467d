/*
 * Splits the recommendation list into pages of three and creates one Recommended4UFragment per
 * page, passing its index and a copy of its items as arguments.
 */
package app.fragments.support

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.eldenex.android.home.Recommended4UFragment
import com.eldenex.entity.home.more.recommended4u.RecommendedForYouItem

/**
 * Pager adapter for the recommendations carousel, showing three items per page.
 */
internal class RecommendedPagerAdapter(
    manager: FragmentManager?,
    list: ArrayList<RecommendedForYouItem>,
) : FragmentStatePagerAdapter(manager!!) {

    private val items: List<RecommendedForYouItem> = list

    private val pageSize = 3

    /**
     * Rounds up with at least one page: 7 items give 7/3 = 2 plus 1 for the remainder, so 3; an
     * empty list still gives 1.
     */
    override fun getCount(): Int {
        return if (items.size <= pageSize) {
            1
        } else {
            val pages = items.size / pageSize

            if (items.size % pageSize != 0) pages + 1 else pages
        }
    }

    override fun getItem(position: Int): Fragment {
        val start = pageSize * position
        val end = (position + 1) * pageSize
        // Clamps the last page: for 7 items position 2 has start 6 and end 9, so stop becomes 7
        // and the page holds one item.
        val stop = if (end > items.size - 1) items.size else end
        val sublist = this.items.subList(start, stop)

        val fragment: Fragment = Recommended4UFragment()
        val bundle = Bundle()
        bundle.putInt("page_index", position)
        bundle.putSerializable("page_content", ArrayList(sublist))
        fragment.arguments = bundle
        return fragment
    }
}

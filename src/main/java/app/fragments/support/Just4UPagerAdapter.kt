/*
 * Pager adapter that splits content tile categories into pages of two, each page a
 * Just4UPageFragment given its page index and slice.
 */
package app.fragments.support

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.eldenex.android.home.Just4UPageFragment
import com.eldenex.entity.home.more.just4u.ContentTilecategory

class Just4UPagerAdapter(
    manager: FragmentManager?,
    arrayList: ArrayList<ContentTilecategory?>
) : FragmentStatePagerAdapter(manager!!) {
    private val items: List<ContentTilecategory?> = arrayList
    private val pageSize: Int = 2
    override fun getCount(): Int {
        // Two or fewer items, even none, make one page; otherwise the count rounds up, so 5 items
        // give 2 full pages plus 1.
        if (items.size <= pageSize) return 1
        val pages: Int = items.size / pageSize
        return if (items.size % pageSize != 0) {
            pages + 1
        } else pages
    }

    override fun getItem(position: Int): Fragment {
        val startIndex: Int = pageSize * position
        // Clamped to the list size for the last page: with 5 items, position 2 slices indices 4
        // until 5.
        val endIndex =
            if (pageSize * position + pageSize > items.size - 1) items.size else pageSize * position + pageSize
        val tempList: List<ContentTilecategory?> = items.subList(startIndex, endIndex)
        val fragment = Just4UPageFragment()
        val bundle = Bundle()
        bundle.putInt("page_index", position)
        // The slice is copied into an ArrayList so it can be stored as a Serializable.
        bundle.putSerializable("page_content", ArrayList(tempList))
        fragment.arguments = bundle
        return fragment
    }

}

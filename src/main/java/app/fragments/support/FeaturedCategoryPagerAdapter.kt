/*
 * Splits a list of featured categories into pages of three and builds one FeatureCatPageFragment
 * per page. Each page fragment gets its page index and its slice of items as Bundle arguments.
 */
package app.fragments.support

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.eldenex.android.home.FeatureCatPageFragment
import com.eldenex.entity.home.more.feature_categories.FeaturedCategory

class FeaturedCategoryPagerAdapter(
    manager: FragmentManager?,
    list: ArrayList<FeaturedCategory>
) : FragmentStatePagerAdapter(manager!!) {

    private val featuredCategories = list
    private val pageSize = 3 // Number of items per page

    override fun getCount(): Int {
        // There is always at least one page, even for an empty list; otherwise this is a ceiling
        // division, e.g. 7 items give 7 / 3 = 2 plus 1 for the remainder, so 3 pages.
        return if (featuredCategories.size <= pageSize) 1
        else (featuredCategories.size / pageSize) + if (featuredCategories.size % pageSize != 0) 1 else 0
    }

    override fun getItem(position: Int): Fragment {
        val startIndex = position * pageSize
        val endIndex = (position + 1) * pageSize

        // Ensure the endIndex does not go beyond the array length
        val end = if (endIndex > featuredCategories.size - 1) {
            // Example: 7 items at position 2 give startIndex 6 and endIndex 9, so the slice is
            // clamped to 6 until 7. An empty list at position 0 gives an empty slice.
            featuredCategories.size
        } else {
            endIndex
        }

        val items: List<FeaturedCategory> =
            featuredCategories.subList(startIndex, end)

        val featureCatPageFragment: Fragment = FeatureCatPageFragment().apply {
            arguments = Bundle().apply {
                putInt("page_index", position)
                // subList returns a view, so it is copied into an ArrayList, which is
                // Serializable, before being put in the Bundle.
                putSerializable("page_content", ArrayList(items))
            }
        }

        return featureCatPageFragment
    }
}

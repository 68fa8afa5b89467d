/*
 * Holds a page of product reviews: a list of items, each pairing a __typename with a review
 * fragment, and page information pairing a __typename with a search result page info fragment.
 * Equality, hashing and text output are written by hand for all three classes and compare every
 * property, so two instances with the same contents are equal.
 */
package app.cart3

import app.productprice.SearchResultPageInfoFragment
import com.apollographql.apollo3.api.Fragment

class ProductReviewsFragment(
    val items: List<Item?>,
    val pageInfo: ProductReviewsPageInfo
) : Fragment.Data {
    class Item(
        val __typename: String,
        val productReviewFragment: ProductReviewFragment,

        ) {
        override fun equals(other: Any?): Boolean {

            if (this === other) return true
            if (other !is Item) return false
            // compare identifying properties
            if (__typename != other.__typename) {
                return false
            }
            // compare all other properties
            if (productReviewFragment != other.productReviewFragment) {
                return false
            }

            return true
        }

        /**
         * Combines the two hashes with the usual multiply-by-31 step; for example, hashes 2 and 5
         * give 31 * 2 + 5 = 67. Equal items give equal hashes because equals compares the same two
         * properties.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + productReviewFragment.hashCode()
            return result
        }

        override fun toString(): String {
            return "Item(__typename=$__typename, productReviewFragment=$productReviewFragment)"
        }
    }

    class ProductReviewsPageInfo(
        val __typename: String,
        val searchResultPageInfoFragment: SearchResultPageInfoFragment,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProductReviewsPageInfo) return false

            // compare identifying properties
            if (__typename != other.__typename) {
                return false
            }
            // compare all other properties
            if (searchResultPageInfoFragment != other.searchResultPageInfoFragment) {
                return false
            }

            return true

        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + searchResultPageInfoFragment.hashCode()
            return result
        }

        override fun toString(): String {
            // The text label reads Page_info, not the class name, in toString output.
            return "Page_info(__typename=$__typename, searchResultPageInfoFragment=$searchResultPageInfoFragment)"

        }

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductReviewsFragment) return false

        // items is compared with the list's own equals, which checks elements in order, so the
        // same reviews in another order are not equal.
        if (items != other.items) {
            return false
        }
        if (pageInfo != other.pageInfo) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + pageInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductReviewsFragment(items=$items, page_info=$pageInfo)"
    }
}

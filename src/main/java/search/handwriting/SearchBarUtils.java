/*
 * Sets a SearchBar's handwriting bounds offsets from the given left and right values, keeping top
 * and bottom at zero.
 */
package search.handwriting;

import com.google.android.material.search.SearchBar;

public final class SearchBarUtils {
    public static void setHandwritingOffsets(SearchBar searchBar, float left, float right) {
        searchBar.setHandwritingBoundsOffsets(left, 0.0f, right, 0.0f);
    }
}

/*
 * Draws one list row for each paging index and wires the row's card to the select and add-to-cart
 * callbacks. It skips a listing whose uId was already recorded with a different page. seenKeys is
 * shared by all rows of one list pass and maps each uId to the page it was drawn with.
 */
package app.products

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.paging.compose.LazyPagingItems
import app.product.ProductListing
import java.util.HashMap
public class ProductItemRenderer(
    public val pagingItems: LazyPagingItems<ProductListing>,
    public val seenKeys: HashMap<String, Int>,
    public val textColor: Color,
    public val dividerColor: Color,
    public val onSelect: (String) -> Unit,
    public val onAddToCart: (ProductListing) -> Unit
) {
    @Composable
    public operator fun invoke(index: Int) {
        // pagingItems[index] is null for a slot that has not loaded yet, and then nothing is drawn
        // for that row.
        val item = pagingItems[index]
        if (item != null) {
            val existing = seenKeys.get(item.uId)
            val versionId = item.page
            // A key already shown with another version is not shown again
            val isDuplicate = existing != null && existing != versionId
            if (!isDuplicate) {
                // With seenKeys holding "a" mapped to 1, a row for "a" on page 1 is drawn and
                // rewrites the entry, while "a" on page 2 is skipped.
                seenKeys.put(item.uId, versionId)
                ProductItemCard(
                    item, textColor, SelectNameAction(onSelect, item),
                    AddToCartAction(onAddToCart, item)
                )
                Divider(color = dividerColor)
            }
        }
    }
}

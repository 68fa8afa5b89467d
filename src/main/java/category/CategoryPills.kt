package category

import androidx.compose.runtime.Composable
import app.product.ShopProduct
import pills.PillRow
@Composable
fun renderPills(
    subCategories: List<ShopProduct>,
    selected: ShopProduct?,
    onClick: (ShopProduct) -> Unit
) {
    // Map ShopProduct to String names for the PillRow utility
    val pillLabels = subCategories.map { it.name }
    // A null selection leaves every pill unselected.
    val selectedLabel = selected?.name

    PillRow(
        pills = pillLabels,
        value = selectedLabel,
        onSelectChanged = { label ->
            // Find the ShopProduct object when the pill is clicked
            val selectedProduct = subCategories.first { it.name == label }
            onClick(selectedProduct)
        }
    )
}

package app.categories

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.categoryitem.CategoryItem
import app.product.ShopProduct
import app.ui.components.LoadingOrContent
import b1.dimensionResource
import com.eldenex.android.R
import g1.Arrangement
import i1.LazyVerticalGrid
import i1.b_2
import p6.a0_2
import q6.c_2
@Composable
fun ShowCategories(
    categories: c_2<ShopProduct>,
    onClick: (ShopProduct) -> Unit,
) {
    // Shows the loading indicator only while any load is running and nothing is loaded yet
    val loadState = categories.c()
    val isLoading = loadState.b is a0_2.b_2 || loadState.c is a0_2.b_2 || loadState.a is a0_2.b_2
    // The loading view replaces the grid only when nothing is loaded yet, so a refresh over
    // existing items keeps the grid.
    if (isLoading && categories.b() < 1) {
        LoadingOrContent()
        return
    }

    LazyVerticalGrid(
        b_2.a_2(),
        modifier =
            Modifier
                .padding(
                    start = dimensionResource(R.dimen.dp_16),
                    end = dimensionResource(R.dimen.dp_16),
                    top = dimensionResource(R.dimen.dp_16),
                ),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8)),
    ) {
        // One grid cell per loaded item; each index below the count is expected to hold a loaded
        // item, and the !! throws otherwise.
        items(categories.b()) {
            CategoryItem(categories.a(it)!!, onClick = onClick)
        }
    }
}

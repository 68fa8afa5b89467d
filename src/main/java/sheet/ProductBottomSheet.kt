package sheet

import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import com.eldenex.android.R

/**
 * The product page's info sheet of the product details screen: a modal bottom sheet driven
 * by [sheetState] that shows [title], the info text the page's actions put there before showing it
 * (ProductDetailsScreenActions.onViewInfo). [modifier] and [backgroundColor] are the two arguments the screen leaves
 * at their defaults.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProductBottomSheet(
    sheetState: ModalBottomSheetState,
    title: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.surface,
) {
    ModalBottomSheetLayout(
        sheetContent = { Text(text = title, modifier = Modifier.padding(dimensionResource(R.dimen.dp_16))) },
        modifier = modifier,
        sheetState = sheetState,
        sheetBackgroundColor = backgroundColor,
    ) {}
}

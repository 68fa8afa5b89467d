package app.callenix

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.zIndex
import com.eldenex.android.R
import theme.AppTheme

/**
 * Modal bottom sheet explaining a field or a step: an optional bold title over the message. It
 * has no screen content of its own, so it is placed beside the screen and shows nothing until
 * the caller opens bottomSheetState; a tap outside the sheet hides it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetExplanation(
    bottomSheetState: ModalBottomSheetState,
    message: String,
    title: String? = null,
    sheetBackgroundColor: Color = AppTheme.colors.background,
) {
    ModalBottomSheetLayout(
        sheetContent = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.dp_24)),
            ) {
                if (title != null) {
                    Text(
                        text = title,
                        color = AppTheme.colors.title,
                        fontWeight = FontWeight.Bold,
                        fontSize = AppTheme.fontSizes.button,
                    )
                    Spacer(modifier = Modifier.size(dimensionResource(R.dimen.dp_16)))
                }
                Text(
                    text = message,
                    color = AppTheme.colors.bodyText,
                    fontSize = AppTheme.fontSizes.body,
                )
            }
        },
        modifier = Modifier.zIndex(1f),
        sheetState = bottomSheetState,
        sheetShape = RoundedCornerShape(
            topStart = dimensionResource(R.dimen.dp_24),
            topEnd = dimensionResource(R.dimen.dp_24),
        ),
        sheetBackgroundColor = sheetBackgroundColor,
        content = {},
    )
}

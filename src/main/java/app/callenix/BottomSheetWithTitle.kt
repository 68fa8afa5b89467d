package app.callenix

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import com.eldenex.android.R

/**
 * A modal bottom sheet over [content]: a header row with [title] and an [action] (a close button), then
 * [sheetContent]. [sheetState] shows and hides it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetWithTitle(
    sheetState: ModalBottomSheetState,
    title: String,
    titleStyle: TextStyle,
    action: @Composable () -> Unit,
    sheetContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            Column {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = dimensionResource(R.dimen.dp_16)),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(text = title, style = titleStyle, modifier = Modifier.weight(1f))
                    action()
                }
                sheetContent()
            }
        },
        content = content,
    )
}

package app.dropdown

import androidx.annotation.DimenRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

/** Space under a divider, as high as the dimension resource [dpValueRes]. */
@Composable
fun DividerSpacer(@DimenRes dpValueRes: Int) {
    Spacer(modifier = Modifier.height(dimensionResource(dpValueRes)))
}

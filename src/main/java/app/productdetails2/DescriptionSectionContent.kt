package app.productdetails2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.core.text.HtmlCompat
import app.helpers.fontSizeResource
import com.eldenex.android.R
import theme.appColors

/**
 * Source form of the lowered DescriptionSection in DescriptionSectionKt.kt: same layout, strings, resources and callbacks: a "product details" heading over the
 * product's [description] (HTML from the catalog, shown as text), in [textColor].
 */
@Composable
fun DescriptionSection(description: String, textColor: Color = appColors().text) {
    val text = remember(description) {
        HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim()
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(appColors().background)
            .verticalScroll(rememberScrollState())
            .padding(dimensionResource(R.dimen.dp_14)),
    ) {
        val padding = Modifier.padding(horizontal = dimensionResource(R.dimen.dp_10), vertical = dimensionResource(R.dimen.dp_12))
        Text(
            text = stringResource(R.string.product_details),
            modifier = padding,
            color = textColor,
            fontSize = fontSizeResource(R.dimen.dp_32),
            fontWeight = FontWeight.Bold,
        )
        Text(text = text, modifier = padding.fillMaxWidth(), color = textColor)
    }
}

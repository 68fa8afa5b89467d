/*
 * Draws one category tile as a clickable card. The item's image is loaded asynchronously and fills
 * the card. A bottom-arranged column with a darkening vertical gradient is layered over the image
 * and carries the item name and a chevron. Tapping anywhere on the card passes the item to
 * onClick.
 */
package app.ui.category

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.product.ShopProduct
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.eldenex.android.R
import theme.BrandProvider
import app.helpers.fontSizeResource
import theme.AppTheme
/**
 * Reads only item.imageUrl and item.name for display, but hands the whole item to onClick.
 */
@Composable
fun CategoryItem(item: ShopProduct, onClick: (ShopProduct) -> Unit) {
    // Uses the brand's image loader from the composition local, or builds one from the current
    // context when none is provided.
    val imageLoader = BrandProvider.LocalImageLoader.current
        ?: ImageLoader.Builder(LocalContext.current).build()
    // The request targets item.imageUrl, and rememberAsyncImagePainter redraws the Image as the
    // load state changes.
    val imagePainter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(LocalContext.current).data(item.imageUrl).build(),
        imageLoader = imageLoader,
    )
    // fillMaxWidth with clickable makes the full card width the tap target, and the corner radius
    // comes from the dp_8 dimension.
    Card(
        modifier = Modifier.fillMaxWidth().clickable { onClick(item) },
        shape = RoundedCornerShape(dimensionResource(R.dimen.dp_8)),
    ) {
        // The image fills the card with the theme background painted behind it, so that colour
        // shows while the image loads or when it is absent.
        Image(
            painter = imagePainter,
            contentDescription = stringResource(R.string.image_description),
            modifier = Modifier.background(AppTheme.colors.background).fillMaxWidth(1.0f).fillMaxSize(1.0f),
        )
        // Gradient overlay from transparent to dark behind the title row
        Column(
            modifier = Modifier
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            Color.Transparent,
                            Color.Transparent,
                            Color.Black.copy(alpha = 0.05f),
                            Color.Black.copy(alpha = 0.15f),
                            Color.Black.copy(alpha = 0.4f),
                            Color.Black.copy(alpha = 0.65f),
                            Color.Black.copy(alpha = 0.8f),
                        )
                    )
                )
                .padding(dimensionResource(R.dimen.dp_10)),
            verticalArrangement = Arrangement.Bottom,
        ) {
            // SpaceBetween with the name capped at 90% width leaves the rest of the row for the
            // chevron, and Alignment.Bottom lines up their bottom edges.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom,
            ) {
                // A faint black shadow keeps the onBackground-coloured name readable where the
                // gradient is still light.
                Text(
                    text = item.name,
                    modifier = Modifier.fillMaxWidth(0.9f),
                    color = AppTheme.colors.onBackground,
                    fontSize = fontSizeResource(R.dimen.dp_16),
                    fontWeight = FontWeight.Bold,
                    style = TextStyle(
                        shadow = Shadow(color = Color.Black.copy(alpha = 0.35f), blurRadius = 1.0f)
                    ),
                )
                // The chevron is decorative, so screen readers skip it, and its tint matches the
                // name colour.
                Image(
                    painter = painterResource(R.drawable.ic_chevron_outline),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(AppTheme.colors.onBackground),
                )
            }
        }
    }
}

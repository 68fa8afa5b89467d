package app.ui.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import theme.BrandProvider

/** A product's image loaded from [url] with the brand's image loader; a tap calls [onClick]. */
@Composable
fun ProductImage(modifier: Modifier, url: String, contentDescription: String, onClick: () -> Unit = {}) {
    val imageLoader = BrandProvider.LocalImageLoader.current ?: ImageLoader.Builder(LocalContext.current).build()
    Image(
        painter = rememberAsyncImagePainter(
            model = ImageRequest.Builder(LocalContext.current).data(url).build(),
            imageLoader = imageLoader,
        ),
        contentDescription = contentDescription,
        contentScale = ContentScale.Fit,
        modifier = modifier.clickable { onClick() },
    )
}

package image

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import theme.BrandProvider

/**
 * An image loaded from [url] with the brand's image loader (a default one when none is provided).
 */
@Composable
fun RemoteImage(
    modifier: Modifier = Modifier,
    url: String,
    contentDescription: String?,
    crossfade: Boolean = true,
) {
    val context = LocalContext.current
    val imageLoader = BrandProvider.LocalImageLoader.current ?: ImageLoader.Builder(context).build()
    val request = ImageRequest.Builder(context).data(url).crossfade(crossfade).build()
    Image(
        painter = rememberAsyncImagePainter(model = request, imageLoader = imageLoader),
        contentDescription = contentDescription,
        modifier = modifier,
    )
}

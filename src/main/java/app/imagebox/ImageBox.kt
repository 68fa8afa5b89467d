/*
 * Shows a remote image by URL inside a box, with a text fallback for a blank URL, a spinner while
 * loading and a retry button on failure. ImageBox builds a Coil request from the URL plus a
 * remembered counter, shows UI for the painter's current state, and always places the image on
 * top. RetryButton shares that counter: bumping it changes the request, so the painter loads
 * again. Gesture handling is added only when zoom, click or swipe-down is requested.
 */
package app.imagebox

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import theme.BrandProvider
import coil.ImageLoader
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.eldenex.android.R
import theme.brandColors
@Composable
fun ImageBox(
    modifier: Modifier = Modifier,
    url: String,
    contentDescription: String?,
    zoomEnabled: Boolean = false,
    showFallback: Boolean = true,
    onClick: (() -> Unit)? = null,
    onSwipeDown: (() -> Unit)? = null
) {
    Box(
        modifier = modifier
    ) {
        // A blank URL (empty or only whitespace) never starts a request; with showFallback false
        // the box stays empty.
        if (url.isBlank()) {
            if (showFallback) {
                ImageNotAvailable()
            }
        } else {
            // Uses the loader supplied through BrandProvider when present, otherwise one built
            // from the current context.
            val imageLoader = BrandProvider.LocalImageLoader.current
                    ?: ImageLoader.Builder(LocalContext.current)
                        .build()
            // Retry counter, remembered across recompositions; it starts at 0 and only RetryButton
            // changes it.
            val reloadHash = remember { mutableStateOf(0) }
            val request = ImageRequest.Builder(LocalContext.current)
                .data(url)
                .setParameter("retry_hash", reloadHash.value)
                .build()
            val imagePainter = rememberAsyncImagePainter(model = request, imageLoader = imageLoader)
            // Empty and Loading both show a centered spinner; Error shows the retry button only
            // when showFallback is true.
            when (imagePainter.state) {
                is AsyncImagePainter.State.Empty, is AsyncImagePainter.State.Loading -> {
                    Box(
                        modifier = Modifier
                            .wrapContentSize()
                            .align(Alignment.Center),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(color = brandColors.accent)
                    }
                }
                is AsyncImagePainter.State.Success -> {
                    // fall-through for this case. Painter is created by this time. Show image.
                }
                is AsyncImagePainter.State.Error -> {
                    if (showFallback) {
                        RetryButton(retryHash = reloadHash)
                    }
                }
                else -> {}
            }
            var imageModifier: Modifier = Modifier
            // With none of these three set, the image gets no gesture modifier; missing callbacks
            // become no-op lambdas, so only zoomEnabled decides zooming.
            if (zoomEnabled || onClick != null || onSwipeDown != null) {
                imageModifier = imageModifier.composed(
                    factory = { ZoomableModifier(
                        onSwipeDown ?: {},
                        onClick ?: {},
                        zoomEnabled
                    ).invoke(this, currentComposer, 0) }
                )
            }
            // Placed in every state after the spinner or retry button, so it draws over them once
            // the painter has content.
            Image(
                painter = imagePainter,
                contentDescription = contentDescription,
                modifier = imageModifier.fillMaxSize()
            )
        }
    }
}

/**
 * BoxScope receiver lets the message center itself in the caller's box on a single line.
 */
@Composable
fun BoxScope.ImageNotAvailable() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .align(Alignment.Center),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(id = R.string.image_not_available),
            color = brandColors.secondaryText,
            maxLines = 1
        )
    }
}

/**
 * Centers a text button in its parent; each click increments the shared counter, which recomposes
 * ImageBox with a new request.
 */
@Composable
fun RetryButton(
    retryHash: MutableState<Int>
) {
    Column(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TextButton(
            onClick = remember(retryHash) { { retryHash.value += 1 } },
            content = ImageBoxDefaults.reloadButtonLambda
        )
    }
}

/*
 * Shows a list of (url, description) pairs as a horizontally swipeable pager of ImageBox pages at
 * a fixed height. When there are two or more images, a page indicator sits below the pager.
 * Tapping a page hands its pair to onItemClick. An empty list shows a single placeholder ImageBox
 * with an empty url and the not-available description, and it has no click handler.
 */
package app.imagebox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.dropdown.PagerColors
import app.dropdown.PagerIndicator
import com.eldenex.android.R
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
@Composable
fun ImageCarousel(modifier: Modifier = Modifier, images: List<Pair<String, String>>, backgroundColor: Color = MaterialTheme.colors.background, indicatorColor: Color = MaterialTheme.colors.primary,
                  onItemClick: (Pair<String, String>) -> Unit = {}) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The empty case falls through to the placeholder box, so the pager and indicator are only
        // composed when there is at least one page.
        if (images.isNotEmpty()) {
            // Pager and indicator share this one state object, so the indicator follows whichever
            // page is currently shown.
            val pagerState = rememberPagerState()
            HorizontalPager(
                count = images.size,
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(dimensionResource(R.dimen.dp_204))
            ) { page ->
                var selectedImage = images[page]
                // page runs from 0 to images.size - 1, so images[page] stays in range; on the
                // third page of three, a tap passes images[2] to onItemClick.
                ImageBox(
                    url = selectedImage.first,
                    contentDescription = selectedImage.second,
                    onClick = { onItemClick(selectedImage) }
                )
            }

            // With exactly one image there is nothing to swipe to, so the indicator is left out.
            if (images.size > 1)
                // align works here because this runs inside the Column's scope, and it centres the
                // indicator although the Column aligns children to Start.
                PagerIndicator(
                    pagerState = pagerState,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(dimensionResource(R.dimen.dp_16)),
                    colors = PagerColors(active = backgroundColor, inactive = indicatorColor)
                )
        } else
            ImageBox(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(dimensionResource(R.dimen.dp_204)),
                url = "",
                contentDescription = stringResource(R.string.image_not_available)
            )
    }
}

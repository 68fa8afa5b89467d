package app.dropdown

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.dimensionResource
import com.eldenex.android.R
import com.google.accompanist.pager.PagerState

/**
 * A custom HorizontalPager indicator component that displays dots corresponding
 * to the items of a HorizontalPager.
 *
 * This component displays a row of dots where the active dot changes based on
 * the current page in the provided pagerState.
 *
 * @param pagerState The state of the HorizontalPager.
 * @param modifier Optional modifier for styling.
 * @param colors The colors to use for the active and inactive pager dots.
 * @param sizeConfig Dimension values to configure the size of the pager dots.
 * @param shape Change the Shape of the pager dots
 */
@Composable
fun PagerIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    colors: PagerColors = PagerColors(
        active = MaterialTheme.colors.primary,
        inactive = MaterialTheme.colors.primary.copy(alpha = ContentAlpha.disabled)
    ),
    sizeConfig: PagerIndicatorSize = PagerIndicatorSize(
        dotWidth = dimensionResource(R.dimen.dp_4),
        selectedDotWidth = dimensionResource(R.dimen.dp_20),
        dotHeight = dimensionResource(R.dimen.dp_4),
        dotsSpacing = dimensionResource(R.dimen.dp_4)
    ),
    shape: Shape = CircleShape
) {
    // CenterStart keeps the dots left-aligned when the modifier makes the box wider than the row.
    Box(
        modifier = modifier, contentAlignment = Alignment.CenterStart
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(sizeConfig.dotsSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // One dot per page. With zero pages nothing is drawn.
            repeat(pagerState.pageCount) { iteration ->
                if (iteration == pagerState.currentPage) {
                    // The current page gets the wider selectedDotWidth, so with the defaults the
                    // row is 4, 20, 4 dp wide with 4 dp gaps, for example 3 pages are 40 dp.
                    Box(
                        modifier = Modifier
                            .size(
                                width = sizeConfig.selectedDotWidth,
                                height = sizeConfig.dotHeight
                            )
                            .background(color = colors.active, shape = shape)
                    )
                } else {
                    Box(
                        modifier = Modifier
                            .size(width = sizeConfig.dotWidth, height = sizeConfig.dotHeight)
                            .background(color = colors.inactive, shape = shape)
                    )
                }
            }
        }
    }
}

/*
 * Renders care opportunities as a vertical list of cards. CareOpportunityList skips disabled
 * entries and hands each remaining one to CareOpportunityCard, wrapping the caller's callbacks so
 * that they receive that entry. Each card loads the opportunity's image through Coil and sends a
 * tap to onClick and a long press to onDismiss.
 */
package app.zalvazo

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import theme.BrandProvider.LocalImageLoader
import app.pharmacy2.CareOpportunity
import theme.BrandProvider
import theme.AppTheme
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import com.eldenex.android.R

@Composable
fun CareOpportunityList(
    opportunityList: List<CareOpportunity>,
    onClick : (CareOpportunity) -> Unit = {},
    onDismiss: (CareOpportunity) -> Unit = {}
) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth(1f),
        contentPadding = PaddingValues(
            horizontal = dimensionResource(R.dimen.dp_16),
            vertical = dimensionResource(R.dimen.dp_24)
        )
    ) {
        items(items = opportunityList) { item ->
            when {
                // Returning from the item lambda emits nothing for a disabled entry, so it gets
                // neither a card nor the spacer below it; clearing isEnabled is what hides a
                // dismissed reminder.
                !item.isEnabled -> return@items
                else -> {
                    CareOpportunityCard(
                        opportunity   = item ,
                        onClick       = { onClick(item) },
                        onDismiss     = { onDismiss(item) }
                    )
                    // The gap follows every shown card, including the last, so the list ends with
                    // this spacer plus the vertical content padding.
                    Spacer(Modifier.height(dimensionResource(R.dimen.dp_24)))
                }
            }
        }
    }
}
/**
 * combinedClickable needs the experimental foundation opt-in.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CareOpportunityCard(
    opportunity: CareOpportunity,
    onClick: (CareOpportunity) -> Unit = {},
    onDismiss: (CareOpportunity) -> Unit = {}
) {
    val context = LocalContext.current
    // Uses the loader provided through LocalImageLoader when there is one, and otherwise builds a
    // loader from the current context.
    val imageLoader = LocalImageLoader.current ?: ImageLoader.Builder(context).build()
    val builder = ImageRequest.Builder(context)
    // A null or empty image string falls back to the placeholder drawable, so the request data is
    // either a string or a resource id; for example "" yields ic_placeholder_notification.
    val imageSource = opportunity.opportunityImage.takeUnless { it.isNullOrEmpty() }
        ?: R.drawable.ic_placeholder_notification
    builder.data(imageSource)
    val opportunityImage = rememberAsyncImagePainter(builder.build(), imageLoader)

    // A tap reports the opportunity to onClick, and a long press reports it to onDismiss.
    Card(
        modifier = Modifier
            .fillMaxWidth(1f)
            .combinedClickable(
                onLongClick = { onDismiss(opportunity) },
                onClick = { onClick(opportunity) }
            ),
        shape = RoundedCornerShape(dimensionResource(R.dimen.dp_8)),
        backgroundColor = AppTheme.colors.surface,
        elevation = dimensionResource(R.dimen.dp_4)
    ) {
        LinkItemContent(
            opportunity = opportunity,
            opportunityImage = opportunityImage
        )
    }
}

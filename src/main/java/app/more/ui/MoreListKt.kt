/*
 * Builds the More screen's menu as a fixed list of three options (profile and preferences, push
 * notifications, app settings) and hands it to MoreItemsSection. Any tapped item is forwarded to
 * the caller's onClick. The list is rebuilt on each composition and holds no state of its own.
 */
package app.more.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.settings.model.MoreOptionsItem
import com.eldenex.android.R

@Composable
fun MoreList(
    onClick: (MoreOptionsItem) -> Unit = { /*no-op*/ },
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = R.dimen.dp_16),
                top = dimensionResource(id = R.dimen.dp_16),
                end = dimensionResource(id = R.dimen.dp_16)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This is the only weighted child of the outer Column, so it takes all of the leftover
        // height. The 0.9f value gives the same result here as any other positive weight would.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(0.9f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // Only the profile entry sets isDotVisible to true. onItemClicked just passes the
            // tapped item on, so with the default onClick a tap does nothing.
            MoreItemsSection(
                moreItems = listOf(
                    MoreOptionsItem(
                        title = R.string.profile_and_Preferences_label,
                        isDotVisible = true,
                        icon = R.drawable.ic_account
                    ),
                    MoreOptionsItem(
                        title = R.string.push_notifications_label,
                        isDotVisible = false,
                        icon = R.drawable.ic_bell
                    ),
                    MoreOptionsItem(
                        title = R.string.app_settings_label,
                        isDotVisible = false,
                        icon = R.drawable.ic_settings
                    ),
                ),
                onItemClicked = { more -> onClick(more) },
            )
        }
    }
}

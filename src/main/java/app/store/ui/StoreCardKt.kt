/*
 * Shows a tappable store summary card. A left column holds pin and distance icons with an optional
 * mileage caption. A weighted right column holds the address, the city/state/zip line, the store
 * number and a trailing chevron, and a divider follows below. The whole card calls
 * onChangeStoreClick, so the inner elements have no click handlers of their own.
 */
package app.store.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.eldenex.android.R
import theme.AppTypography
import com.eldenex.core.localriteaid.Store

/**
 * Displays store information including distance from user (if available).
 *
 * @param store [Store] model with store details
 * @param onChangeStoreClick Action fired once store selection is clicked
 */
@Composable
fun StoreInfoCard(
    store: Store,
    onChangeStoreClick: () -> Unit,
) {
    // Padding comes before background, so the 2dp margin stays outside the white fill. Clickable
    // comes last, so the tap area matches the white region.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(2.dp)
            .background(color = Color.White)
            .clickable(
                onClick = onChangeStoreClick,
            ),
    ) {
        Row {
            Column {
                Image(
                    painter = painterResource(R.drawable.ic_store_pin),
                    contentDescription = "Store Location",
                    modifier = Modifier.size(48.dp),
                )
                Spacer(Modifier.height(2.dp))
                Image(
                    painter = painterResource(R.drawable.ic_distance),
                    contentDescription = "Distance",
                    modifier = Modifier.size(48.dp),
                )
                // The distance icon always shows, but the caption appears only when
                // milesFromCenter is non-null; a value of 1.5 passes "1.5" into the string
                // resource.
                if (store.milesFromCenter != null) {
                    Text(
                        text = stringResource(R.string.distance_to_store, store.milesFromCenter.toString()),
                        style = AppTypography.current().caption,
                    )
                }
            }
            Spacer(Modifier.width(8.dp))
            // weight(1f) gives this column all the width left after the 48dp icon column and the
            // 8dp spacer.
            Column(modifier = Modifier.weight(1f)) {
                // A null address falls back to the literal "Unknown Address".
                Text(
                    text = store.address ?: "Unknown Address",
                    style = AppTypography.current().title,
                )
                Spacer(Modifier.height(8.dp))
                // The fields are joined as "city, state - zipcode", for example "Austin, TX -
                // 78701".
                Text(
                    text = "${store.city}, ${store.state} - ${store.zipcode}",
                    style = AppTypography.current().body,
                )
                Spacer(Modifier.height(8.dp))
                // The store number gets a leading "#" and bold weight on top of the body style.
                Text(
                    text = "#${store.storeNumber}",
                    style = AppTypography.current().body,
                    fontWeight = FontWeight.Bold,
                )
                // Arrangement.End pushes the 16dp chevron to the right edge of the text column.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_chevron_right),
                        contentDescription = "Chevron Right",
                        modifier = Modifier.size(16.dp),
                    )
                }
            }
        }
        // The 11dp spacer plus the divider's 8dp vertical padding puts 19dp between the content
        // and the line.
        Spacer(Modifier.height(11.dp))
        Divider(
            modifier = Modifier
                .padding(
                    vertical = 8.dp,
                ),
        )
    }
}

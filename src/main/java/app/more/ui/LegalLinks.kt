/*
 * Lays out the legal and privacy entries in a full-size column padded on all sides and hands them
 * to PrivacySection for rendering. The list is rebuilt on each composition: four link items whose
 * isLoggedIn is fixed at true, and a delete-account entry that is not a link and carries the
 * caller's isLoggedIn flag. A click on any entry is forwarded to onLinkSelected.
 */
package app.more.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.settings.model.PrivacyItem
import com.eldenex.android.R

@Composable
fun LegalLinks(
    onLinkSelected: (PrivacyItem) -> Unit = NoOpLegalLinkCallback,
    isLoggedIn: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                top = dimensionResource(R.dimen.dp_16),
                start = dimensionResource(R.dimen.dp_16),
                end = dimensionResource(R.dimen.dp_16),
                bottom = dimensionResource(R.dimen.dp_16)
            )
    ) {
        // Deleting the account is only offered to signed-in users.
        val privacyItems = listOf(
            PrivacyItem(R.string.terms_condition, isLink = true, isLoggedIn = true),
            PrivacyItem(R.string.privacy_policy, isLink = true, isLoggedIn = true),
            PrivacyItem(R.string.california_privacy_rights, isLink = true, isLoggedIn = true),
            PrivacyItem(R.string.do_not_sell_information, isLink = true, isLoggedIn = true),
            PrivacyItem(R.string.delete_my_account, isLink = false, isLoggedIn = isLoggedIn)
        )
        // This lambda only forwards the clicked item; it adds no filtering or mapping of its own.
        val keyed = { privacy: PrivacyItem -> onLinkSelected(privacy) }
        PrivacySection(privacyItems = privacyItems, onItemClick = keyed)
    }
}

/**
 * This default ignores the selected item, so taps do nothing unless the caller supplies a handler.
 */
private object NoOpLegalLinkCallback : (PrivacyItem) -> Unit {
    override fun invoke(item: PrivacyItem) = Unit
}

package app.more.ui

import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.settings.model.PrivacyItem
import com.eldenex.android.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The privacy screen (PrivacyFragment's content): legal links for everyone, account deletion only when signed in. */
@RunWith(RobolectricTestRunner::class)
class LegalLinksTest {
    @get:Rule
    val compose = createComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun aSignedInUserCanOpenALinkOrDeleteTheAccount() {
        val tapped = mutableListOf<PrivacyItem>()
        compose.setContent { LegalLinks(onLinkSelected = { tapped += it }, isLoggedIn = true) }

        compose.onNodeWithText(context.getString(R.string.privacy_policy)).performClick()
        compose.onNodeWithText(context.getString(R.string.delete_my_account)).performClick()
        assertEquals(listOf(R.string.privacy_policy, R.string.delete_my_account), tapped.map { it.itemName })
        assertEquals(listOf(true, false), tapped.map { it.isLink })
    }

    @Test
    fun aSignedOutUserIsNotOfferedAccountDeletion() {
        compose.setContent { LegalLinks(isLoggedIn = false) }

        compose.onNodeWithText(context.getString(R.string.terms_condition)).assertExists()
        compose.onNodeWithText(context.getString(R.string.do_not_sell_information)).assertExists()
        compose.onNodeWithText(context.getString(R.string.delete_my_account)).assertDoesNotExist()
    }
}

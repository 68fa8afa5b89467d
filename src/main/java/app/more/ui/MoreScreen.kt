/*
 * Builds the more screen: a top area that greets a logged-in user or offers login and
 * registration, a list of option entries, and, only when logged in, a centered sign-out button.
 * Login state and the user name come from the passed MoreViewState, while which option list
 * appears depends on a push-notification flag read from the MoreViewModel, which hiltViewModel
 * supplies by default. No click is handled here; each one is forwarded to a caller-supplied
 * callback, and these default to the no-op singletons so callers may omit them.
 */
package app.more.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.dropdown.OutlinedButton
import app.flow.util.rememberFlowState
import app.settings.model.MoreOptionsItem
import app.settings.model.MoreViewState
import app.stepper.LoginContent
import app.user.MorePreference
import com.eldenex.android.R
import com.eldenex.logic.more.MoreViewModel

/**
 * Every callback defaults to a shared no-op object, so an omitted callback silently ignores its
 * click; moreViewState has no default because it decides both the header and whether sign-out
 * appears.
 */
@Composable
internal fun MoreScreen(
    moreViewState: MoreViewState,
    model: MoreViewModel = hiltViewModel(),
    onItemClick: (MoreOptionsItem) -> Unit = ItemClickNoop,
    onSignOutClick: () -> Unit = EmptyActionOne,
    onLoginClick: () -> Unit = EmptyActionTwo,
    onRegisterClick: () -> Unit = EmptyActionThree
) {
    // Current state of the model's push-notification flow; the options list below is built only
    // from its value.
    val flag = model.pushNotificationFlag.rememberFlowState()

    // The outer column has zero bottom padding, so the sign-out row's own bottom padding sets the
    // gap at the lower edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.dp_16),
                end = dimensionResource(R.dimen.dp_16),
                top = dimensionResource(R.dimen.dp_16),
                bottom = 0.dp
            )
    ) {
        // Weights are relative to the total of all weighted children: when logged in, 0.9 and the
        // sign-out row's 0.1 split the leftover height 90% / 10%; when logged out, this is the
        // only weighted child and takes all of it.
        Column(modifier = Modifier.fillMaxWidth().weight(0.9f)) {
            if (moreViewState.isLoggedIn) {
                // A logged-in state with a null userName shows no header at all, so the options
                // list starts at the top.
                moreViewState.userName?.let {
                    showWelcomeHeader(it)
                }
            } else {
                // Logged-out users see login and registration entry points in place of a greeting.
                LoginContent(onLoginClick, onRegisterClick)
            }

            // Options render only when the flag holds a MorePreference; any other value leaves
            // this area empty.
            if (flag.value is MorePreference) {
                val items =
                    if ((flag.value as MorePreference).featureFlag) {
                        // With featureFlag on: seven entries, settings titled by setting_txt, and
                        // no communication-preference entry.
                        listOf(
                            MoreOptionsItem(
                                title = R.string.find_store,
                                isDotVisible = false,
                                icon = R.drawable.ic_store
                            ),
                            MoreOptionsItem(
                                title = R.string.setting_txt,
                                isDotVisible = false,
                                icon = R.drawable.ic_settings
                            ),
                            MoreOptionsItem(
                                title = R.string.schedule_vaccine,
                                icon = R.drawable.ic_vaccine,
                                isDotVisible = true
                            ),
                            MoreOptionsItem(
                                title = R.string.photo,
                                icon = R.drawable.ic_photo_blue,
                                isDotVisible = true
                            ),
                            MoreOptionsItem(
                                title = R.string.contact_eldenex,
                                isDotVisible = false,
                                icon = R.drawable.ic_contact
                            ),
                            MoreOptionsItem(
                                title = R.string.terms_conditions,
                                isDotVisible = false,
                                icon = R.drawable.ic_terms_conditions
                            ),
                            MoreOptionsItem(title = R.string.info, isDotVisible = false, icon = R.drawable.ic_icon_info)
                        )
                    } else {
                        // With featureFlag off: eight entries, settings titled by setting, and a
                        // communication-preference entry after photo; in both lists only
                        // schedule-vaccine and photo have their dot shown.
                        listOf(
                            MoreOptionsItem(
                                title = R.string.find_store,
                                isDotVisible = false,
                                icon = R.drawable.ic_store
                            ),
                            MoreOptionsItem(
                                title = R.string.setting,
                                isDotVisible = false,
                                icon = R.drawable.ic_settings
                            ),
                            MoreOptionsItem(
                                title = R.string.schedule_vaccine,
                                icon = R.drawable.ic_vaccine,
                                isDotVisible = true
                            ),
                            MoreOptionsItem(
                                title = R.string.photo,
                                icon = R.drawable.ic_photo_blue,
                                isDotVisible = true
                            ),
                            MoreOptionsItem(
                                title = R.string.communication_preference,
                                isDotVisible = false,
                                icon = R.drawable.ic_communication
                            ),
                            MoreOptionsItem(
                                title = R.string.contact_eldenex,
                                isDotVisible = false,
                                icon = R.drawable.ic_contact
                            ),
                            MoreOptionsItem(
                                title = R.string.terms_conditions,
                                isDotVisible = false,
                                icon = R.drawable.ic_terms_conditions
                            ),
                            MoreOptionsItem(title = R.string.info, isDotVisible = false, icon = R.drawable.ic_icon_info)
                        )
                    }

                // Each tapped entry reaches onItemClick as its MoreOptionsItem, so the caller must
                // map entries to actions by their fields, such as the title resource.
                MoreItemsSection(moreItems = items, onItemClicked = onItemClick)
            }
        }

        // The sign-out row exists only when logged in; without it the options column above takes
        // the freed height.
        if (moreViewState.isLoggedIn) {
            Row(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.dp_8),
                        bottom = dimensionResource(R.dimen.dp_12)
                    )
                    .fillMaxWidth()
                    .weight(0.1f),
                horizontalArrangement = Arrangement.Center
            ) {
                // The button spans 40% of the row width, centered by the row's arrangement, and
                // its font size reuses the dp_16 value as sp.
                OutlinedButton(
                    buttonText = stringResource(id = R.string.sign_out),
                    onClick = onSignOutClick,
                    modifier = Modifier
                        .fillMaxWidth(0.4f)
                        .height(dimensionResource(id = R.dimen.dp_44)),
                    fontSize = dimensionResource(id = R.dimen.dp_16).value.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}

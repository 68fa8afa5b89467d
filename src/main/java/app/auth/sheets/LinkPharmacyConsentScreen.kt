/*
 * Draws the pharmacy-linking consent sheet in Compose: a title row with a close icon, a disclaimer
 * between two dividers, an agree button and a cancel text. Each of the three controls gets its own
 * action object built from the same view model, link flag and completion callback. Every exit
 * therefore records a consent event carrying the flag before the callback runs, and only agree
 * goes on to send a linking intent. The function only draws and keeps no state of its own.
 */
package app.auth.sheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import com.eldenex.android.R
import com.eldenex.feature.authentication.viewmodel.LinkPharmacyConsentViewModel
import theme.appColors
import app.typography.appTextStyle
import app.helpers.fontSizeResource
import app.dropdown.PrimaryButton
import app.dropdown.PrimaryButtonRes

/**
 * The defaults let it run with no arguments: linkAccount is false, the view model comes from Hilt
 * scoped to the nearest owner, and the callback does nothing, so when used standalone, tapping a
 * control does not close anything.
 */
@Composable
fun ConsentContent(linkAccount : Boolean = false, viewModel : LinkPharmacyConsentViewModel = hiltViewModel(),
                            onDone : ()->Unit = NoOpAction.NO_OP) {
    // Only the top corners are rounded, which suits a sheet rising from the bottom edge.
    Surface(shape = RoundedCornerShape(
            topStart = dimensionResource(id = R.dimen.dp_16),
            topEnd = dimensionResource(id = R.dimen.dp_16),
            )
) {
    Column(modifier = Modifier
        .padding(dimensionResource(R.dimen.dp_16))
        .fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(text = stringResource(id = R.string.link_pharmacy_account), fontWeight = FontWeight.Bold,
                style = appTextStyle(color = appColors().textPrimary, fontSize = fontSizeResource(R.dimen.dp_22)))
            // The icon is centred vertically against the title, and SpaceBetween pushes it to the
            // far end of the row.
            Image(imageVector = Icons.Default.Close, contentDescription = "", modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = dimensionResource(R.dimen.dp_8))
                .clickable(onClick = CloseConsentAction(viewModel, linkAccount, onDone)))
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_15)))
        Divider(color = appColors().divider, thickness = dimensionResource(R.dimen.dp_1))
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_15)))
        Text(
            text = stringResource(id = R.string.linked_account_disclaimer_text), modifier = Modifier.fillMaxWidth(),
            style = appTextStyle(color = appColors().textPrimary, fontSize = fontSizeResource(R.dimen.dp_17)),
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_24)))
        Divider(color = appColors().divider, thickness = dimensionResource(R.dimen.dp_1))
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_15)))
        // The arguments are positional, and the last one is the click handler; the agree action is
        // the only one of the three that also sends the linking intent.
        PrimaryButton(Modifier
            .height(dimensionResource(R.dimen.dp_48))
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_24))),
            true,
            PrimaryButtonRes(text = R.string.i_agree),
            ButtonDefaults.buttonColors(backgroundColor = appColors().buttonBackground),
            TextStyle(color = appColors().buttonContent, fontSize = fontSizeResource(R.dimen.dp_17), fontWeight = FontWeight.SemiBold),
            AgreeConsentAction(viewModel, linkAccount, onDone))
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_10)))
        // Cancel is plain clickable text rather than a button; because clickable comes after
        // height in the modifier chain, the tap area covers the whole set height.
        Text(text = stringResource(id = R.string.cancel),
            modifier =  Modifier
                .height(dimensionResource(R.dimen.dp_48))
                .clickable(
                onClick = CancelConsentAction(viewModel, linkAccount, onDone)
            ),
            fontWeight = FontWeight.SemiBold,
            style = appTextStyle(color = appColors().textPrimary, fontSize = fontSizeResource(R.dimen.dp_17))
        )
    }
}
}

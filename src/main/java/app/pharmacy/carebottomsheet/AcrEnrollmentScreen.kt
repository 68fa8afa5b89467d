/*
 * Renders an enrollment sheet from one AcrEnrollmentContent value. The sheet has a title row with
 * a close icon, a description, an optional italic note, a divider, a primary button and an
 * optional text action. All visible wording comes from string resource ids held in the content
 * object. The composable owns no state. Taps are reported only through the three callback lambdas,
 * so the caller decides what the primary action, secondary action and close do.
 */
package app.pharmacy.carebottomsheet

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
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.eldenex.android.R
import com.eldenex.feature.pharmacy.viewmodel.ACRViewModel
import app.dropdown.PrimaryButton
import app.dropdown.PrimaryButtonStr
import enrollment.AcrEnrollmentContent
import enrollment.AcrEnrollmentContents
import refill.AutoRefillAction

/**
 * Every callback defaults to an empty lambda, so a caller that passes none gets a sheet whose taps
 * do nothing. The content parameter defaults to AcrEnrollmentContents.emptyContent when no content
 * is supplied.
 */
@Composable
fun Content(
    model: ACRViewModel = hiltViewModel(),
    content: AcrEnrollmentContent = AcrEnrollmentContents.emptyContent,
    onPrimary: () -> Unit = {},
    onSecondary: () -> Unit = {},
    onClose: () -> Unit = {}
) {
    // Only the top two corners get the 16dp radius, and the bottom corners stay square.
    Surface(
        shape = RoundedCornerShape(
            topStart = dimensionResource(R.dimen.dp_16),
            topEnd = dimensionResource(R.dimen.dp_16)
        ),
    ) {


        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Padding is applied before fillMaxWidth, so the row still spans the full width. Its
            // children are inset 16dp at the sides and 20dp from the top.
            Row(
                modifier=Modifier.padding(start = dimensionResource(R.dimen.dp_16),
                    end = dimensionResource(R.dimen.dp_16),
                    top = dimensionResource(R.dimen.dp_20)).fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The numeric value of the dp_22 dimension is reused as an sp size. If the
                // resource is 22dp, the title is 22sp and follows the user's font scale rather
                // than only screen density.
                Text(
                    text = stringResource(content.title),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = dimensionResource(R.dimen.dp_22).value.sp,
                        fontWeight = FontWeight.Bold
                    )
                )

                // With Arrangement.Start and no weight on the title, the close icon sits directly
                // after the title text rather than at the row's far end. Tapping it calls only
                // onClose.
                Image(
                    Icons.Default.Close,
                    contentDescription = stringResource(R.string.close_icon),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .clickable { onClose() },
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary),
                )
            }

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_32)))

            Text(
                text = stringResource(content.description),
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.dp_16),
                    end = dimensionResource(R.dimen.dp_16)
                ),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = dimensionResource(R.dimen.dp_16).value.sp,
                    fontWeight = FontWeight.Normal
                )
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_20)))

            // The italic note appears only for the EnrollACRProgramAndMyRx status. For any other
            // status it is skipped, but the spacers around it still render, leaving a 20dp plus
            // 16dp gap before the divider.
            if (content.acrStatus == AutoRefillAction.EnrollACRProgramAndMyRx) {
                Text(
                    text = stringResource(R.string.enroll_rx_description_turning),
                    fontSize = dimensionResource(R.dimen.dp_14).value.sp,
                    fontStyle = FontStyle.Italic,
                    fontWeight = FontWeight.Normal,
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.dp_16),
                        end = dimensionResource(R.dimen.dp_16)
                    ),
                    textAlign = TextAlign.Start
                )
            }

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_16)))

            // The divider has no padding, unlike the texts, so it runs edge to edge across the
            // sheet.
            Divider(
                color = MaterialTheme.colorScheme.outline,
                thickness = dimensionResource(R.dimen.dp_1)
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_16)))

            // Modifier order matters here. The 48dp height is fixed first, and horizontal padding
            // then insets the button. The clip uses a 24dp radius, half of the 48dp height, so
            // both ends become full semicircles.
            PrimaryButton(
                modifier = Modifier
                    .height(dimensionResource(R.dimen.dp_48))
                    .padding(
                        start = dimensionResource(R.dimen.dp_16),
                        end = dimensionResource(R.dimen.dp_16)
                    )
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_24))),
                onClick = { onPrimary() },
                enabled = true,
                resource = PrimaryButtonStr(stringResource(content.positiveButton)),
                colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.blue_color)),
                textStyle = TextStyle(
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = dimensionResource(R.dimen.dp_16).value.sp,
                    fontWeight = FontWeight.Bold
                )
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_12)))

            // The comparison uses AcrEnrollmentContent's equals, so the secondary text action is
            // hidden only for content equal to contactPharmacistContent. That content therefore
            // offers just the primary button and the close icon.
            if (content != AcrEnrollmentContents.contactPharmacistContent) {
                // Because clickable comes after padding, only the text area inside the 16dp side
                // insets reacts to taps. The 48dp height still gives the action a full-height
                // touch row.
                Text(text = stringResource(content.negativeButton),
                    modifier = Modifier
                        .height(dimensionResource(R.dimen.dp_48))
                        .padding(
                            start = dimensionResource(R.dimen.dp_16),
                            end = dimensionResource(R.dimen.dp_16)
                        )
                        .clickable { onSecondary() },
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = dimensionResource(R.dimen.dp_16).value.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
            }

        }
    }
}

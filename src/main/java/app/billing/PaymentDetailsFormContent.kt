/*
 * Draws a read-only bordered card that sums up the billing address: first name in bold, then the
 * street line, then city and zip code. All text is read from the AddressForm inside the content's
 * billingAddressForm state, so the card recomposes whenever that form changes. Unless
 * hideEditButton is set, an Edit text button sits at the right and sets editForm to true. The
 * caller owns editForm, so it decides whether to swap in an editable form and when to set the flag
 * back to false.
 */
package app.billing

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.helpers.fontSizeResource
import com.eldenex.android.R

@Composable
fun renderFormContent(
    content: PaymentDetailsFormContent,
    editForm: MutableState<Boolean>,
    hideEditButton: Boolean
) {

    // The 8 in RoundedCornerShape is a percentage of the card size, not dp, and the border color
    // comes from the material3 colorScheme outline.
    Surface(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(8),
        border = BorderStroke(dimensionResource(id = R.dimen.dp_2), androidx.compose.material3.MaterialTheme.colorScheme.outline)
    ) {

        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With the edit column shown, weights 70 and 30 split the row width 70/30; when it is
            // hidden, this column is the only weighted child and takes all the free width.
            Column(
                modifier = Modifier
                    .weight(70f)
                    .padding(start = dimensionResource(id = R.dimen.dp_18), top = dimensionResource(id = R.dimen.dp_12),
                        bottom = dimensionResource(id = R.dimen.dp_12)),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = content.billingAddressForm.value.firstName.value,
                    style = TextStyle(fontSize = fontSizeResource(id = R.dimen.dp_16), fontWeight = FontWeight.Bold)
                )
                Text(
                    text = content.billingAddressForm.value.streetLine1.value,
                    style = TextStyle(fontSize = fontSizeResource(id = R.dimen.dp_16)),

                    )

                // For example, city "Austin" and zip "78701" give "Austin, 78701"; if both are
                // blank, only ", " is shown.
                Text(
                    text = "${content.billingAddressForm.value.city.value}, ${content.billingAddressForm.value.zipCode.value}",
                    style = TextStyle(fontSize = fontSizeResource(id = R.dimen.dp_16))
                )
            }
            Spacer(
                modifier = Modifier.height(dimensionResource(id = R.dimen.dp_16))
            )
            if (!hideEditButton) {
                Column(
                    modifier = Modifier.weight(30f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.End
                ) {
                    // The button only sets the shared flag to true and never clears it, so
                    // repeated taps have no further effect.
                    TextButton(
                        enabled = true,
                        // Uses ButtonDefaults.ContentPadding by default

                        onClick = { editForm.value = true },
                        content = TextButtonComposables.EditButtonLambda,

                        )
                }
            }
        }

    }

}

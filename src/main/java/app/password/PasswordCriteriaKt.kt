/*
 * Renders a column of password rules under one heading text; each row pairs a status icon with a
 * rule label. The heading is emitted inside the loop only for the first item, so an empty list
 * renders an empty Column with no heading. Both the icon and the label are chosen by when
 * expressions whose else branch catches every other enum value.
 */
package app.password

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.helpers.fontSizeResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import signin.state.CriteriaStatus
import signin.state.PasswordCriteriaItem
import signin.state.PasswordCriteria
import com.eldenex.android.R

@Composable
fun CriteriaList(listPasswordCriteria: List<PasswordCriteriaItem>) {
    Column{
        listPasswordCriteria.forEachIndexed { index, item ->
            if (index==0){
                Text(
                    text = stringResource(id = R.string.your_password_contain),
                    style = TextStyle(
                        color = MaterialTheme.colors.primary,
                        fontSize = fontSizeResource(R.dimen.dp_12),
                        fontWeight = FontWeight.Normal ),
                    modifier= Modifier.padding(top=dimensionResource(R.dimen.dp_4))
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically,
                modifier= Modifier.padding(top=dimensionResource(R.dimen.dp_4))) {
                // SUCCESS and ERROR map to their own drawables, and any other status shows the
                // inactive icon; the null contentDescription leaves the icon unannounced by
                // accessibility services.
                Image(painter = painterResource(id = when(item.status){
                    CriteriaStatus.SUCCESS -> {R.drawable.ic_success_password}
                    CriteriaStatus.ERROR -> R.drawable.ic_error_password
                    else -> R.drawable.ic_inactive_password
                }), contentDescription = null)
                Text(
                    text = when(item.criteria){
                        // Only two criteria have their own strings; every other PasswordCriteria
                        // value is labelled with the one_number string.
                        PasswordCriteria.CHARACTERS_LENGTH-> stringResource(id =R.string.characters_length)
                        PasswordCriteria.UPPER_LOWER_LETTERS-> stringResource(id =R.string.upper_lower_letters)
                        else-> stringResource(id =R.string.one_number)
                    },
                    style = TextStyle(color = MaterialTheme.colors.primary,
                        fontSize = fontSizeResource(R.dimen.dp_12),
                        fontWeight = FontWeight.Normal),
                    modifier= Modifier.padding(start = dimensionResource(R.dimen.dp_4))
                )
            }

        }
    }
}

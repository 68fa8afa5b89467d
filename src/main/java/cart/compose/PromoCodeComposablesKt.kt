/*
 * Renders the cart's promo-code section, which shows either an entry field or a row for an applied
 * code. promoCodeSection holds the typed text in one remembered MutableState and passes it to both
 * children. The input writes to it, and the applied row clears it on removal. Taps and keyboard
 * Done both go through submitCode, which filters out blank text. The caller owns appliedCode and
 * isLoading, and this section only chooses what to show from whether appliedCode is blank.
 */
package cart.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.textfield.CustomTextField
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.helpers.fontSizeResource
import theme.appColors
import com.eldenex.android.R

/**
 * Shows the applied code with a remove control. A null promoCode is drawn as empty text rather
 * than hiding the row.
 */
@Composable
fun promoAppliedRow(
    isLoading: Boolean,
    promoCode: String?,
    code: MutableState<String>,
    onRemove: () -> Unit = {}
) {
    Spacer(
        modifier = Modifier.height(dimensionResource(R.dimen.dp_72))
    )
    Row(
        modifier = Modifier
            .padding(start = dimensionResource(R.dimen.dp_15), bottom = dimensionResource(R.dimen.dp_15))
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row {
            Image(
                painter = painterResource(R.drawable.ic_promo_tag),
                contentDescription = stringResource(R.string.remove)
            )
            Spacer(
                modifier = Modifier.width(dimensionResource(R.dimen.dp_15))
            )

            Text(
                text = promoCode?:"",
                color = appColors().primary,
                fontSize = fontSizeResource(R.dimen.dp_14)
            )
        }
        // While a request is running, the spinner takes the button's place, so onRemove cannot be
        // triggered a second time mid-request.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(dimensionResource(R.dimen.dp_15)),
                color = appColors().primary,
                strokeWidth = dimensionResource(R.dimen.dp_1)
            )
        } else {
            // Clearing code before calling onRemove means the input field comes back empty once
            // the parent stops passing an applied code, instead of showing the old text.
            IconButton(onClick = {
                code.value = ""
                onRemove()
            }) {
                RemoveCodeAlertLambda()
            }
        }
    }
}

/**
 * Editable promo field whose trailing slot switches between a spinner and an apply button. Text
 * lives in the caller's code state.
 */
@Composable
fun promoCodeInput(
    isLoading: Boolean,
    code: MutableState<String>,
    onSubmit:()->Unit={},
    onFocused:()->Unit={}
) {
    // Only the label colour reflects emptiness. The button stays clickable, and blank input is
    // dropped later by the caller's onSubmit lambda.
    val applyButtonTextColor = if (code.value.isNotEmpty()) appColors().primary else appColors().disabled

    CustomTextField(
        value = code.value,
        onValueChange = {
            // Promo codes are limited to 20 characters
            if ((it.length < 21)) {
                // Reached only for text of 20 characters or fewer. A whole edit that would exceed
                // that is ignored rather than truncated, so pasting 25 characters leaves the
                // previous value unchanged.
                code.value = it
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .onFocusChanged { focusState ->
                if(focusState.isFocused){
                    // Runs on every focus gain, not just the first. Losing focus calls nothing.
                    onFocused()
                }
            },
        textStyle = TextStyle(fontSize = fontSizeResource(R.dimen.dp_14)),
        label = stringResource(R.string.enter_promo_code),
        leadingIcon = { LeadingIconLambda() },
        trailingIcon = {
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(dimensionResource(R.dimen.dp_15)),
                    color = appColors().primary,
                    strokeWidth = dimensionResource(R.dimen.dp_1)
                )

            } else {
                TextButton(
                    onClick = { onSubmit() },
                    enabled = !isLoading,
                    colors = ButtonDefaults.textButtonColors(backgroundColor = Color.Transparent)
                ) {
                    ApplyTextButtonLambda(applyButtonTextColor)
                }
            }
        },
        errorMessage = "",
        keyboardActions = KeyboardActions(onDone = { onSubmit() }),
        singleLine = true,
        colors = TextFieldDefaults.textFieldColors(
            textColor = Color.Black,
            backgroundColor = Color.Transparent,
            cursorColor = Color.Black,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        )
    )
}

/**
 * Entry point that owns the code state and picks between the input and applied views.
 */
@Composable
fun promoCodeSection(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    appliedCode: String? = null,
    onSubmit: (String) -> Unit,
    onRemoveCode: () -> Unit,
    onPromoClick:()->Unit
) {
    // Kept across recompositions and not keyed to appliedCode, so text typed before a failed apply
    // is still there afterwards.
    val code = remember { mutableStateOf("") }
    // Blank or whitespace-only text is never sent. Non-blank text is sent untrimmed, so " ABC"
    // reaches onSubmit with its leading space.
    val submitCode = {
        if (code.value.isNotBlank()) onSubmit(code.value)
    }
    Column(modifier = modifier
    ) {
        Text(
            text = stringResource(R.string.promo_code),
            color = Color.Black,
            fontSize = fontSizeResource(R.dimen.dp_16),
            fontWeight = FontWeight.Bold
        )
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Null, "" and "   " all count as no code applied and show the input.
            if (!appliedCode.isNullOrBlank()) {
                promoAppliedRow(isLoading, appliedCode, code, onRemoveCode)
            } else {
                promoCodeInput(isLoading, code, submitCode, onPromoClick)
            }
        }
    }
    // Placed outside the Column, so the divider is laid out by the caller's parent and does not
    // get the section's modifier.
    Divider(color = appColors().divider, thickness = dimensionResource(R.dimen.dp_1))
}

/*
 * Builds a password-creation screen in Compose and wires it to PasswordCreateViewModel. The screen
 * collects the model's createPasswordState and renders PasswordCreateContent, whose field and
 * button callbacks validate the typed password with CollectionsUtil.validatePassword and write the
 * resulting criteria into the model's userDetailsSubmitState flow. Continue hands the password to
 * doResetPassword only when the current state says it is valid. CreatePasswordEffects listens to
 * the model's events, switching the loading overlay on or off and either navigating with the
 * returned user name or showing an error dialog.
 */
package app.password

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.hilt.navigation.compose.hiltViewModel
import com.eldenex.android.R
import com.eldenex.feature.authentication.viewmodel.PasswordCreateViewModel
import com.eldenex.feature.authentication.viewmodel.PasswordCreateViewModel.PasswordCreateEvent
import app.flow.util.rememberUiState
import util.CollectionsUtil
import textfield.LabeledTextField
import app.compose.dialog.ErrorDialog
import typography.TextDefaults
import app.helpers.fontSizeResource
import app.ui.components.OverlayContainer
import app.stepper.LoginContent
import androidx.compose.ui.text.font.FontWeight
import kotlinx.coroutines.flow.update
import signin.state.CreatePasswordState
import signin.state.CriteriaStatus
import app.textfield.ValidatedTextField

@Composable
fun CreatePasswordScreen(
    model: PasswordCreateViewModel = hiltViewModel(),
    onNavigate: (String) -> Unit = { _ -> }
) {
    val state by model.createPasswordState.collectAsState()
    val event by rememberUiState(model.events)
    // Uses rememberSaveable, so the loading flag survives configuration changes; only
    // CreatePasswordEffects writes to it, and the overlay below reads it.
    val isLoading = rememberSaveable { mutableStateOf(false) }

    // Wraps the content so the overlay is shown whenever isLoading is true.
    OverlayContainer.showOverlay(isLoading.value) {
        PasswordCreateContent(
            state = state,
            onPasswordChange = { password, isSubmit ->
                val listPasswordCriteria = CollectionsUtil.validatePassword(password, isSubmit)
                model.userDetailsSubmitState.update {
                    // isValidPassword is true only if every criterion reports SUCCESS; because
                    // `all` returns true for an empty list, an empty criteria list also counts as
                    // valid.
                    CreatePasswordState(listPasswordCriteria = listPasswordCriteria,
                        isValidPassword = listPasswordCriteria.all { item ->
                            item.status == CriteriaStatus.SUCCESS
                        })
                }
            },
            onContinue = {
                model.doResetPassword(it)
            })
    }

    // Runs after the content on every recomposition and receives the latest event plus the shared
    // loading flag.
    CreatePasswordEffects(event, isLoading, onNavigate)
}

@Composable
fun PasswordCreateContent(
    state: CreatePasswordState,
    onPasswordChange: (String, Boolean) -> Unit = { _, _ -> },
    onContinue: (String) -> Unit = {}
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // The typed password is kept here rather than in the view model and is saveable, so it
    // persists across configuration changes.
    val password = rememberSaveable { mutableStateOf("") }
    val isPasswordHidden = rememberSaveable { mutableStateOf(true) }
    // Uses plain remember, so after recreation the submit flag falls back to false; it is passed
    // as the second argument to validatePassword to mark whether the user has tried to submit.
    val isSubmit = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.dp_16),
                top = dimensionResource(R.dimen.dp_24),
                end = dimensionResource(R.dimen.dp_16)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CreatePasswordHeader()
        // All three callbacks feed the same validation path. Focus re-validates without changing
        // the submit flag. Done sets the flag to true. Any edit resets it to false, so validation
        // after typing is never treated as a submit.
        LabeledTextField(
            modifier = Modifier.onFocusChanged {
                // Validation runs only when focus is gained, so the criteria list fills in as soon
                // as the field is entered, even before typing.
                if (it.isFocused) {
                    onPasswordChange(password.value, isSubmit.value)
                }
            },
            value = password,
            label = R.string.create_a_password,
            placeholder = R.string.enter_password,
            textColor = MaterialTheme.colors.onBackground,
            imeAction = ImeAction.Done,
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
                isSubmit.value = true
                onPasswordChange(password.value, isSubmit.value)
            }),
            visualTransformation = PasswordVisualTransformation(),
            trailingIcon = PasswordVisibilityIcon(),
            onValueChange = {
                isSubmit.value = false
                onPasswordChange(password.value, isSubmit.value)
            },
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_18)))

        // Shows the criteria from the collected state. These update only when that state reflects
        // the result of onPasswordChange.
        CriteriaList(state.listPasswordCriteria)

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_24)))

        // When the collected state is valid, the password goes to onContinue. Otherwise the flag
        // is set to true and validation runs again as a submit attempt, refreshing the criteria
        // instead of continuing.
        LoginContent(
            modifier = Modifier
                .height(dimensionResource(R.dimen.dp_44))
                .fillMaxWidth(),
            text = stringResource(R.string.continue_label),
            onClick = {
                keyboardController?.hide()
                isSubmit.value = true
                if(state.isValidPassword) onContinue(password.value)
                else onPasswordChange(password.value, isSubmit.value)
            }
        )
    }
}

@Composable
fun CreatePasswordHeader() {
    Text(
        text = stringResource(R.string.create_new_password),
        style = TextDefaults.textStyle(
            color = MaterialTheme.colors.onBackground,
            fontSize = fontSizeResource(R.dimen.dp_18),
            fontWeight = FontWeight.Bold
        )
    )

    Text(
        modifier = Modifier.padding(top = dimensionResource(R.dimen.dp_8)),
        text = stringResource(R.string.create_new_password_header),
        style = TextDefaults.textStyle(
            color = MaterialTheme.colors.onBackground,
            fontSize = fontSizeResource(R.dimen.dp_14),
            fontWeight = FontWeight.Normal
        )
    )

    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_24)))
}

@Composable
fun CreatePasswordEffects(
    event: Any?,
    isLoading: MutableState<Boolean>,
    onNavigate: (String) -> Unit = { _ -> }
) {
    // Error dialog state
    var error by remember { mutableStateOf<Throwable?>(null) }

    ErrorDialog(error)

    // Keyed on event, so the block restarts whenever a new event value arrives. Idle turns the
    // overlay on, success or failure turns it off, and any other value, including null, leaves the
    // state unchanged.
    LaunchedEffect(event) {
        when (event) {
            is PasswordCreateEvent.ResetPasswordSuccess -> {
                isLoading.value = false
                // Passes the user name carried by the success event to the caller's navigation
                // callback.
                onNavigate(event.userName)
            }

            is PasswordCreateEvent.ResetPasswordFailure -> {
                isLoading.value = false
                // Setting the error recomposes ErrorDialog with the failure's throwable.
                error = event.throwable
            }
            PasswordCreateEvent.Idle -> {
                isLoading.value = true
            }
        }
    }
}

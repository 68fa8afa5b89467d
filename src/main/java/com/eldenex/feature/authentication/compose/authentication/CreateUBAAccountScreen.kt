/*
 * Builds the account-creation form for a user whose name is already known, and connects it to a
 * view model. CreateUBAAccountScreen owns the progress and error states, collects the view model's
 * state and one-off events, and passes callbacks down into CreateUbaAccountContent, which holds
 * the typed first name, last name, password and remember-me choice. CreateAccountFields sends each
 * password focus, edit and Done press up through a callback that reaches the view model's password
 * check. That check's result comes back in the state as the criteria list and the validity flag. A
 * submit turns progress on, and CreateAccountEffects turns it off when a success or failure event
 * arrives, either handing the credentials to the caller or filling the inline error.
 */
package com.eldenex.feature.authentication.compose.authentication

import analytics2.AnalyticsEvent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.flow.util.getActivity
import app.helpers.fontSizeResource
import typography.TextDefaults
import app.biometric.UserNameRow
import app.message.ConnectPharmacyUiState
import app.message.ErrorInlineMessage
import app.password.CriteriaList
import app.password.PasswordErrorMessage
import app.password.PasswordInputValidator
import textfield.LabeledTextField
import app.textfield.PasswordTextField
import theme.BrandProvider
import theme.appColors
import androidx.compose.material.CheckboxDefaults
import app.ui.components.OverlayContainer
import app.ui2.AlertType
import app.ui2.Route2
import app.util.hideKeyboard
import com.eldenex.android.R
import com.eldenex.feature.authentication.viewmodel.CreateUbaAccountViewModel
import signin.state.UbaAccountCreateState

/**
 * Holds only its own input values: validity comes in through state, and every user action leaves
 * through a callback. The onRememberMeChange parameter is what the password field calls with the
 * current password and submit flag, not the remember-me checkbox, whose value only travels out
 * with onSubmitClick. The create button is enabled only when state reports a valid password and
 * all three text fields are non-empty.
 */
@Composable
fun CreateUbaAccountContent(
    state: UbaAccountCreateState,
    errorDetails: ConnectPharmacyUiState,
    userName: String,
    onLinkClick: (String, String) -> Unit = { _: String, _: String -> },
    onSubmitClick: (String, String, String, Boolean) -> Unit = { _: String, _: String, _: String, _: Boolean -> },
    onUserNameClick: () -> Unit = {},
    onRememberMeChange: (String, Boolean) -> Unit = { _: String, _: Boolean -> },
) {
    // The typed values use rememberSaveable, so they survive configuration changes. They are
    // passed to the fields as MutableState, so the fields write into them directly.
    val password = rememberSaveable {
        mutableStateOf("")
    }
    val firstName = rememberSaveable {
        mutableStateOf("")
    }
    val lastName = rememberSaveable {
        mutableStateOf("")
    }
    // Tracks whether the user pressed Done on the password field, and any text change sets it back
    // to false. Unlike the other states it uses plain remember, so it resets to false after a
    // configuration change.
    val isSubmitClick = remember {
        mutableStateOf(false)
    }
    // Read only when the create button is pressed; changing it triggers no validation.
    val rememberMe = rememberSaveable {
        mutableStateOf(false)
    }
    // Used inside the link click handler to resolve the page title, because that lambda is not
    // composable and cannot call stringResource.
    val application = LocalContext.current
    // Cleared on submit so the focused field gives up focus before its values are sent.
    val localFocusManager =
        LocalFocusManager.current

    // SpaceBetween pushes the legal text and the create button to the bottom when the content is
    // shorter than the screen; when it is taller, the whole page scrolls instead.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.dp_16),
                    top = dimensionResource(R.dimen.dp_24),
                    end = dimensionResource(R.dimen.dp_16)
                )
        ) {
            // The logo and its description come from the current brand. The !! means a brand must
            // be provided above this composable, and composition fails if none is.
            Image(
                painter = painterResource(BrandProvider.LocalBrand.current!!.assets.logo),
                contentDescription = stringResource(BrandProvider.LocalBrand.current!!.strings.brandName),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .width(dimensionResource(R.dimen.dp_100))
                    .height(dimensionResource(R.dimen.dp_60))
            )
            // Shows the last failure written by CreateAccountEffects. Its visibility is the same
            // showError state that the fields clear on focus.
            ErrorInlineMessage(
                showError = errorDetails.showError,
                inlineMessageString = errorDetails.errorMessage,
                inlineMessageType = AlertType.ERROR,
                list = errorDetails.errorMessageDetails
            )

            UserNameRow(
                userName = userName,
                onChangeClick = onUserNameClick
            )
            // The error flag is passed as the same MutableState, so focusing any field hides the
            // inline error above it.
            CreateAccountFields(
                showError = errorDetails.showError,
                firstName = firstName,
                lastName = lastName,
                password = password,
                submitClicked = isSubmitClick,
                validatePassword = onRememberMeChange
            )
            // Renders the per-rule results that the view model computes from the password reported
            // through the field callbacks.
            CriteriaList(
                listPasswordCriteria = state.listPasswordCriteria
            )

            Row(
                modifier = Modifier.padding(
                    top = dimensionResource(R.dimen.dp_16)
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Checkbox(
                    checked = rememberMe.value,
                    onCheckedChange = { value: Boolean ->
                        rememberMe.value = value
                    },
                    modifier = Modifier.size(dimensionResource(R.dimen.dp_18)),
                    colors = CheckboxDefaults.colors(
                        checkedColor = appColors().textPrimary,
                        uncheckedColor = appColors().textPrimary
                    )
                )

                Text(
                    text = stringResource(R.string.remember_me),
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.dp_8)
                    ),
                    style = TextDefaults.textStyle(
                        color = appColors().textPrimary,
                        fontSize = fontSizeResource(R.dimen.dp_14),
                        fontWeight = FontWeight.Normal
                    )
                )
            }
        }

        Column(
            modifier = Modifier.padding(
                top = dimensionResource(R.dimen.dp_10),
                bottom = dimensionResource(R.dimen.dp_34)
            ),
            verticalArrangement = Arrangement.Bottom
        ) {
            Divider(
                modifier = Modifier.padding(
                    top = dimensionResource(R.dimen.dp_24)
                ),
                color = appColors().divider,
                thickness = dimensionResource(R.dimen.dp_1)
            )
            // The sentence is built from four parts separated by single spaces: the
            // acknowledgement, the terms link, the word for "and", and the privacy link. Only the
            // two link texts sit inside string annotations and use the primary colour, so clicks
            // anywhere else find no annotation.
            val annotatedString = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = appColors().textPrimary,
                        fontSize = fontSizeResource(R.dimen.dp_12),
                        fontWeight = FontWeight.Normal
                    )
                ) {
                    append(
                        stringResource(
                            R.string.create_account_acknowledgement,
                            stringResource(BrandProvider.LocalBrand.current!!.strings.brandName)
                        )
                    )
                }
                append(" ")
                // Everything appended until the matching pop carries this tag, with the brand's
                // terms URL as its item. The click handler reads both the tag and the item back.
                pushStringAnnotation(
                    "terms_and_conditions",
                    BrandProvider.LocalBrand.current!!.urls.createAccountTermsAndConditions
                )
                withStyle(
                    style = SpanStyle(
                        color = appColors().primary,
                        fontSize = fontSizeResource(R.dimen.dp_12),
                        fontWeight = FontWeight.Normal
                    )
                ) {
                    append(stringResource(R.string.terms_of_use))
                }
                // Closes the terms annotation so that the following space and conjunction are not
                // clickable.
                pop()
                append(" ")
                withStyle(
                    style = SpanStyle(
                        color = appColors().textPrimary,
                        fontSize = fontSizeResource(R.dimen.dp_12),
                        fontWeight = FontWeight.Normal
                    )
                ) {
                    append(stringResource(R.string.and))
                }
                append(" ")
                // Same pattern for the privacy link, closed by the pop after its text.
                pushStringAnnotation(
                    "privacy",
                    BrandProvider.LocalBrand.current!!.urls.createAccountPrivacyPolicy
                )
                withStyle(
                    style = SpanStyle(
                        color = appColors().primary,
                        fontSize = fontSizeResource(R.dimen.dp_12),
                        fontWeight = FontWeight.Normal
                    )
                ) {
                    append(
                        stringResource(
                            R.string.privacy_policy,
                            stringResource(BrandProvider.LocalBrand.current!!.strings.brandName)
                        )
                    )
                }
                pop()
            }
            // The click handler receives a character offset. Querying annotations over the
            // zero-length range at that offset returns those that cover it. For example, a tap
            // inside the terms text yields the terms_and_conditions entry. The two ranges never
            // overlap, so firstOrNull picks the only match.
            ClickableText(
                text = annotatedString,
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.dp_16),
                    top = dimensionResource(R.dimen.dp_16),
                    end = dimensionResource(R.dimen.dp_16),
                    bottom = dimensionResource(R.dimen.dp_16)
                ),
                style = TextStyle(textAlign = TextAlign.Center)
            ) { offset: Int ->
                val annotation = annotatedString.getStringAnnotations(offset, offset).firstOrNull()
                // Taps on the plain text give null and are ignored.
                if (annotation != null) {
                    // The annotation tag picks the page title sent along with the link.
                    val isPrivacy = annotation.tag == "privacy"
                    val title = application.getString(
                        if (isPrivacy) R.string.privacy_policy else R.string.terms_of_use
                    )
                    // The URL and the resolved title go to onLinkClick, which the screen maps to
                    // onCreateAccount.
                    onLinkClick(annotation.item, title)
                }
            }
            Divider(
                modifier = Modifier.padding(
                    bottom = dimensionResource(R.dimen.dp_15)
                ),
                color = appColors().divider,
                thickness = dimensionResource(R.dimen.dp_1)
            )

            // Focus is cleared without forcing it, then the field values and remember-me flag are
            // read at click time and handed to onSubmitClick.
            Button(
                onClick = {
                    localFocusManager.clearFocus(false)
                    onSubmitClick(firstName.value, lastName.value, password.value, rememberMe.value)
                },
                modifier = Modifier
                    .height(dimensionResource(R.dimen.dp_48))
                    .padding(
                        start = dimensionResource(R.dimen.dp_16),
                        end = dimensionResource(R.dimen.dp_16)
                    )
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_100)))
                    .fillMaxWidth(),
                enabled = state.isValidPassword && password.value.isNotEmpty() &&
                    firstName.value.isNotEmpty() && lastName.value.isNotEmpty(),
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = appColors().buttonBackground,
                    disabledBackgroundColor = appColors().divider
                )
            ) {
                // The label colour depends only on whether a password has been typed, not on the
                // button's enabled state. It can therefore show the enabled colour while a name
                // field is still empty.
                Text(
                    text = stringResource(R.string.create_account),
                    style = TextDefaults.textStyle(
                        textAlign = TextAlign.Center,
                        color = if (password.value.isNotEmpty()) appColors().buttonText
                        else appColors().buttonTextDisabled,
                        fontSize = fontSizeResource(R.dimen.dp_16),
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }
        }
    }
}

/**
 * Turns the latest view model event into UI changes. LaunchedEffect is keyed on the event, so the
 * block runs once per distinct value, and a recomposition with an equal event does nothing. A null
 * event, or any other event type, is ignored. Both handled outcomes clear the progress flag that
 * was set at submit.
 */
@Composable
fun CreateAccountEffects(
    event: Route2?,
    showProgress: MutableState<Boolean>,
    showError: MutableState<Boolean>,
    errorMessage: MutableState<String>,
    errorList: MutableState<List<String>>? = null,
    onAccountCreated: (String, String, Boolean) -> Unit = { _: String, _: String, _: Boolean -> },
) {
    val application = LocalContext.current

    LaunchedEffect(event) {
        if (event is CreateUbaAccountViewModel.CreateUbaEvent.CreateAccountSuccess) {
            showProgress.value = false
            // hideKeyboard takes the Activity obtained from the composition's context, and is
            // called before control passes to the caller.
            hideKeyboard(application.getActivity())
            onAccountCreated(event.userName, event.password, event.isBiometricEnabled)
        } else if (event is CreateUbaAccountViewModel.CreateUbaEvent.CreateAccountFailure) {
            showProgress.value = false
            showError.value = true
            // The exception message becomes the inline error text.
            errorMessage.value = event.throwable.message.toString()
            // A missing detail list is replaced with an empty one, so details from an earlier
            // failure are cleared. When no errorList state was supplied, nothing is written.
            errorList?.value = event.errorMessageDetails ?: ArrayList()
        }
    }
}

/**
 * Lays out the first name, last name and password fields, which write straight into the caller's
 * states, and each field clears the shared error flag when it gains focus. The password field also
 * calls validatePassword with the current text and the submitClicked flag. On focus the flag is
 * left unchanged, on every edit it is reset to false, and on the keyboard Done action it is set to
 * true after the keyboard is hidden.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CreateAccountFields(
    showError: MutableState<Boolean>,
    firstName: MutableState<String>,
    lastName: MutableState<String>,
    password: MutableState<String>,
    submitClicked: MutableState<Boolean>,
    validatePassword: (String, Boolean) -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current

    Spacer(
        modifier = Modifier.height(dimensionResource(R.dimen.dp_24))
    )

    LabeledTextField(
        modifier = Modifier.onFocusChanged { focusState ->
            if (focusState.isFocused) {
                // Only gaining focus clears the error; losing focus leaves it as it is.
                showError.value = false
            }
        },
        value = firstName,
        label = R.string.first_name,
        placeholder = R.string.enter_first_name,
        textColor = appColors().textPrimary,
        imeAction = ImeAction.Next
    )

    Spacer(
        modifier = Modifier.height(dimensionResource(R.dimen.dp_18))
    )

    LabeledTextField(
        modifier = Modifier.onFocusChanged { focusState ->
            if (focusState.isFocused) {
                showError.value = false
            }
        },
        value = lastName,
        label = R.string.last_name,
        placeholder = R.string.enter_last_name,
        textColor = appColors().textPrimary,
        imeAction = ImeAction.Next
    )

    Spacer(
        modifier = Modifier.height(dimensionResource(R.dimen.dp_18))
    )

    val passwordColor = appColors().textPrimary

    // Both are passed to PasswordTextField as its error message and its validator.
    val passwordErrorMessage = PasswordErrorMessage()

    val passwordInputValidator = PasswordInputValidator()

    PasswordTextField(
        modifier = Modifier.onFocusChanged { focusState ->
            if (focusState.isFocused) {
                showError.value = false
                // Uses the flag as it stands, so focusing again after Done still validates in
                // submitted mode until the next edit.
                validatePassword(password.value, submitClicked.value)
            }
        },
        value = password,
        label = R.string.create_a_password,
        placeholder = R.string.enter_password,
        textColor = passwordColor,
        imeAction = ImeAction.Done,
        keyboardActions = KeyboardActions(
            onDone = {
                keyboardController?.hide()
                submitClicked.value = true
                validatePassword(password.value, submitClicked.value)
            }
        ),
        errorMessage = passwordErrorMessage,
        validator = passwordInputValidator,
        // The field writes the new text into the password state itself.
        onValueChange = { _: String ->
            submitClicked.value = false
            validatePassword(password.value, submitClicked.value)
        }
    )

    Spacer(
        modifier = Modifier.height(dimensionResource(R.dimen.dp_18))
    )
}

/**
 * Connects the view model to the form. A submit shows progress and calls createAccount, and the
 * resulting event is handled by CreateAccountEffects. Link taps go to onCreateAccount with the URL
 * and title. A tap on the username row is tracked before onUserNameClick runs, and password checks
 * go to validatePassword.
 */
@Composable
fun CreateUBAAccountScreen(
    createUbaAccountViewModel: CreateUbaAccountViewModel = hiltViewModel(),
    onCreateAccount: (String, String) -> Unit = { _: String, _: String -> },
    onAccountCreated: (String, String, Boolean) -> Unit = { _: String, _: String, _: Boolean -> },
    onUserNameClick: () -> Unit = {},
) {
    // Events start as null, so nothing fires on first composition. collectAsStateWithLifecycle
    // stops collecting while the lifecycle is below STARTED, while the form state below uses plain
    // collectAsState.
    val event = createUbaAccountViewModel.events.collectAsStateWithLifecycle(null)
    val createUbaAccountDetails = createUbaAccountViewModel.stateFlow.collectAsState()

    // These four states survive configuration changes. showProgress is set here on submit and
    // cleared by the effects. The three error states are filled by the effects and read by the
    // inline message.
    val showProgress = rememberSaveable {
        mutableStateOf(false)
    }
    val showError = rememberSaveable {
        mutableStateOf(false)
    }
    val errorMessage = rememberSaveable {
        mutableStateOf("")
    }
    val errorMessages = rememberSaveable {
        mutableStateOf(emptyList<String>())
    }

    // Keyed on Unit, so the form-progress analytics event is sent once each time the screen enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        createUbaAccountViewModel.analytics.sendEvent(
            AnalyticsEvent(
                "formprogress",
                hashMapOf(
                    "eVar4" to "app:form:sign-up",
                    "eVar79" to "signup",
                    "eVar67" to "step 2: create account",
                    "eVar173" to "unknown"
                )
            )
        )
    }

    // The content is always composed inside OverlayContainer.showOverlay, which receives the
    // current progress flag.
    OverlayContainer.showOverlay(showProgress.value) {
        // The error wrapper is rebuilt on each recomposition, but it holds the same three
        // MutableStates, so writes from the fields and from the effects all land in the same
        // place.
        CreateUbaAccountContent(
            state = createUbaAccountDetails.value,
            errorDetails = ConnectPharmacyUiState(
                showError,
                errorMessage,
                errorMessages
            ),
            userName = createUbaAccountViewModel.username,
            onLinkClick = onCreateAccount,
            onSubmitClick = { firstName: String, lastName: String, password: String, rememberMe: Boolean ->
                showProgress.value = true
                createUbaAccountViewModel.createAccount(firstName, lastName, password, rememberMe)
            },
            onUserNameClick = {
                createUbaAccountViewModel.trackUserNameClick()
                onUserNameClick()
            },
            onRememberMeChange = { password: String, submitClicked: Boolean ->
                createUbaAccountViewModel.validatePassword(password, submitClicked)
            }
        )
    }

    // Receives the current event value on every recomposition, but its LaunchedEffect reacts only
    // when that value changes.
    CreateAccountEffects(
        event = event.value,
        showProgress = showProgress,
        showError = showError,
        errorMessage = errorMessage,
        errorList = errorMessages,
        onAccountCreated = onAccountCreated
    )
}

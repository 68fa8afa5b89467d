/*
 * Builds the screen for linking a family member's account, with two forms chosen by a selector:
 * patient info (names, date of birth, zip code) or prescription label (names, date of birth, Rx
 * number, fill date). LinkFamilyMemberScreen collects the view model's state and one-shot events
 * and owns five saveable flags: loading, error visibility, error message, error detail lines and
 * isEventTriggered. The same MutableState objects are handed both to LinkFamilyMemberEffects and
 * to the forms. A failure event written by the effects therefore shows in a form's
 * ErrorInlineMessage, and editing a field hides it again. Each form keeps its own field values,
 * enables its button only when the required fields are filled, and calls onSubmit, which forwards
 * to viewModel.linkFamilyMember. Each form also reports isEventTriggered to
 * viewModel.onEventTriggered whenever the flag changes.
 */
package app.linkaccount

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.navigation.compose.hiltViewModel
import com.eldenex.android.R
import com.eldenex.feature.authentication.model.UserDetails
import com.eldenex.feature.authentication.model.VerificationOptionItem
import com.eldenex.feature.authentication.viewmodel.LinkFamilyMemberViewModel
import com.eldenex.feature.authentication.viewmodel.LinkFamilyMemberViewModel.LinkFamilyEvent
import app.ui2.AlertType
import app.flow.util.rememberUiState
import app.stepper.CalendarProperties
import app.stepper.DatePicker2
import datevalidation.DateOfBirthValidator
import app.message.ErrorInlineMessage
import app.message.ConnectPharmacyUiState
import app.pharmacy.signup.ConnectPharmacyDataField
import app.creation.CreationMethodSelector
import app.creation.TextFieldKeyboardOptions
import app.creation.PharmacyTextField
import inputfilters.NameInputFilter
import java.util.Date
import errors.errorDetails
import app.ui.components.OverlayContainer
import rxinput.DigitsInputFilter
import app.biometric.PrescriptionHelpContent
import signin.state.InfoSection
import signin.state.LinkFamilyMemberState
import textfield.LabeledTextField
import theme.AppTheme
import app.resources.dimenSp
import validation.NameValidator
import app.auth.validation.PasswordValidator
import app.verification.toVerificationOption

/**
 * Entry composable that connects the view model to the UI. Results leave this screen only through
 * onNavigate, after an Idle event, or through onError, when verification options arrive. type
 * picks the form shown first.
 */
@Composable
internal fun LinkFamilyMemberScreen(
    type: InfoSection = InfoSection.PATIENT_INFO,
    viewModel: LinkFamilyMemberViewModel = hiltViewModel(),
    onError: (String, String, String, List<VerificationOptionItem>, UserDetails) -> Unit = { _, _, _, _, _ -> },
    onNavigate: () -> Unit = {},
) {
    // Re-reading state.value inside the overlay lambda recomposes the content whenever the view
    // model emits a new LinkFamilyMemberState, for example when isMinorAccount changes.
    val state = viewModel.stateFlow.collectAsState()
    // Holds the latest event from eventFlow; its value keys the LaunchedEffect in
    // LinkFamilyMemberEffects.
    val event = rememberUiState(viewModel.eventFlow)

    // rememberSaveable keeps these flags across configuration changes, so a visible error banner
    // or the loading overlay survives a rotation.
    val isLoading = rememberSaveable { mutableStateOf(false) }
    val showError = rememberSaveable { mutableStateOf(false) }
    // Becomes true on the first user interaction with a field and is reset to false when the form
    // type changes. Each form forwards it to the view model.
    val isEventTriggered = rememberSaveable { mutableStateOf(false) }
    val errorMessage = rememberSaveable { mutableStateOf("") }
    // Detail lines from the last failure. They start empty and are kept until a later failure
    // carries a new list.
    val errorList = rememberSaveable { mutableStateOf<List<String>>(emptyList()) }

    // A new ConnectPharmacyUiState wrapper is built on each recomposition, but it wraps the same
    // saved MutableState objects, so writes from effects and from fields reach the same banner.
    LinkFamilyMemberEffects(
        event = event.value,
        isLoading = isLoading,
        errorDetails = ConnectPharmacyUiState(showError, errorMessage, errorList),
        isEventTriggered = isEventTriggered,
        onError = onError,
        onNavigate = onNavigate,
    )

    // The overlay follows isLoading, which only the event handler changes: Completed sets it, and
    // Idle, failure and verification options clear it.
    OverlayContainer(isLoading.value) {
        // Both form submit paths converge here. The Patient-info path passes null for the fill
        // date and Rx number, and the Rx-label path passes an empty zip code.
        LinkMemberContent(
            state = state.value,
            errorDetails = ConnectPharmacyUiState(showError, errorMessage, errorList),
            linkMyFamilyFlags = LinkMyFamilyFlags(isEventTriggered, showError),
            viewModel = viewModel,
            selectedUserCreationMethodItem = type,
            onValueChange = { viewModel.onDateOfBirthChange(it) },
            onSubmit = { firstName, lastName, dateOfBirth, rxFillDate, rxNumber, zipCode ->
                viewModel.linkFamilyMember(firstName, lastName, dateOfBirth, rxFillDate, rxNumber, zipCode)
            },
        )
    }
}

/**
 * Turns each view model event into writes on the shared flags or into calls to the navigation
 * callbacks. The MutableStates it receives are owned by the caller, so it renders nothing and only
 * mutates them.
 */
@Composable
internal fun LinkFamilyMemberEffects(
    event: Any?,
    isLoading: MutableState<Boolean>,
    errorDetails: ConnectPharmacyUiState,
    isEventTriggered: MutableState<Boolean>,
    onError: (String, String, String, List<VerificationOptionItem>, UserDetails) -> Unit = { _, _, _, _, _ -> },
    onNavigate: () -> Unit = {},
) {
    // The effect restarts only when the event value changes. If an equal event is emitted again
    // while the value stays the same, it is not handled a second time.
    LaunchedEffect(event) {
        // The when has no else branch, so any other event type leaves every flag unchanged.
        when (event) {
            is LinkFamilyEvent.Completed -> {
                // Completed turns the overlay on. Only a later Idle, failure or
                // verification-options event turns it off.
                isLoading.value = true
            }

            is LinkFamilyEvent.Idle -> {
                isLoading.value = false
                // Loading is cleared before navigating, so the overlay is off if this screen is
                // shown again.
                onNavigate()
            }

            is LinkFamilyEvent.Started -> isEventTriggered.value = true

            is LinkFamilyEvent.AccountLinkingFailure -> {
                // The overlay is hidden first so the error banner is visible rather than covered.
                isLoading.value = false

                errorDetails.showError.value = true
                // A throwable without a message keeps the previous errorMessage text. The banner
                // is still shown, because showError was set just above.
                event.throwable.message?.let {
                    errorDetails.errorMessage.value = it
                }
                // Detail lines are replaced only when the error carries a list; a null result
                // keeps the earlier list.
                event.throwable.errorDetails?.let {
                    // The safe call skips the write when the ConnectPharmacyUiState holds no list
                    // state.
                    errorDetails.errorMessageDetails?.value = it
                }
            }

            is LinkFamilyEvent.GotVerificationOptions -> {
                // Loading is cleared before control passes to the verification flow through
                // onError.
                isLoading.value = false
                // Inside with, requestId and options resolve against event.options, while
                // verificationFlow and userDetails come from the event itself.
                with(event.options) {
                    // The verification path goes through onError with an empty second argument;
                    // the caller receives the request id, the verification flow, the mapped options and
                    // the user details.
                    onError(
                        requestId,
                        "",
                        event.verificationFlow,
                        options.map {
                            // Each option item is converted one by one, so the caller receives a
                            // list the same length as options.
                            it.toVerificationOption()
                        },
                        event.userDetails
                    )
                }
            }
        }
    }
}

/**
 * Lays out the title, the form selector and the form matching selectedOption. The shared error
 * state and flags are passed down unchanged to whichever form is shown.
 */
@Composable
internal fun LinkMemberContent(
    state: LinkFamilyMemberState,
    errorDetails: ConnectPharmacyUiState,
    linkMyFamilyFlags: LinkMyFamilyFlags,
    viewModel: LinkFamilyMemberViewModel = hiltViewModel(),
    selectedUserCreationMethodItem: InfoSection,
    onValueChange: (String) -> Unit = {},
    onSubmit: (String, String, String, String?, String?, String) -> Unit = { _, _, _, _, _, _ -> },
) {
    // Used to drop focus when the form type changes, so the keyboard does not stay attached to a
    // field that is about to leave composition.
    val focusManager = LocalFocusManager.current
    // Keyed on the incoming section, so a caller passing a different type resets the selection.
    // Because this is remember rather than rememberSaveable, the choice made in the selector is
    // not kept across recreation.
    val selectedOption =
        remember(selectedUserCreationMethodItem) { mutableStateOf(selectedUserCreationMethodItem) }

    // The whole form scrolls, which lets the extra checkbox row for minor accounts fit on small
    // screens.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.dp_16),
                top = dimensionResource(R.dimen.dp_24),
                end = dimensionResource(R.dimen.dp_16),
                bottom = dimensionResource(R.dimen.dp_34)
            )
    ) {
        Text(
            text = stringResource(R.string.link_your_family_member),
            style = TextStyle(
                color = AppTheme.colors.textPrimary,
                fontSize = dimenSp(R.dimen.dp_18),
                fontWeight = FontWeight.Bold
            )
        )
        // Order of the options as handed to the selector: patient info first, prescription label
        // second.
        val list = listOf(InfoSection.PATIENT_INFO, InfoSection.RX_LABEL)

        // Before switching, the touched flag and the error banner are reset so a message from one
        // form does not carry into the other. The form that leaves composition drops its
        // rememberSaveable field values, so switching back starts with empty fields.
        CreationMethodSelector(
            list,
            selectedMethod = selectedOption,
            onMethodSelected = {
                focusManager.clearFocus()
                linkMyFamilyFlags.isEventTriggered.value = false
                linkMyFamilyFlags.showError.value = false
                selectedOption.value = it
            },
        )

        Divider(
            modifier = Modifier.padding(top = dimensionResource(R.dimen.dp_16)),
            color = AppTheme.colors.divider,
            thickness = dimensionResource(R.dimen.dp_1)
        )

        // Any InfoSection other than these two shows nothing below the divider.
        when (selectedOption.value) {
            InfoSection.PATIENT_INFO -> PatientInfoFields(
                state,
                linkMyFamilyFlags.isEventTriggered,
                viewModel,
                errorDetails,
                onValueChange,
                onSubmit
            )

            // RxLabelFields takes errorDetails before isEventTriggered, the reverse of
            // PatientInfoFields, so argument order matters when editing these calls.
            InfoSection.RX_LABEL -> RxLabelFields(
                state,
                errorDetails,
                linkMyFamilyFlags.isEventTriggered,
                viewModel,
                onValueChange,
                onSubmit
            )

            else -> {
                // Do nothing
            }
        }
    }
}


/**
 * Patient-info form: first and last name, date of birth with an optional acknowledgement, and zip
 * code. It submits with null Rx values.
 */
@Composable
internal fun PatientInfoFields(
    state: LinkFamilyMemberState,
    isEventTriggered: MutableState<Boolean>,
    viewModel: LinkFamilyMemberViewModel,
    errorDetails: ConnectPharmacyUiState,
    onValueChange: (String) -> Unit = {},
    onSubmit: (String, String, String, String?, String?, String) -> Unit = { _, _, _, _, _, _ -> },
) {
    // A single requester is passed to both name fields and attached to the zip field.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Field values are saveable, so they survive rotation while this form stays selected.
    val dob = rememberSaveable { mutableStateOf("") }
    val firstName = rememberSaveable { mutableStateOf("") }
    val lastName = rememberSaveable { mutableStateOf("") }
    val zipCode = rememberSaveable { mutableStateOf("") }
    val isAcknowledged = rememberSaveable { mutableStateOf(false) }

    // Keyed on the flag's value, so every change, including the reset to false on form switch, is
    // reported to the view model.
    LaunchedEffect(isEventTriggered.value) {
        viewModel.onEventTriggered(isEventTriggered.value)
    }

    // The banner reads the shared error state, so failures written by LinkFamilyMemberEffects
    // appear here.
    ErrorInlineMessage(showError = errorDetails.showError, inlineMessageString = errorDetails.errorMessage, inlineMessageType = AlertType.ERROR, list = errorDetails.errorMessageDetails)

    Spacer(modifier = Modifier.size(dimensionResource(R.dimen.dp_16)))

    // The name fields receive the shared showError and isEventTriggered states, so they can affect
    // the banner and the touched flag.
    PharmacyTextField(
        firstName,
        focusRequester,
        errorDetails.showError,
        isEventTriggered,
        ConnectPharmacyDataField(label = R.string.first_name_rx_label, placeholder = R.string.enter_first_name_rx_label),
        NameInputFilter(),
        validator = NameValidator(),
    )

    Spacer(modifier = Modifier.size(dimensionResource(R.dimen.dp_28)))

    PharmacyTextField(
        lastName,
        focusRequester,
        errorDetails.showError,
        isEventTriggered,
        ConnectPharmacyDataField(label = R.string.last_name_rx_label, placeholder = R.string.enter_last_name_rx_label),
        NameInputFilter(),
        validator = NameValidator(),
    )

    Spacer(modifier = Modifier.size(dimensionResource(R.dimen.dp_28)))

    // Receives dob and isAcknowledged as MutableStates, so choices made there feed the button's
    // enable check below.
    DateOfBirthAndAcknowledge(errorDetails, isEventTriggered, isAcknowledged, dob, state, onValueChange)

    Spacer(modifier = Modifier.size(dimensionResource(R.dimen.dp_28)))

    // On focus, the zip field hides the error banner and marks the form as touched. The check
    // avoids rewriting the flag once it is already true.
    LabeledTextField(
        modifier = Modifier
            .focusRequester(focusRequester)
            .onFocusChanged { focusState ->
                if (focusState.isFocused) {
                    errorDetails.showError.value = false
                    if (!isEventTriggered.value) {
                        isEventTriggered.value = true
                    }
                }
            },
        value = zipCode,
        placeholder = R.string.enter_zip_code,
        label = R.string.zip_code,
        textColor = AppTheme.colors.textPrimary,
        imeAction = ImeAction.Done,
        keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
    )

    // The form state bundles the MutableStates rather than their values. The button reads them on
    // each recomposition, so its enabled state follows typing.
    LinkFamilyMemberButton(
        focusManager,
        onSubmit,
        LinkFamilyFormState(firstName, lastName, dob, zipCode, state, isAcknowledged)
    )
}

/**
 * Prescription-label form. It adds an Rx number and a fill date, and it submits an empty zip code.
 */
@Composable
internal fun RxLabelFields(
    state: LinkFamilyMemberState,
    errorDetails: ConnectPharmacyUiState,
    isEventTriggered: MutableState<Boolean>,
    viewModel: LinkFamilyMemberViewModel,
    onValueChange: (String) -> Unit = {},
    onSubmit: (String, String, String, String?, String?, String) -> Unit = { _, _, _, _, _, _ -> },
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }

    // The fill date and Rx number exist only in this form. All values are lost when the user
    // switches to patient info.
    val dob = rememberSaveable { mutableStateOf("") }
    val rxFillDate = rememberSaveable { mutableStateOf("") }
    val firstName = rememberSaveable { mutableStateOf("") }
    val lastName = rememberSaveable { mutableStateOf("") }
    val rxNumber = rememberSaveable { mutableStateOf("") }
    val isAcknowledged = rememberSaveable { mutableStateOf(false) }

    // Same reporting of the touched flag to the view model as in PatientInfoFields.
    LaunchedEffect(isEventTriggered.value) {
        viewModel.onEventTriggered(isEventTriggered.value)
    }

    ErrorInlineMessage(showError = errorDetails.showError, inlineMessageString = errorDetails.errorMessage, inlineMessageType = AlertType.ERROR, list = errorDetails.errorMessageDetails)

    Spacer(modifier = Modifier.size(dimensionResource(R.dimen.dp_16)))

    PharmacyTextField(
        firstName,
        focusRequester,
        errorDetails.showError,
        isEventTriggered,
        ConnectPharmacyDataField(label = R.string.first_name_rx_label, placeholder = R.string.enter_first_name_rx_label),
        NameInputFilter(),
        validator = NameValidator(),
    )

    Spacer(modifier = Modifier.size(dimensionResource(R.dimen.dp_22)))

    PharmacyTextField(
        lastName,
        focusRequester,
        errorDetails.showError,
        isEventTriggered,
        ConnectPharmacyDataField(label = R.string.last_name_rx_label, placeholder = R.string.enter_last_name_rx_label),
        NameInputFilter(),
        validator = NameValidator(),
    )

    Spacer(modifier = Modifier.size(dimensionResource(R.dimen.dp_22)))

    // This date-of-birth picker supplies DateOfBirthValidator as its error provider, which the
    // patient-info picker does not. maxDate is the moment of composition.
    DatePicker2(
        R.string.date_of_birth,
        R.string.hint_date_of_birth,
        AppTheme.colors.textPrimary,
        CalendarProperties(maxDate = Date(), errorMessageProvider = DateOfBirthValidator()),
    ) {
        // onValueChange reaches viewModel.onDateOfBirthChange, which can update isMinorAccount in
        // state and so show or hide the acknowledgement below.
        dob.value = it
        onValueChange(dob.value)

        if (!isEventTriggered.value) {
            isEventTriggered.value = true
        }

        // Picking a date hides any banner from an earlier failed request.
        if (errorDetails.showError.value) {
            errorDetails.showError.value = false
        }
    }

    // The acknowledgement appears only for a minor account with a chosen birth date.
    if (state.isMinorAccount && dob.value.isNotEmpty()) {
        AcknowledgeLegalCheckbox(errorDetails.showError, isEventTriggered, isAcknowledged)
    }

    Spacer(modifier = Modifier.size(dimensionResource(R.dimen.dp_22)))

    // The Rx number accepts digits only and shows a number keyboard. Done hides the keyboard
    // instead of moving focus.
    PharmacyTextField(
        rxNumber,
        focusRequester,
        errorDetails.showError,
        isEventTriggered,
        ConnectPharmacyDataField(label = R.string.prescription_number, placeholder = R.string.enter_prescription_number),
        DigitsInputFilter(),
        keyboardConfig = TextFieldKeyboardOptions(
            ImeAction.Done,
            KeyboardActions(onDone = { keyboardController?.hide() }),
            KeyboardType.Number
        ),
        validator = PasswordValidator(),
    )

    Spacer(modifier = Modifier.size(dimensionResource(R.dimen.dp_22)))

    // Help for reading the label is delegated to the view model.
    PrescriptionHelpContent(onClick = { viewModel.onRxLabelHelpClick() })

    Spacer(modifier = Modifier.size(dimensionResource(R.dimen.dp_22)))

    // The fill date picker has no error provider, does not mark the form as touched and does not
    // call onValueChange. It only stores the value and hides the banner.
    DatePicker2(
        R.string.date_rx_was_filled,
        R.string.hint_date_of_birth,
        AppTheme.colors.textPrimary,
        CalendarProperties(maxDate = Date()),
    ) {
        rxFillDate.value = it

        if (errorDetails.showError.value) {
            errorDetails.showError.value = false
        }
    }

    // minor accounts must also acknowledge the legal text
    val isEnabled = firstName.value.isNotEmpty() &&
            lastName.value.isNotEmpty() &&
            dob.value.isNotEmpty() &&
            rxNumber.value.isNotEmpty() &&
            rxFillDate.value.isNotEmpty() &&
            (!state.isMinorAccount || state.isMinorAccount && isAcknowledged.value)

    // Example: a minor account with all five fields filled but the box unchecked keeps isEnabled
    // false. Once the box is checked, onSubmit gets the values with "" as the zip code.
    Button(
        onClick = {
            focusManager.clearFocus()
            onSubmit(
                firstName.value,
                lastName.value,
                dob.value,
                rxFillDate.value,
                rxNumber.value,
                ""
            )
        },
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.dp_36))
            .height(dimensionResource(R.dimen.dp_48))
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_100)))
            .fillMaxWidth(),
        enabled = isEnabled,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AppTheme.colors.buttonBackground,
            disabledBackgroundColor = AppTheme.colors.divider
        )
    ) {
        // The label colour depends only on whether the first name is filled, independent of
        // isEnabled.
        val textColor = if (firstName.value.isNotEmpty()) {
            AppTheme.colors.buttonText
        } else {
            AppTheme.colors.buttonTextDisabled
        }
        Text(
            text = stringResource(R.string.send_request),
            style = TextStyle(
                color = textColor,
                fontSize = dimenSp(R.dimen.dp_16),
                fontWeight = FontWeight.Bold
            )
        )
    }
}

/**
 * Composable function that represents the date of birth and acknowledgment section.
 */
@Composable
internal fun DateOfBirthAndAcknowledge(
    errorDetails: ConnectPharmacyUiState,
    isEventTriggered: MutableState<Boolean>,
    isAcknowledged: MutableState<Boolean>,
    dob: MutableState<String>,
    state: LinkFamilyMemberState,
    onValueChange: (String) -> Unit = {},
) {
    // Shared date-of-birth picker for the patient-info form. Unlike the Rx-label picker, it passes
    // no error provider.
    DatePicker2(
        R.string.date_of_birth,
        R.string.hint_date_of_birth,
        AppTheme.colors.textPrimary,
        CalendarProperties(maxDate = Date()),
    ) {
        // Storing the date before calling onValueChange means the value reported to the view model
        // matches what the field shows.
        dob.value = it
        onValueChange(dob.value)

        if (!isEventTriggered.value) {
            isEventTriggered.value = true
        }

        // disable error details display
        if (errorDetails.showError.value) {
            errorDetails.showError.value = false
        }
    }

    // For a minor account the row appears once a date is picked. Checking the box here does not
    // hide the banner, unlike AcknowledgeLegalCheckbox.
    if (state.isMinorAccount && dob.value.isNotEmpty()) {
        Row(
            modifier = Modifier.padding(top = dimensionResource(R.dimen.dp_20)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The checkbox writes straight into the caller's isAcknowledged, which the submit
            // button reads.
            Checkbox(
                checked = isAcknowledged.value,
                onCheckedChange = {
                    isAcknowledged.value = it
                },
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .width(dimensionResource(R.dimen.dp_18))
                    .height(dimensionResource(R.dimen.dp_18))
                    .padding(top = dimensionResource(R.dimen.dp_10)),
                colors = CheckboxDefaults.colors(checkedColor = AppTheme.colors.accent)
            )

            // The legal text sits beside the box, with focus handling that hides the banner and
            // marks the form as touched.
            Text(
                text = stringResource(R.string.acknowledge_legal_text),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = dimensionResource(R.dimen.dp_8))
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused) {
                            errorDetails.showError.value = false
                            if (!isEventTriggered.value) {
                                isEventTriggered.value = true
                            }
                        }
                    },
                color = AppTheme.colors.textPrimary,
                style = TextStyle(fontSize = dimenSp(R.dimen.dp_14))
            )
        }
    }
}


/**
 * Submit button for the patient-info form. It derives its enabled state and label from formState
 * and sends null for the fill date and Rx number.
 */
@Composable
internal fun LinkFamilyMemberButton(
    focusManager: FocusManager,
    onSubmit: (String, String, String, String?, String?, String) -> Unit,
    formState: LinkFamilyFormState,
) {
    // minor accounts must also acknowledge the legal text
    val isEnabled =
        (formState.firstName.value.isNotEmpty()) && (
                (formState.lastName.value.isNotEmpty()) &&
                        ((formState.dateOfBirth.value.isNotEmpty())) &&
                        ((formState.zipCode.value.isNotEmpty())) &&
                        (formState.state.isMinorAccount && formState.isAcknowledged.value || !formState.state.isMinorAccount)
                )

    // Minor accounts see the link label; other accounts see the send-request label.
    val buttonText = if (!formState.state.isMinorAccount) {
        stringResource(R.string.send_request)
    } else {
        stringResource(R.string.link_family_member)
    }

    // Clearing focus first closes the keyboard before the request starts. The two nulls are the
    // fill date and Rx number this form does not collect.
    Button(
        onClick = {
            focusManager.clearFocus()
            onSubmit(
                formState.firstName.value,
                formState.lastName.value,
                formState.dateOfBirth.value,
                null,
                null,
                formState.zipCode.value
            )
        },
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.dp_36))
            .height(dimensionResource(R.dimen.dp_48))
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_100)))
            .fillMaxWidth(),
        enabled = isEnabled,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AppTheme.colors.buttonBackground,
            disabledBackgroundColor = AppTheme.colors.divider
        )
    ) {
        // As in the Rx form, the text colour follows only the first-name field.
        val textColor = if (formState.firstName.value.isNotEmpty()) {
            AppTheme.colors.buttonText
        } else {
            AppTheme.colors.buttonTextDisabled
        }
        Text(
            text = buttonText,
            style = TextStyle(
                color = textColor,
                fontSize = dimenSp(R.dimen.dp_16),
                fontWeight = FontWeight.Bold
            )
        )
    }
}

/**
 * Acknowledgement row used by the Rx-label form. Toggling the box also hides the error banner, so
 * a stale message goes away once the user responds.
 */
@Composable
internal fun AcknowledgeLegalCheckbox(
    showError: MutableState<Boolean>,
    isEventTriggered: MutableState<Boolean>,
    isAcknowledged: MutableState<Boolean>,
) {
    Row(
        modifier = Modifier.padding(top = dimensionResource(R.dimen.dp_20)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both directions of the toggle hide the error, so unchecking hides it as well.
        Checkbox(
            checked = isAcknowledged.value,
            onCheckedChange = {
                isAcknowledged.value = it
                showError.value = false
            },
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .width(dimensionResource(R.dimen.dp_18))
                .height(dimensionResource(R.dimen.dp_18))
                .padding(top = dimensionResource(R.dimen.dp_10)),
            colors = CheckboxDefaults.colors(checkedColor = AppTheme.colors.accent)
        )

        // Same focus handling as the zip field: the banner hides and the touched flag is set at
        // most once.
        Text(
            text = stringResource(R.string.acknowledge_legal_text),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = dimensionResource(R.dimen.dp_8))
                .onFocusChanged { focusState ->
                    if (focusState.isFocused) {
                        showError.value = false
                        if (!isEventTriggered.value) {
                            isEventTriggered.value = true
                        }
                    }
                },
            color = AppTheme.colors.textPrimary,
            style = TextStyle(fontSize = dimenSp(R.dimen.dp_14))
        )
    }
}

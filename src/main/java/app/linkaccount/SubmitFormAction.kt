/*
 * Submit action that first clears focus. It then hands the five current field values to the submit
 * callback, in the order first name, last name, birth date, phone and email, with null as the
 * sixth argument.
 */
package app.linkaccount

import q2.FocusManager
import y1.MutableState

class SubmitFormAction(
    private val focusManager: FocusManager,
    private val submitCallback: (String, String, String, String, String, String?) -> Unit,
    private val firstNameState: MutableState<String>,
    private val lastNameState: MutableState<String>,
    private val birthDateState: MutableState<String>,
    private val phoneState: MutableState<String>,
    private val emailState: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        // Focus is cleared, with false as the force argument, before the field states are read.
        focusManager.clearFocus(false)
        // The states are read at click time, so edits made after this action was created are
        // included.
        submitCallback(
            firstNameState.value,
            lastNameState.value,
            birthDateState.value,
            phoneState.value,
            emailState.value,
            null
        )
    }
}

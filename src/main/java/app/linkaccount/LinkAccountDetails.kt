/*
 * Groups the link-family form's editable fields as Compose states alongside a plain
 * LinkFamilyMemberState value. A data-class copy is shallow, so copies share the same MutableState
 * holders.
 */
package app.linkaccount

import androidx.compose.runtime.MutableState
import signin.state.LinkFamilyMemberState

data class LinkFamilyFormState(
    val firstName: MutableState<String>,
    val lastName: MutableState<String>,
    val dateOfBirth: MutableState<String>,
    val zipCode: MutableState<String>,
    val state: LinkFamilyMemberState,
    val isAcknowledged: MutableState<Boolean>,
)

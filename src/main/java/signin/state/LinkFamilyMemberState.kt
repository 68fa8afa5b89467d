/*
 * Holds a single flag for a minor account, false unless set.
 */
package signin.state

data class LinkFamilyMemberState(
    val isMinorAccount: Boolean = false,
)

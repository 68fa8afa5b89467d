/*
 * Holds two Compose boolean states for the family-link screen. The no-argument constructor starts
 * both at false, each in its own state object.
 */
package app.linkaccount

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class LinkMyFamilyFlags constructor(
    val isEventTriggered: MutableState<Boolean>,
    val showError: MutableState<Boolean>,
) {
    constructor() : this(mutableStateOf(false), mutableStateOf(false))
}

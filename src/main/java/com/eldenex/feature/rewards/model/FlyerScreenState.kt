package com.eldenex.feature.rewards.model

/** The change-location screen's state: [count] flyer loads since the screen last came back. */
data class FlyerScreenState(val count: Int = 0)

/** Holds the [FlyerScreenState] for the screen and its view model to read and replace. */
class FlyerScreenStore {
    private var state = FlyerScreenState()

    fun value(): FlyerScreenState = state

    fun update(value: FlyerScreenState) {
        state = value
    }
}

package ui

/** What the rewards tab shows of the points: whole thousands, their text, whether any can be converted, and the progress to the next thousand. */
class RewardsDisplayState {
    var points: Int = 0
    var coinsValue: String = ""
    var hasCoins: Boolean = false
    var progress: Float = 0f
}

/*
 * Labels the four account types with their display strings.
 */
package app.account3

enum class AccountType(val accountType: String) {
    UBA_ONLY("UBA Only"),
    UBA_REWARDS("UBA + Rewards"),
    UBA_RX("UBA + Rx"),
    UBA_REWARDS_RX("UBA + Rewards + Rx")
}

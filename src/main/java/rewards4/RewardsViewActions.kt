/*
 * Groups the rewards screen's user-action callbacks into one value so they can be passed as a
 * single argument. Every callback has a default, so callers set only the ones they handle. As a
 * data class, its equality compares each function object with that object's own equals.
 */
package rewards4

data class RewardsViewActions(
    val onConvertButtonClick: () -> Unit = NoOpAction,
    val onRewardsCardClick: () -> Unit = NoOpAction,
    val onShowHowToEarnBottomSheetDialog: () -> Unit = NoOpAction,
    val onShowEnableBottomSheetDialog: () -> Unit = NoOpAction,
    val onShowUpdateSettingsBottomSheetDialog: () -> Unit = NoOpAction,
    val onShowDisableBottomSheetDialog: () -> Unit = NoOpAction,
    val onDigitalCouponsClick: () -> Unit = NoOpAction,
    val onWeeklyAdClick: () -> Unit = NoOpAction,
    val onLoginClick: () -> Unit = EmptyAction,
    val onSignupClick: () -> Unit = NoOpAction,
    val joinRARewardsClick: () -> Unit = NoOpAction,
    val learMoreAbtRARewardsClick: () -> Unit = NoOpAction,
    val onPointsActivityClick: () -> Unit = NoOpAction,
    val onPointsUpdate: (Int) -> Unit = {},
    val onTermsAndConditionRewards: () -> Unit = NoOpAction,
    val onSideTermsAndConditionRewards: () -> Unit = NoOpAction,
    val onAutoConvert: (Int, Int) -> Unit = { _, _ -> },
    val onPODAccountClick: () -> Unit = NoOpAction,
    val onReceiptsClick: () -> Unit = NoOpAction,
    val onReceiveDigitalInfoClick: () -> Unit = NoOpAction,
    val onBonusActivityClick: () -> Unit = NoOpAction
)

/*
 * Builds a rewards panel by calling composer methods directly instead of through generated
 * helpers. RewardsPanel emits an outer column and fills it with RewardsScreen (pharmacy-only
 * users), a points card with an auto-conversion switch (other signed-in users), or a login prompt
 * (signed-out users). RewardsScreen, EditSettingsButton and RewardsPanel share one shape: pack
 * per-parameter change bits into 3-bit slots of an Int, skip the body when those bits and u()
 * allow it, and finally store a lambda in b0()'s block that calls the function again with bit 0 of
 * changed set. Click lambdas are cached through f()/F() and rebuilt only when the actions slot
 * says so. Each M call is closed by a later X(false) or D call, and each node opened with t() is
 * closed by X(true), so calls cannot be reordered or dropped.
 */
package rewards4

import alignment.Alignment
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import clickabletext.ChipButton
import com.google.android.gms.internal.measurement.n8_2
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.p1_2
import com.eldenex.android.R
import dimens.DimenResolver
import font.FontWeight
import font.TextStyleOption
import graphics.Color
import graphics.RectangleShapeKt
import keyhash.CompositeKeyHashes
import layout.Arrangements
import layout.ColumnLayouts
import layout.ColumnScopeInstance
import layout.RowLayouts
import layout.RowScopeInstance
import material.SwitchColorDefaults
import material.SwitchKt
import material.Text
import node.ComposeUiNode
import recompose.ChangedFlags
import resources.ColorResource
import app.interop.InteropUtils
import rewards.RewardsCard
import rewardspoints.PointsAndBonusSection
import app.rewards.history.RewardsViewState
import runtime.Applier
import runtime.Composer
import runtime.MutableState
import runtime.StructuralEqualityPolicy
import runtime.Updater
import shape.RoundedCornerShapeKt
import spacing.ColumnSpacer
import app.supply.AnnotatedString
import app.supply.TextStyle
import textstyle.FontStyleOption
import textunits.DimenLookup
import theme.AppTheme

fun RewardsScreen(
    actions: RewardsViewActions,
    state: RewardsViewState,
    composer: Composer,
    changed: Int
) {
    val restartComposer = composer.r(503991880)
    // actions uses bits 1-3 (mask 14) and state bits 4-6 (mask 112). A slot is filled only when
    // the caller left it at zero: 4 or 32 when L reports the argument as changed, 2 or 16
    // otherwise. For example, changed = 0 with both L calls false gives 2 | 16 = 18.
    val realChanged = if (changed and 14 == 0) {
        changed or if (restartComposer.L(actions)) 4 else 2
    } else {
        changed
    }.let { tempChanged ->
        if (tempChanged and 112 == 0) {
            tempChanged or if (restartComposer.L(state)) 32 else 16
        } else {
            tempChanged
        }
    }

    // Mask 91 keeps bit 0 and the low and high bits of each slot. With changed = 0 and neither
    // argument changed, 18 and 91 is 18, so the body runs only when u() is false. If L(actions)
    // was true, 20 and 91 is 16 and the body runs. A restart call carries bit 0, so 19 and 91 is
    // 19 and the body also runs.
    if (realChanged and 91 != 18 || !restartComposer.u()) {
        RewardsContent(actions.joinRewardsClick, restartComposer, 0, 0)
        // Full-width divider: SizeKt.c(Modifier, 1f) padded with dp_16 through PaddingKt.i, where
        // 13 is the mask this file always pairs with a single non-zero second value.
        ColumnSpacer.Divider(
            PaddingKt.i(
                SizeKt.c(
                    Modifier,
                    1f
                ),
                0f,
                DimenResolver.dimensionResource(R.dimen.dp_16, restartComposer),
                0f,
                0f,
                13
            ), restartComposer
        )
        // RewardOptions gets the raw isLoggedIn flag and only the two click lambdas it needs, not
        // the whole actions object.
        RewardOptions(state.isLoggedIn, actions.onDigitalCouponsClick,
            actions.onWeeklyAdClick, restartComposer, 0)

    } else {
        // y() is reached only when the skip test above holds, so none of the children are called
        // on that pass.
        restartComposer.y()
    }
    // b0() may return null, and then no lambda is stored. Otherwise the stored lambda reuses the
    // same actions and state and ORs 1 into changed, which is what forces the body past the skip
    // test on the next call.
    restartComposer.b0()?.let { block ->
        block.d = { composerS: Composer, _: Int ->
            RewardsScreen(
                actions,
                state,
                composerS,
                ChangedFlags.updateChangedFlags(changed or 1)
            )
            Unit
        }
    }
}

fun EditSettingsButton(
    modifier: Modifier,
    state: RewardsViewState,
    actions: RewardsViewActions,
    composer: Composer,
    changed: Int
) {
    var realChanged = changed
    // Three argument slots this time: modifier in mask 14 (4/2), state in mask 112 (32/16),
    // actions in mask 896 (256/128). A slot the caller already filled is kept as passed.
    val restartComposer = composer.r(-1722689000)
    if (realChanged and 14 == 0) {
        realChanged = realChanged or if (restartComposer.L(modifier)) 4 else 2
    }
    if (realChanged and 112 == 0) {
        realChanged = realChanged or if (restartComposer.L(state)) 32 else 16
    }
    if (realChanged and 896 == 0) {
        realChanged = realChanged or if (restartComposer.L(actions)) 256 else 128
    }
    // 731 covers bit 0 plus the low and high bit of all three slots, and 146 = 2 + 16 + 128 means
    // all three were reported unchanged. For example, realChanged = 146 skips when u() is true,
    // while 150 (modifier changed, 4 + 16 + 128) gives 150 and 731 = 146 only by coincidence of
    // bit 2 being outside the mask, so it still skips.
    if (realChanged and 731 == 146 && restartComposer.u()) {
        restartComposer.y()
    } else {
        // Both branches open a group with keys that differ by one and close it at once in the
        // false branch, so the link-present and link-absent layouts stay separate groups when
        // autoConversionToggleEnabled flips.
        if (state.autoConversionToggleEnabled) {
            restartComposer.M(-1305160410)
            AnnotatedString(
                InteropUtils.stringResource(R.string.edit_settings, restartComposer),
                null,
                6
            ).let { annotatedString ->
                val fontSize = DimenLookup.textUnitResource(
                    R.dimen.dp_12,
                    restartComposer,
                    0
                )
                // Text colour and size come from the theme and dp_12, with
                // FontStyleOption.linkStyle, so the label matches the how-do-I-earn link built in
                // RewardsPanel.
                TextStyle(
                    AppTheme.colors(restartComposer).textColor,
                    fontSize,
                    FontWeight.E,
                    null,
                    0L,
                    0L,
                    FontStyleOption.linkStyle,
                    null,
                    0,
                    0L,
                    16773112
                ).let { textStyle ->
                    restartComposer.M(-1305142950)
                    // True only when the actions slot holds 256, that is when L(actions) returned
                    // true above or the caller passed 256 itself.
                    val actionsChanged = realChanged and 896 == 256
                    val composerR = restartComposer.f()
                    // The stored value from f() is reused unless actions changed or f() returned
                    // the Composer.Companion.a sentinel. Otherwise a new lambda that ignores its
                    // Int argument and opens the bottom-sheet action is handed to F for the next
                    // pass.
                    if (!actionsChanged && composerR !== Composer.Companion.a) {
                        composerR
                    } else {
                        { _: Int ->
                            actions.onShowUpdateSettingsBottomSheetDialog.invoke()
                        }.also { lambda ->
                            restartComposer.F(lambda)
                        }
                    }.let { onClick ->
                        restartComposer.X(false)
                        // realChanged shl 3 and 112 moves the modifier slot (bits 1-3) into bits
                        // 4-6, the slot of clickableText's second argument, which is modifier. For
                        // example, modifier bits 4 become 32, and 2 becomes 16.
                        ChipButton.clickableText(
                            annotatedString,
                            modifier,
                            textStyle,
                            false,
                            0,
                            0,
                            null,
                            onClick as (Int) -> Unit,
                            restartComposer,
                            realChanged shl 3 and 112,
                            120
                        )
                    }
                }
            }
            // Closes the group opened with key -1305160410. It must come after clickableText so
            // the whole link sits inside that group.
            restartComposer.X(false)
        } else {
            restartComposer.M(-1305160411)
            restartComposer.X(false)
        }
    }
    // Same restart lambda as in RewardsScreen, capturing the three original arguments and the
    // original changed value.
    restartComposer.b0()?.let { block ->
        block.d = { composerS: Composer, _: Int ->
            EditSettingsButton(
                modifier,
                state,
                actions,
                composerS,
                ChangedFlags.updateChangedFlags(changed or 1)
            )
            Unit
        }
    }
}

fun RewardsPanel(
    state: RewardsViewState,
    actions: RewardsViewActions?,
    composer: Composer,
    changed: Int,
    changed1: Int
) {
    // changed1 is a second bit set from the caller. Bit 0 (value 1) forces the state slot, and bit
    // 1 (value 2) controls whether actions is checked with L and whether it is replaced further
    // down.
    var realChanged = changed
    val restartComposer = composer.r(-2003060789)
    // With changed1 bit 0 set, the state slot becomes 6 without calling L. Otherwise it is filled
    // with 4 or 2 only if the caller left it at zero.
    if (changed1 and 1 != 0) {
        realChanged = changed or 6
    } else if (changed and 14 == 0) {
        realChanged = (if (restartComposer.L(state)) 4 else 2) or changed
    }
    var realActions = actions
    // The actions slot tests the original changed, which matches realChanged here because only
    // bits 1-3 were touched. With changed1 bit 1 set, the result is always 16, whatever L would
    // say.
    if (changed and 112 == 0) {
        realChanged = realChanged or (if (changed1 and 2 == 0 && restartComposer.L(actions)) {
            32
        } else {
            16
        })
    }
    // Same 91/18 test as RewardsScreen: skip only when both slots read unchanged, bit 0 is clear
    // and u() is true.
    if (realChanged and 91 == 18 && restartComposer.u()) {
        restartComposer.y()
    } else {
        // Between v0() and Y(): on a restart pass (changed bit 0) where g0() is false, y() is
        // called and the actions slot is cleared. When changed1 bit 1 is set instead, realActions
        // becomes a RewardsViewActions built from eight nulls and 16383, and the slot is cleared
        // too. A cleared slot of 0 makes later checks fall back to L(cardActions).
        restartComposer.v0()
        if ((changed and 1) != 0 && !restartComposer.g0()) {
            restartComposer.y()
            if ((changed1 and 2) != 0) {
                realChanged = realChanged and 0x70.inv()
            }
        } else if ((changed1 and 2) != 0) {
            realActions = RewardsViewActions(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                16383
            )
            realChanged = realChanged and 0x70.inv()
        }
        restartComposer.Y()

        // Switch state is remembered once, starting from the current auto-conversion setting
        restartComposer.M(-1346578462)
        // f() returns the stored value for this position, or the Composer.Companion.a sentinel on
        // first use. Only the sentinel leads to creating and storing a new MutableState.
        var rememberedSwitchState = restartComposer.f()
        val empty = Composer.Companion.a
        if (rememberedSwitchState === empty) {
            rememberedSwitchState = InteropUtils.mutableStateOf(
                state.autoConversionToggleEnabled,
                StructuralEqualityPolicy
            )
            restartComposer.F(rememberedSwitchState)
        }
        // This state is written by the switch lambda further down. The Switch itself reads
        // state.autoConversionToggleEnabled for checked.
        val composerObjPointsChanged = rememberedSwitchState as MutableState<Boolean>
        restartComposer.X(false)

        val modifier = Modifier
        // Panel modifier: SizeKt.c with surfaceColor on RectangleShapeKt.a, then dp_14 padding
        // through PaddingKt.e. It is applied to the outer column only.
        val panelModifier = PaddingKt.e(
            BackgroundKt.b(
                SizeKt.c,
                AppTheme.colors(restartComposer).surfaceColor,
                RectangleShapeKt.a
            ),
            DimenResolver.dimensionResource(R.dimen.dp_14, restartComposer)
        )
        val verticalArrangement = Arrangements.c
        val startAlignment = Alignment.Companion.m

        // Outer column node
        val measurePolicy = ColumnLayouts.columnMeasurePolicy(
            verticalArrangement,
            startAlignment,
            restartComposer,
            0
        )
        // The steps from here to the Updater.a call with SetModifier emit one layout node. The key
        // hash and T() are read before t(), then the node is created with z(update) when O is
        // true, or C() otherwise, and measure policy, composition locals, key hash and modifier
        // are set in that order. The same sequence repeats for every column and row below.
        val currentCompositeKeyHashCode = restartComposer.P
        val mutableCompositionLocalMap = restartComposer.T()
        val cVar = ComposedModifierKt.c(restartComposer, panelModifier)
        val update = ComposeUiNode.Constructor
        val applier = restartComposer.a
        // Checked before t() on every node. n8_2.K() is called when the applier is not an Applier,
        // and emission continues afterwards.
        if (applier !is Applier<*>) {
            n8_2.K()
        }
        restartComposer.t()
        if (restartComposer.O) {
            restartComposer.z(update)
        } else {
            restartComposer.C()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater.a(restartComposer, measurePolicy, setMeasurePolicy)
        val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater.a(restartComposer, mutableCompositionLocalMap, setCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is passed to CompositeKeyHashes.update only when O is true or the stored
        // value from f() no longer matches, so an unchanged node does not rewrite it.
        if (restartComposer.O || restartComposer.f() != currentCompositeKeyHashCode) {
            CompositeKeyHashes.update(
                currentCompositeKeyHashCode,
                restartComposer,
                currentCompositeKeyHashCode,
                setCompositeKeyHash
            )
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater.a(restartComposer, cVar, setModifier)

        // Three layouts: pharmacy-only signed-in users get RewardsScreen, other signed-in users
        // the points card, and signed-out users the login prompt. Each path opens its own M group
        // with a distinct key.
        val isLoggedUser = state.isLoggedIn
        if (isLoggedUser) {
            restartComposer.M(-675152290)
            if (state.isPharmacyOnlyUser) {
                restartComposer.M(-675332927)
                // The flags swap slots because RewardsScreen takes actions first and state second.
                // For example, realChanged = 4 (state) + 16 (actions) = 20 gives (20 shr 3) and 14
                // = 2 for actions and (20 shl 3) and 112 = 32 for state, so 34.
                RewardsScreen(
                    realActions!!,
                    state,
                    restartComposer,
                    realChanged shr 3 and 14 or (realChanged shl 3 and 112)
                )
                restartComposer.X(false)
            } else {
                restartComposer.M(-675044007)
                // Card background: Color.f with RoundedCornerShapeKt.b(16), padded by PaddingKt.h
                // with dp_16 for the values named start, end and bottom and dp_8 as the remaining
                // one.
                val cardBackground = BackgroundKt.b(
                    modifier,
                    Color.f,
                    RoundedCornerShapeKt.b(16)
                )
                val bottomPadding = DimenResolver.dimensionResource(R.dimen.dp_16, restartComposer)
                val startPadding = DimenResolver.dimensionResource(R.dimen.dp_16, restartComposer)
                val endPadding = DimenResolver.dimensionResource(R.dimen.dp_16, restartComposer)
                val cardModifier = PaddingKt.h(
                    cardBackground,
                    startPadding,
                    DimenResolver.dimensionResource(R.dimen.dp_8, restartComposer),
                    endPadding,
                    bottomPadding
                )

                // Rewards card column node
                val measurePolicy2 = ColumnLayouts.columnMeasurePolicy(
                    verticalArrangement,
                    startAlignment,
                    restartComposer,
                    0
                )
                val hashCode2 = restartComposer.P
                val mutableCompositionLocalMap2 = restartComposer.T()
                val cvar2 = ComposedModifierKt.c(restartComposer, cardModifier)
                if (applier !is Applier<*>) {
                    n8_2.K()
                }
                restartComposer.t()
                if (restartComposer.O) {
                    restartComposer.z(update)
                } else {
                    restartComposer.C()
                }
                Updater.a(restartComposer, measurePolicy2, setMeasurePolicy)
                Updater.a(restartComposer, mutableCompositionLocalMap2, setCompositionLocals)
                if (restartComposer.O || restartComposer.f() != hashCode2) {
                    CompositeKeyHashes.update(hashCode2, restartComposer, hashCode2, setCompositeKeyHash)
                }
                Updater.a(restartComposer, cvar2, setModifier)

                // columnScope is used later only through c(...) with centerHorizontally on the
                // expiry texts and the earn link.
                val columnScope = ColumnScopeInstance
                val cardActions = realActions!!
                PointsAndBonusSection(
                    state.myPoints,
                    state.bonusCash,
                    state.pendingBonusCash,
                    cardActions.onMyPointsClick,
                    cardActions.onBonusCashClick,
                    restartComposer,
                    0,
                    0
                )
                p1_2.e(R.dimen.dp_16, restartComposer, modifier, restartComposer)
                RewardsProgress(
                    state.progressValue,
                    state.numberOfToken,
                    state.coinsValue,
                    state.isTokenActive,
                    restartComposer,
                    0
                )
                // The corner value is dividerHeight / 2, 1f here, so changing the height keeps
                // corners at half of it. The divider is padded with dp_12 and dp_8 using mask 5.
                val dividerHeight = 2f
                ColumnSpacer.Divider(
                    BackgroundKt.b(
                        SizeKt.k(
                            PaddingKt.i(
                                SizeKt.c(modifier, 1f),
                                0f,
                                DimenResolver.dimensionResource(R.dimen.dp_12, restartComposer),
                                0f,
                                DimenResolver.dimensionResource(R.dimen.dp_8, restartComposer),
                                5
                            ),
                            dividerHeight
                        ),
                        ColorResource.colorResource(R.color.med_grey, restartComposer),
                        RoundedCornerShapeKt.b(dividerHeight / 2)
                    ),
                    restartComposer
                )

                // Row with the conversion label and the edit settings link
                val convertRowModifier = SizeKt.c(
                    PaddingKt.i(
                        modifier,
                        0f,
                        0f,
                        0f,
                        DimenResolver.dimensionResource(R.dimen.dp_16, restartComposer),
                        7
                    ),
                    1f
                )
                // First row: arrangement Arrangements.a with Alignment.Companion.j. It holds the
                // conversion label and the edit-settings link and is closed by X(true) after
                // EditSettingsButton.
                val horizontalArrangement = Arrangements.a
                val centerVertically = Alignment.Companion.j
                val measurePolicy3 = RowLayouts.rowMeasurePolicy(
                    horizontalArrangement,
                    centerVertically,
                    restartComposer,
                    0
                )
                val hashCode3 = restartComposer.P
                val mutableComposition3 = restartComposer.T()
                val cvar3 = ComposedModifierKt.c(restartComposer, convertRowModifier)
                if (applier !is Applier<*>) {
                    n8_2.K()
                }
                restartComposer.t()
                if (restartComposer.O) {
                    restartComposer.z(update)
                } else {
                    restartComposer.C()
                }
                Updater.a(restartComposer, measurePolicy3, setMeasurePolicy)
                Updater.a(restartComposer, mutableComposition3, setCompositionLocals)
                if (restartComposer.O || restartComposer.f() != hashCode3) {
                    CompositeKeyHashes.update(hashCode3, restartComposer, hashCode3, setCompositeKeyHash)
                }
                Updater.a(restartComposer, cvar3, setModifier)

                val rowScope = RowScopeInstance
                // The string takes one format argument, the currency name resolved from
                // AppTheme.texts(...).rewards.currencyNameRes. The same lookup is repeated for the
                // bonus expiry text and in dimenText.
                val convertText = InteropUtils.formattedStringResource(
                    R.string.convert_my_points_to_bonuscash,
                    arrayOf<Any?>(
                        InteropUtils.stringResource(
                            AppTheme.texts(restartComposer).rewards.currencyNameRes,
                            restartComposer
                        )
                    ),
                    restartComposer
                )
                val convertTextColor = AppTheme.colors(restartComposer).textColor
                val convertTextSize = DimenLookup.textUnitResource(R.dimen.dp_12, restartComposer, 0)
                Text.b(
                    convertText,
                    rowScope.a(modifier, 7.5f, true),
                    convertTextColor,
                    convertTextSize,
                    null,
                    FontWeight.H,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    restartComposer,
                    196608,
                    0,
                    131024
                )
                // The label gets rowScope.a with 7.5f and the link rowScope.a with 2.5f, both with
                // true.
                val editSettingsModifier = rowScope.a(modifier, 2.5f, true)
                // Shifting by 3 moves state from bits 1-3 to 4-6 and actions from 4-6 to 7-9, the
                // slots EditSettingsButton uses. For example, 20 shl 3 = 160 gives 128 + 32 = 160.
                // The modifier slot stays 0, so EditSettingsButton calls L(modifier) itself.
                val editSettingsChanged = realChanged shl 3
                EditSettingsButton(
                    editSettingsModifier,
                    state,
                    cardActions,
                    restartComposer,
                    editSettingsChanged and 896 or (editSettingsChanged and 112)
                )
                // Closes the convert row. Without it, the switch row below would be emitted inside
                // it.
                restartComposer.X(true)

                // Row with the auto-conversion switch and its description
                val measurePolicy4 = RowLayouts.rowMeasurePolicy(
                    horizontalArrangement,
                    centerVertically,
                    restartComposer,
                    0
                )
                val hashCode4 = restartComposer.P
                val mutableComposition4 = restartComposer.T()
                val cvar4 = ComposedModifierKt.c(restartComposer, modifier)
                if (applier !is Applier<*>) {
                    n8_2.K()
                }
                restartComposer.t()
                if (restartComposer.O) {
                    restartComposer.z(update)
                } else {
                    restartComposer.C()
                }
                Updater.a(restartComposer, measurePolicy4, setMeasurePolicy)
                Updater.a(restartComposer, mutableComposition4, setCompositionLocals)
                if (restartComposer.O || restartComposer.f() != hashCode4) {
                    CompositeKeyHashes.update(hashCode4, restartComposer, hashCode4, setCompositeKeyHash)
                }
                Updater.a(restartComposer, cvar4, setModifier)

                // Only one non-zero value, 12f, through PaddingKt.i with mask 11, so the switch is
                // spaced from the description text next to it.
                val switchModifier = PaddingKt.i(modifier, 0f, 0f, 12f, 0f, 11)
                val checked = state.autoConversionToggleEnabled
                val switchColors = SwitchColorDefaults.colors(
                    AppTheme.colors(restartComposer).switchColor,
                    0L,
                    restartComposer,
                    1022
                )
                restartComposer.M(-760070763)
                // (realChanged and 112) xor 48 is above 32 only when the actions slot is 0. Slot 0
                // then asks L(cardActions), slot 32 counts as changed outright, and slot 16 counts
                // as unchanged. For example, after the clear at 225/239 the slot is 0, so L
                // decides.
                val actionsChangedBits = realChanged and 112 xor 48
                val switchActionsChanged = actionsChangedBits > 32 && restartComposer.L(cardActions) ||
                    realChanged and 48 == 32
                // The lambda is rebuilt when actions changed or f() returned the sentinel, then
                // stored with F. Otherwise the earlier lambda, which captured the earlier
                // cardActions and state object, is reused.
                var onCheckedChange = restartComposer.f()
                if (switchActionsChanged || onCheckedChange === empty) {
                    // The remembered state is set first, then exactly one of onAutoConvertOn or
                    // onAutoConvertOff runs, chosen by the new switch value.
                    onCheckedChange = { switchOn: Boolean ->
                        composerObjPointsChanged.value = switchOn
                        if (switchOn) {
                            cardActions.onAutoConvertOn.invoke()
                        } else {
                            cardActions.onAutoConvertOff.invoke()
                        }
                    }
                    restartComposer.F(onCheckedChange)
                }
                restartComposer.X(false)
                // checked comes straight from state, so the switch shows whatever RewardsViewState
                // reports after the actions run, not the remembered value.
                SwitchKt.a(
                    checked,
                    onCheckedChange as (Boolean) -> Unit,
                    switchModifier,
                    false,
                    null,
                    switchColors,
                    restartComposer,
                    384,
                    24
                )
                // dimenText opens and closes its own groups, so it must be called here on every
                // pass, not cached.
                Text.b(
                    dimenText(state, restartComposer),
                    null,
                    AppTheme.colors(restartComposer).textColor,
                    DimenLookup.textUnitResource(R.dimen.dp_12, restartComposer, 0),
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    restartComposer,
                    0,
                    0,
                    131058
                )
                // Closes the switch row. ConvertPointsSection and the texts after it belong to the
                // card column.
                restartComposer.X(true)

                // ConvertPointsSection receives state.showConvertPoints and decides its own output
                // from it.
                ConvertPointsSection(
                    state.showConvertPoints,
                    cardActions.onConvertPointsClick,
                    restartComposer,
                    0
                )

                // Points expiry gets dp_12 from the padding above. Bonus expiry uses the bare
                // modifier, and both pass centerHorizontally to columnScope.c.
                val expireModifier = PaddingKt.i(
                    modifier,
                    0f,
                    DimenResolver.dimensionResource(R.dimen.dp_12, restartComposer),
                    0f,
                    0f,
                    13
                )
                val centerHorizontally = Alignment.Companion.n
                val pointsExpireModifier = columnScope.c(expireModifier, centerHorizontally)
                Text.b(
                    InteropUtils.stringResource(R.string.points_expire, restartComposer),
                    pointsExpireModifier,
                    AppTheme.colors(restartComposer).textColor,
                    DimenLookup.textUnitResource(R.dimen.dp_11, restartComposer, 0),
                    TextStyleOption(1),
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    restartComposer,
                    0,
                    0,
                    131040
                )
                val bonusExpireModifier = columnScope.c(modifier, centerHorizontally)
                // Same currency-name argument as convertText, with FontWeight.E and the same dp_12
                // size as the link text.
                val bonusExpireText = InteropUtils.formattedStringResource(
                    R.string.bonuscash_expires,
                    arrayOf<Any?>(
                        InteropUtils.stringResource(
                            AppTheme.texts(restartComposer).rewards.currencyNameRes,
                            restartComposer
                        )
                    ),
                    restartComposer
                )
                val bonusExpireColor = AppTheme.colors(restartComposer).textColor
                val bonusExpireSize = DimenLookup.textUnitResource(R.dimen.dp_12, restartComposer, 0)
                Text.b(
                    bonusExpireText,
                    bonusExpireModifier,
                    bonusExpireColor,
                    bonusExpireSize,
                    TextStyleOption(1),
                    FontWeight.E,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    restartComposer,
                    196608,
                    0,
                    131008
                )

                val earnModifier = PaddingKt.i(
                    columnScope.c(modifier, centerHorizontally),
                    0f,
                    DimenResolver.dimensionResource(R.dimen.dp_8, restartComposer),
                    0f,
                    0f,
                    13
                )
                // The earn link is built like the edit-settings link: AnnotatedString with 6,
                // TextStyle with linkStyle and a cached Int-taking click lambda. Here it uses
                // FontWeight.F and no changed bits.
                val earnText = AnnotatedString(
                    InteropUtils.stringResource(R.string.how_do_i_earn, restartComposer),
                    null,
                    6
                )
                val earnTextSize = DimenLookup.textUnitResource(R.dimen.dp_12, restartComposer, 0)
                val earnTextColor = AppTheme.colors(restartComposer).textColor
                val textStyle = TextStyle(
                    earnTextColor,
                    earnTextSize,
                    FontWeight.F,
                    null,
                    0L,
                    0L,
                    FontStyleOption.linkStyle,
                    null,
                    0,
                    0L,
                    16773112
                )
                restartComposer.M(1120806564)
                // Same test as at 525, recomputed because the two lambdas live in separate groups
                // with their own f() slot.
                val earnActionsChanged = actionsChangedBits > 32 && restartComposer.L(cardActions) ||
                    realChanged and 48 == 32
                var onEarnClick = restartComposer.f()
                if (earnActionsChanged || onEarnClick === empty) {
                    onEarnClick = { _: Int ->
                        cardActions.onHowDoIEarnClick.invoke()
                    }
                    restartComposer.F(onEarnClick)
                }
                restartComposer.X(false)
                // The restart lambda later captures realActions, so from here it holds
                // cardActions.
                realActions = cardActions
                ChipButton.clickableText(
                    earnText,
                    earnModifier,
                    textStyle,
                    false,
                    0,
                    0,
                    null,
                    onEarnClick as (Int) -> Unit,
                    restartComposer,
                    0,
                    120
                )
                // Closes the card column. The dividers, RewardOptions and RewardsCard below sit in
                // the outer panel column.
                restartComposer.X(true)

                ColumnSpacer.Divider(
                    PaddingKt.i(
                        SizeKt.c(modifier, 1f),
                        0f,
                        DimenResolver.dimensionResource(R.dimen.dp_16, restartComposer),
                        0f,
                        0f,
                        13
                    ), restartComposer
                )
                RewardOptions(
                    isLoggedUser,
                    cardActions.onDigitalCouponsClick,
                    cardActions.onWeeklyAdClick,
                    restartComposer,
                    0
                )
                ColumnSpacer.Divider(
                    PaddingKt.i(
                        SizeKt.c(modifier, 1f),
                        0f,
                        DimenResolver.dimensionResource(R.dimen.dp_16, restartComposer),
                        0f,
                        0f,
                        13
                    ), restartComposer
                )
                // Gets isLoggedUser, which is always true on this path, and the rewards-card click
                // lambda.
                RewardsCard.showRewardsCard(
                    isLoggedUser,
                    cardActions.onRewardsCardClick,
                    restartComposer,
                    0,
                    0
                )
                ColumnSpacer.Divider(
                    PaddingKt.i(
                        SizeKt.c(modifier, 1f),
                        0f,
                        DimenResolver.dimensionResource(R.dimen.dp_16, restartComposer),
                        0f,
                        0f,
                        13
                    ), restartComposer
                )
                // Closes the non-pharmacy group opened with -675044007. The X(false) after it
                // closes the signed-in group -675152290.
                restartComposer.X(false)
            }
            restartComposer.X(false)
        } else {
            // Signed-out users get the login / sign-up prompt
            restartComposer.M(-668076912)
            val loginModifier = PaddingKt.i(
                BackgroundKt.b(
                    modifier,
                    Color.f,
                    RoundedCornerShapeKt.b(
                        DimenResolver.dimensionResource(R.dimen.dp_16, restartComposer)
                    )
                ),
                0f,
                DimenResolver.dimensionResource(R.dimen.dp_14, restartComposer),
                0f,
                0f,
                13
            )
            val loginMeasurePolicy = ColumnLayouts.columnMeasurePolicy(
                verticalArrangement,
                startAlignment,
                restartComposer,
                0
            )
            val currentHashCode = restartComposer.P
            val loginCompositionLocalMap = restartComposer.T()
            val loginNodeModifier = ComposedModifierKt.c(restartComposer, loginModifier)
            if (applier !is Applier<*>) {
                n8_2.K()
            }
            restartComposer.t()
            if (restartComposer.O) {
                restartComposer.z(update)
            } else {
                restartComposer.C()
            }
            Updater.a(restartComposer, loginMeasurePolicy, setMeasurePolicy)
            Updater.a(restartComposer, loginCompositionLocalMap, setCompositionLocals)
            if (restartComposer.O || restartComposer.f() != currentHashCode) {
                CompositeKeyHashes.update(currentHashCode, restartComposer, currentHashCode, setCompositeKeyHash)
            }
            Updater.a(restartComposer, loginNodeModifier, setModifier)

            restartComposer.M(1120867196)
            // Same slot test as the switch lambda, applied to realActions. The login and sign-up
            // lambdas each repeat it inside their own M group.
            val loginActionsBits = realChanged and 112 xor 48
            val loginClickChanged = loginActionsBits > 32 && restartComposer.L(realActions) ||
                realChanged and 48 == 32
            var onLoginClick = restartComposer.f()
            if (loginClickChanged || onLoginClick === empty) {
                // Copying realActions into a local ties the lambda to the actions object current
                // at creation. Later reassignment of realActions does not reach it until the
                // lambda is rebuilt.
                val loginActions = realActions
                onLoginClick = {
                    loginActions!!.onLoginClick.invoke()
                }
                restartComposer.F(onLoginClick)
            }
            restartComposer.X(false)
            restartComposer.M(1120869437)
            val signUpClickChanged = loginActionsBits > 32 && restartComposer.L(realActions) ||
                realChanged and 48 == 32
            var onSignUpClick = restartComposer.f()
            if (signUpClickChanged || onSignUpClick === empty) {
                val signUpActions = realActions
                onSignUpClick = {
                    signUpActions!!.onSignUpClick.invoke()
                }
                restartComposer.F(onSignUpClick)
            }
            restartComposer.X(false)
            LoginSignupScreen(
                onLoginClick as () -> Unit,
                onSignUpClick as () -> Unit,
                restartComposer,
                0
            )
            // Closes the login column, so the divider and RewardOptions below sit in the outer
            // panel column.
            restartComposer.X(true)
            ColumnSpacer.Divider(
                PaddingKt.i(
                    SizeKt.c(modifier, 1f),
                    0f,
                    DimenResolver.dimensionResource(R.dimen.dp_14, restartComposer),
                    0f,
                    0f,
                    13
                ), restartComposer
            )
            RewardOptions(
                isLoggedUser,
                realActions!!.onDigitalCouponsClick,
                realActions!!.onWeeklyAdClick,
                restartComposer,
                0
            )
            restartComposer.X(false)
        }
        // Closes the outer column opened at 284. It runs after whichever branch was taken.
        restartComposer.X(true)
    }
    restartComposer.b0()?.let { block ->
        val copyOfActions = realActions
        block.d = { composer0: Composer, _: Int ->
            RewardsPanel(
                state,
                copyOfActions,
                composer0,
                ChangedFlags.updateChangedFlags(changed or 1),
                changed1
            )
            Unit
        }
    }
}

/**
 * Picks one of three strings from autoConversionToggleEnabled and showPointsConversionExpiryDate.
 * Every path makes as many D calls as M calls: three each when enabled, two each when disabled.
 */
fun dimenText(state: RewardsViewState, composer: Composer): String {
    composer.M(-235342799)
    return if (state.autoConversionToggleEnabled) {
        composer.M(799108917)
        // minThresholdPoints is the first format argument in both enabled variants. Only the
        // expiry variant adds endDateOfAutoConversion as a second argument.
        state.minThresholdPoints.let { minThresholdPoint ->
            if (state.showPointsConversionExpiryDate) {
                composer.M(799163849)
                InteropUtils.formattedStringResource(
                    R.string.auto_convert_bonuscash_switch_on_with_expiry_date,
                    arrayOf<Any?>(
                        minThresholdPoint,
                        state.endDateOfAutoConversion
                    ),
                    composer
                ).also { composer.D() }
            } else {
                composer.M(799394148)
                InteropUtils.formattedStringResource(
                    R.string.auto_convert_bonuscash_switch_on, arrayOf<Any?>(
                        minThresholdPoint
                    ), composer
                ).let { composer.D();it }
            }
        }.also { composer.D() }
    } else {
        composer.M(799573855)
        // The disabled text takes only the currency name, not the threshold, so
        // state.minThresholdPoints is not read on this path.
        InteropUtils.formattedStringResource(
            R.string.auto_convert_bonuscash_switch_off, arrayOf<Any?>(
                InteropUtils.stringResource(
                    AppTheme.texts(composer).rewards.currencyNameRes,
                    composer
                )
            ), composer
        ).let { composer.D();it }
    }.also {
        // Closes the group opened with -235342799 on every path before the string is returned.
        composer.D()
    }
}

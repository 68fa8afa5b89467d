/*
 * Composes the text content of the account verification flows. verificationFlowScreen maps a flow
 * name to one screen function and calls it with changed 0. rewardsLinkingScreen,
 * pharmacyLinkingScreen and pharmacyMinorLinkingScreen each build a column layout node by hand and
 * place a title and a description text in it, while forgotPasswordScreen emits a single text. All
 * text comes from string resources, the theme's text colour and dimension resources. Every
 * function opens a restart group under its own key, skips its body when allowed, and registers a
 * block that calls it again.
 */
package app.authentication.ui

import alignment.Alignment
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.c_2
import com.google.android.gms.internal.measurement.n8_2
import com.eldenex.android.R
import dimens.DimenResolver
import flags.ChangedFlags
import font.FontWeight
import app.interop.InteropUtils
import layout.Arrangements
import layout.ColumnLayouts
import material.Text
import node.ComposeUiNode
import runtime.Applier
import runtime.Composer
import runtime.Updater
import sizing.DimenLookup
import theme.MaterialTheme
import typography.TextDefaults
import updates.CompositeKeyHashes

// ============================================================================
// FLOW-SPECIFIC SCREENS
// ============================================================================

fun rewardsLinkingScreen(composer: Composer, changed: Int) {
    // Every later call in this function goes through the composer this returns, endRestartGroup
    // included. The function has no parameters besides changed, so the body is skipped only when
    // changed is 0 and the composer is skipping.
    var constraintContainer = composer.startRestartGroup(976982052)

    if (changed == 0 && constraintContainer.isSkipping()) {
        constraintContainer.skipToGroupEnd()
    } else {
        val modifier = Modifier
        // Full-width column holding the title and the description.
        val columnModifier = g_2.c(modifier, 1.0f)
        // Top arrangement and start alignment; Updater.set writes this policy onto the column node
        // once that node is started.
        val measurePolicy = ColumnLayouts.measurePolicy(
            Arrangements.top,
            Alignment.Companion.start,
            constraintContainer,
            0
        )
        // The hash, the composition locals and the modifier passed through c_2.c are gathered
        // before startReusableNode and written onto the node by the calls after it.
        val keyHash = constraintContainer.compoundKeyHash
        val localMap = constraintContainer.currentCompositionLocalMap()
        val materializedModifier = c_2.c(constraintContainer, columnModifier)
        val nodeFactory = ComposeUiNode.Companion.nodeFactory
        if (constraintContainer.applier !is Applier) {
            n8_2.K()
        }
        // On the first composition (inserting), a new node comes from nodeFactory; on later passes
        // the existing node is reused. The Updater calls and both Text calls below attach to this
        // node until end(true).
        constraintContainer.startReusableNode()
        if (constraintContainer.inserting) {
            constraintContainer.createNode(nodeFactory)
        } else {
            constraintContainer.useNode()
        }
        Updater.set(constraintContainer, measurePolicy, ComposeUiNode.Companion.setMeasurePolicy)
        Updater.set(constraintContainer, localMap, ComposeUiNode.Companion.setCompositionLocals)
        val setKeyHash = ComposeUiNode.Companion.setCompositeKeyHash
        // CompositeKeyHashes.update runs only for a new node, or when the remembered value differs
        // from keyHash, so a recomposition with the same hash writes nothing.
        if (constraintContainer.inserting || constraintContainer.rememberedValue() != keyHash) {
            CompositeKeyHashes.update(keyHash, constraintContainer, keyHash, setKeyHash)
        }
        Updater.set(constraintContainer, materializedModifier, ComposeUiNode.Companion.setModifier)
        // The account_verification title uses the theme text colour at the dp_18 font size; the
        // description below uses dp_14.
        val titleModifier = g_2.c(modifier, 1.0f)
        Text(
            InteropUtils.getStringResource(R.string.account_verification, constraintContainer),
            titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            TextDefaults.titleStyle(
                9,
                MaterialTheme.colors(constraintContainer).textColor,
                DimenLookup.fontSize(R.dimen.dp_18, constraintContainer, 0),
                constraintContainer,
                null
            ),
            constraintContainer, 48, 0, 65532
        )
        // The description's modifier wraps a g_2.c result and gives f_2.i the dp_8 dimension as
        // its only non-zero float; the other description screens pass the same arguments.
        val infoModifier = f_2.i(
            g_2.c(modifier, 1.0f),
            0.0f,
            DimenResolver.dimension(R.dimen.dp_8, constraintContainer),
            0.0f,
            0.0f,
            13
        )
        Text(
            InteropUtils.getStringResource(R.string.add_rewards_verification_info, constraintContainer),
            infoModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            TextDefaults.bodyStyle(
                0,
                5,
                MaterialTheme.colors(constraintContainer).textColor,
                DimenLookup.fontSize(R.dimen.dp_14, constraintContainer, 0),
                constraintContainer,
                null
            ),
            constraintContainer, 0, 0, 65532
        )
        // Closes the column node opened by startReusableNode; it has to come after both Text calls
        // so that they are emitted inside the column.
        constraintContainer.end(true)
    }

    // When endRestartGroup returns a scope, its block reruns this function with changed or 1. That
    // value is never 0 before ChangedFlags.update; for example, changed 0 becomes 1.
    constraintContainer.endRestartGroup()?.let { updateScope ->
        updateScope.block = { recomposer: Composer, _: Int ->
            rewardsLinkingScreen(recomposer, ChangedFlags.update(changed or 1))
        }
    }
}

/**
 * Same structure as rewardsLinkingScreen, with its own group key and the
 * connect_pharmacy_verification title and info strings; a layout change meant for both screens has
 * to be made in each.
 */
fun pharmacyLinkingScreen(composer: Composer, changed: Int) {
    var consumer = composer.startRestartGroup(-2074009594)

    if (changed == 0 && consumer.isSkipping()) {
        consumer.skipToGroupEnd()
    } else {
        val modifier = Modifier
        // Full-width column holding the title and the description.
        val columnModifier = g_2.c(modifier, 1.0f)
        val measurePolicy = ColumnLayouts.measurePolicy(
            Arrangements.top,
            Alignment.Companion.start,
            consumer,
            0
        )
        val keyHash = consumer.compoundKeyHash
        val localMap = consumer.currentCompositionLocalMap()
        val materializedModifier = c_2.c(consumer, columnModifier)
        val nodeFactory = ComposeUiNode.Companion.nodeFactory
        if (consumer.applier !is Applier) {
            n8_2.K()
        }
        consumer.startReusableNode()
        if (consumer.inserting) {
            consumer.createNode(nodeFactory)
        } else {
            consumer.useNode()
        }
        Updater.set(consumer, measurePolicy, ComposeUiNode.Companion.setMeasurePolicy)
        Updater.set(consumer, localMap, ComposeUiNode.Companion.setCompositionLocals)
        val setKeyHash = ComposeUiNode.Companion.setCompositeKeyHash
        if (consumer.inserting || consumer.rememberedValue() != keyHash) {
            CompositeKeyHashes.update(keyHash, consumer, keyHash, setKeyHash)
        }
        Updater.set(consumer, materializedModifier, ComposeUiNode.Companion.setModifier)
        val titleModifier = g_2.c(modifier, 1.0f)
        Text(
            InteropUtils.getStringResource(R.string.connect_pharmacy_verification_title, consumer),
            titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            TextDefaults.titleStyle(
                9,
                MaterialTheme.colors(consumer).textColor,
                DimenLookup.fontSize(R.dimen.dp_18, consumer, 0),
                consumer,
                null
            ),
            consumer, 48, 0, 65532
        )
        val infoModifier = f_2.i(
            g_2.c(modifier, 1.0f),
            0.0f,
            DimenResolver.dimension(R.dimen.dp_8, consumer),
            0.0f,
            0.0f,
            13
        )
        Text(
            InteropUtils.getStringResource(R.string.connect_pharmacy_verification_info, consumer),
            infoModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            TextDefaults.bodyStyle(
                0,
                5,
                MaterialTheme.colors(consumer).textColor,
                DimenLookup.fontSize(R.dimen.dp_14, consumer, 0),
                consumer,
                null
            ),
            consumer, 0, 0, 65532
        )
        consumer.end(true)
    }

    // The restart block reruns pharmacyLinkingScreen itself; a block copied from another screen
    // without renaming the call would restart the wrong screen.
    consumer.endRestartGroup()?.let { updateScope ->
        updateScope.block = { recomposer: Composer, _: Int ->
            pharmacyLinkingScreen(recomposer, ChangedFlags.update(changed or 1))
        }
    }
}

/**
 * Same column structure as the linking screens, with different text settings. The title has no
 * modifier and passes 1 and FontWeight.headingWeight to titleStyle where they pass 9 and null. The
 * description passes 1 and FontWeight.bodyWeight to bodyStyle where they pass 5 and null.
 */
fun pharmacyMinorLinkingScreen(composer: Composer, changed: Int) {
    var composerImpl = composer.startRestartGroup(-1988975076)

    if (changed == 0 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        val modifier = Modifier
        // Full-width column holding the title and the description.
        val columnModifier = g_2.c(modifier, 1.0f)
        val measurePolicy = ColumnLayouts.measurePolicy(
            Arrangements.top,
            Alignment.Companion.start,
            composerImpl,
            0
        )
        val keyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap()
        val materializedModifier = c_2.c(composerImpl, columnModifier)
        val nodeFactory = ComposeUiNode.Companion.nodeFactory
        if (composerImpl.applier !is Applier) {
            n8_2.K()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater.set(composerImpl, measurePolicy, ComposeUiNode.Companion.setMeasurePolicy)
        Updater.set(composerImpl, localMap, ComposeUiNode.Companion.setCompositionLocals)
        val setKeyHash = ComposeUiNode.Companion.setCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            CompositeKeyHashes.update(keyHash, composerImpl, keyHash, setKeyHash)
        }
        Updater.set(composerImpl, materializedModifier, ComposeUiNode.Companion.setModifier)
        // With a null modifier, this Text ends its arguments with 65534, as the button label does,
        // while the Text calls here that are given a modifier end with 65532.
        Text(
            InteropUtils.getStringResource(R.string.confirm_pharmacy_account, composerImpl),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            TextDefaults.titleStyle(
                1,
                MaterialTheme.colors(composerImpl).textColor,
                DimenLookup.fontSize(R.dimen.dp_18, composerImpl, 0),
                composerImpl,
                FontWeight.headingWeight
            ),
            composerImpl, 0, 0, 65534
        )
        val infoModifier = f_2.i(
            g_2.c(modifier, 1.0f),
            0.0f,
            DimenResolver.dimension(R.dimen.dp_8, composerImpl),
            0.0f,
            0.0f,
            13
        )
        Text(
            InteropUtils.getStringResource(R.string.select_option_to_verify_pharmacy_account, composerImpl),
            infoModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            TextDefaults.bodyStyle(
                0,
                1,
                MaterialTheme.colors(composerImpl).textColor,
                DimenLookup.fontSize(R.dimen.dp_14, composerImpl, 0),
                composerImpl,
                FontWeight.bodyWeight
            ),
            composerImpl, 0, 0, 65532
        )
        composerImpl.end(true)
    }

    composerImpl.endRestartGroup()?.let { updateScope ->
        updateScope.block = { recomposer: Composer, _: Int ->
            pharmacyMinorLinkingScreen(recomposer, ChangedFlags.update(changed or 1))
        }
    }
}

/**
 * Builds no layout node of its own, so there is no startReusableNode and end(true) pair here: a
 * single Text with the reset_password_options_sub_title string is emitted into whichever node the
 * caller is composing.
 */
fun forgotPasswordScreen(composer: Composer, changed: Int) {
    val composerImpl = composer.startRestartGroup(245524057)

    if (changed == 0 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        val text = InteropUtils.getStringResource(R.string.reset_password_options_sub_title, composerImpl)
        val color = MaterialTheme.colors(composerImpl).textColor
        val fontWeight = FontWeight.bodyWeight
        val style = TextDefaults.bodyStyle(
            0,
            1,
            color,
            DimenLookup.fontSize(R.dimen.dp_14, composerImpl, 0),
            composerImpl,
            fontWeight
        )
        // The modifier starts from the bare Modifier rather than a g_2.c result, but gives f_2.i
        // the same dp_8 and 13 arguments as the descriptions above.
        Text(
            text,
            f_2.i(
                Modifier,
                0.0f,
                DimenResolver.dimension(R.dimen.dp_8, composerImpl),
                0.0f,
                0.0f,
                13
            ),
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            style,
            composerImpl, 0, 0, 65532
        )
    }

    // Reruns forgotPasswordScreen with changed or 1 whenever a restart scope is returned.
    composerImpl.endRestartGroup()?.let { updateScope ->
        updateScope.block = { recomposer: Composer, _: Int ->
            forgotPasswordScreen(recomposer, ChangedFlags.update(changed or 1))
        }
    }
}

// ============================================================================
// ROUTER
// ============================================================================

fun verificationFlowScreen(changed: Int, composer: Composer, verificationFlow: String) {
    // Takes changed first and the composer second, unlike the screens above; the restart block
    // below keeps this order, and callers must too.
    var updateChangedFlags = composer.startRestartGroup(928895747)

    // When changed has no bits set within 0xe, the composer is asked whether verificationFlow
    // changed, adding 4 if it did and 2 if not. The body is skipped only when that result masked
    // with 0xb equals 2 and the composer is skipping. For example, changed 0 with the same flow
    // gives 2 and can skip, a new flow gives 4 and composes, and changed 1 gives 3 and composes.
    if (((if ((changed and 0xe) == 0)
            (if (updateChangedFlags.changed(verificationFlow)) 4 else 2) or changed
        else changed) and 0xb) == 2 && updateChangedFlags.isSkipping()
    ) {
        updateChangedFlags.skipToGroupEnd()
    } else {
        // Each known flow name gets its own replaceable group with a distinct key, so switching
        // flows replaces the previous screen's slots instead of reusing them. Every screen is
        // called with changed 0, which leaves the skip to its own isSkipping test.
        when (verificationFlow) {
            "forgot_password" -> {
                updateChangedFlags.startReplaceableGroup(1533491354)
                forgotPasswordScreen(updateChangedFlags, 0)
                updateChangedFlags.end(false)
            }
            "pharmacy_linking" -> {
                updateChangedFlags.startReplaceableGroup(1533499228)
                pharmacyLinkingScreen(updateChangedFlags, 0)
                updateChangedFlags.end(false)
            }
            "rewards_linking" -> {
                updateChangedFlags.startReplaceableGroup(1533495255)
                rewardsLinkingScreen(updateChangedFlags, 0)
                updateChangedFlags.end(false)
            }
            "pharmacy_minor_linking" -> {
                updateChangedFlags.startReplaceableGroup(1533503125)
                pharmacyMinorLinkingScreen(updateChangedFlags, 0)
                updateChangedFlags.end(false)
            }
            else -> {
                // Any other flow name opens and closes an empty group under its own key, so
                // nothing is drawn.
                updateChangedFlags.startReplaceableGroup(294000052)
                updateChangedFlags.end(false)
            }
        }
    }

    // The restart block reruns verificationFlowScreen with changed or 1, in the same argument
    // order and with the flow string it was first given.
    updateChangedFlags.endRestartGroup()?.let {
        it.block = { recomposer: Composer, _: Int ->
            verificationFlowScreen(ChangedFlags.update(changed or 1), recomposer, verificationFlow)
        }
    }
}

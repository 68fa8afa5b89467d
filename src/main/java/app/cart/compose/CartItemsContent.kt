/*
 * Draws the cart body. A cart with at least one item gets the explanation sheet, the item list
 * and, when the summary asks for it, a one-time CVV hint; any other cart gets the empty-cart view.
 * Item callbacks are built once from the view model, the shared coroutine scope and the
 * MutableState holders for sheet text and dialog visibility, and then remembered. After that,
 * later changes reach them only through those shared holders. The class is a Compose content
 * lambda, so invoke runs on each recomposition of its scope.
 */
package app.cart.compose

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import cartlist.CartItemCallbacks
import cartlist.CartItemsList
import com.eldenex.feature.cart.viewmodel.CartViewModel
import emptycart.showEmptyCart
import kotlinx.coroutines.CoroutineScope
import app.callenix.BottomSheetExplanation
import theme.AppTheme

class CartItemsContent(
    val cartState: CartViewModel.State.Success,
    val context: Context,
    val sheetState: ModalBottomSheetState,
    val primaryText: MutableState<String>,
    val secondaryText: MutableState<String>,
    val canEdit: Boolean,
    val canDelete: Boolean,
    val summaryState: CartSummaryState,
    val cartActions: CartViewModel.Event,
    val viewModel: CartViewModel,
    val coroutineScope: CoroutineScope,
    val cvvHint: MutableState<String>,
    val hintSheetState: ModalBottomSheetState,
    val cvvDialogShown: MutableState<Boolean>,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Standard Compose skip: when the changed bits report nothing new and the composer allows
        // skipping, the previous output is kept.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val cart = cartState.cart
            // A null cart and an empty item list both take the empty-cart branch below.
            if (cart != null && cart.items.isNotEmpty()) {
                composer.startReplaceGroup(2080753406)
                // phoneBody is read on every pass but captured only when the callbacks are first
                // built, so later passes do not change the text the explanation action uses.
                val phoneBody = context.getString(AppTheme.current(composer).strings.explanationBody)
                BottomSheetExplanation(
                    sheetState,
                    primaryText.value,
                    secondaryText.value,
                    0L,
                    composer,
                    8,
                    8
                )
                // The item callbacks are created once and kept across recompositions.
                composer.startReplaceGroup(-1595429963)
                var callbacks = composer.rememberedValue()
                // Composer.Empty means nothing is stored in this slot yet, which happens only on
                // the first composition of this group.
                if (callbacks === Composer.Empty) {
                    val cvvPromptAction = CartCvvPromptAction(viewModel, coroutineScope, cvvHint, context, hintSheetState)
                    val cvvDialogAction = CvvDialogAction(cvvDialogShown)
                    val explanationAction = ExplanationSheetAction(
                        coroutineScope,
                        secondaryText,
                        phoneBody,
                        primaryText,
                        context,
                        sheetState
                    )
                    // The prompt, dialog and explanation actions hold the same MutableState
                    // holders as this content, so their changes show up in the sheets and dialog
                    // drawn here.
                    val created = CartItemCallbacks(viewModel, cvvPromptAction, cvvDialogAction, explanationAction)
                    composer.updateRememberedValue(created)
                    callbacks = created
                }
                composer.endReplaceGroup()
                CartItemsList(
                    cartState,
                    canEdit,
                    canDelete,
                    callbacks as CartItemCallbacks,
                    summaryState,
                    cartActions,
                    composer,
                    4104,
                    0
                )
                // Comparing with true treats a null showCvvHint as false. The effect is keyed on
                // Unit, so it launches once while this branch stays in composition, not on every
                // recomposition.
                if (summaryState.showCvvHint == true) {
                    LaunchedEffect(
                        Unit,
                        { CartContentLaunchedEffect(coroutineScope, cvvHint, context, hintSheetState) },
                        composer
                    )
                }
                composer.endReplaceGroup()
            } else {
                // The empty-cart view has its own group key, so switching between the two branches
                // replaces the content instead of reusing slots.
                composer.startReplaceGroup(2080645278)
                showEmptyCart(composer, 0)
                composer.endReplaceGroup()
            }
        }
    }
}

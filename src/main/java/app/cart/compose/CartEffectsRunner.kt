/*
 * Turns cart view-model events into screen effects by matching the event's type. It flips one of
 * four caller-owned MutableState flags and, for result events, formats a string resource into a
 * toast. Request events raise a flag: a promo apply or remove, a reload or retry, a PayPal
 * checkout or a shipping-method request. Most result events lower the flag their request raised,
 * so it stays set only while the outcome is pending. Navigation goes out through the
 * CartNavigation handlers, and any event type not listed, null included, does nothing.
 */
package app.cart.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ui2.Route2
import toast.ToastHostState
import com.eldenex.feature.cart.viewmodel.CartViewModel.Event.*
import com.eldenex.android.R

/**
 * Reward messages are formatted with the caller's rewardCode, not a field of the event, while
 * promo messages take eEvent.code.
 */
suspend fun HandleCartEventJob(
    event: Any?,
    promoLoading: MutableState<Boolean>,
    snackbarHostState: ToastHostState,
    context: Context,
    rewardLoading: MutableState<Boolean>,
    rewardCode: String,
    itemLoading: MutableState<Boolean>,
    handlers: CartNavigation,
    cardSheetVisible: MutableState<Boolean>,
) {
    val eEvent =
        event
    when {
        // Both promo requests share promoLoading, so the flag cannot tell an apply from a remove;
        // each of the four promo outcomes below clears it after its toast.
        eEvent is ApplyingPromoCode || eEvent is RemovingPromoCode -> {
            promoLoading.value = true
        }

        eEvent is PromoCodeApplied -> {
            // For example, ApplyingPromoCode sets promoLoading to true, then PromoCodeApplied with
            // code SAVE10 formats promo_code_applied with SAVE10, shows it and sets the flag back
            // to false.
            val message = context.getString(R.string.promo_code_applied, eEvent.code)
            snackbarHostState.showToast(message, 0)
            promoLoading.value = false
        }

        eEvent is PromoCodeApplyFailure -> {
            val message = context.getString(R.string.coupon_invalid, eEvent.code)
            snackbarHostState.showToast(message, 0)
            promoLoading.value = false
        }

        eEvent is PromoCodeRemoved -> {
            val message = context.getString(R.string.promo_code_removed, eEvent.code)
            snackbarHostState.showToast(message, 0)
            promoLoading.value = false
        }

        eEvent is PromoCodeRemoveFailure -> {
            val message = context.getString(R.string.remove_promo_code_fail, eEvent.code)
            snackbarHostState.showToast(message, 0)
            promoLoading.value = false
        }

        // A cart reload or retry raises rewardLoading; the four reward outcomes below clear it,
        // each after formatting its message with rewardCode.
        eEvent is CartReloadRequested || eEvent is RetryRequested -> {
            rewardLoading.value = true
        }

        eEvent is RewardApplied -> {
            val message = context.getString(R.string.reward_applied, rewardCode)
            snackbarHostState.showToast(message, 0)
            rewardLoading.value = false
        }

        eEvent is RewardApplyFailure -> {
            val message = context.getString(R.string.apply_reward_fail, rewardCode)
            snackbarHostState.showToast(message, 0)
            rewardLoading.value = false
        }

        eEvent is RewardRemoved -> {
            val message = context.getString(R.string.reward_removed, rewardCode)
            snackbarHostState.showToast(message, 0)
            rewardLoading.value = false
        }

        eEvent is RewardRemoveFailure -> {
            val message = context.getString(R.string.remove_reward_fail, rewardCode)
            snackbarHostState.showToast(message, 0)
            rewardLoading.value = false
        }

        // Item failures only show a toast and touch no loading flag.
        eEvent is ItemDeleteFailure -> {
            val message = context.getString(R.string.remove_item_fail)
            snackbarHostState.showToast(message, 0)
        }

        eEvent is ItemUpdateFailure -> {
            val message = context.getString(R.string.update_quantity_fail)
            snackbarHostState.showToast(message, 0)
        }

        // itemLoading spans the PayPal token round trip. It is cleared after handlers.paypal gets
        // the token URL, or after a token failure.
        eEvent is PayPalCheckoutRequested -> {
            itemLoading.value = true
        }

        eEvent is PayPalTokenCreated -> {
            handlers.paypal(eEvent.url)
            itemLoading.value = false
        }

        eEvent is PayPalTokenFailure -> {
            val message = context.getString(R.string.paypal_token_failure)
            snackbarHostState.showToast(message, 0)
            itemLoading.value = false
        }

        eEvent is ShippingMethodRequested -> {
            cardSheetVisible.value = true
        }

        // Here the last two checkout arguments are always false and null; the second tells whether
        // the customer is signed in, as in the last-used-card branch.
        eEvent is ShippingMethodSuccess -> {
            handlers.checkout(
                eEvent.cart,
                eEvent.isAuthenticated,
                false,
                null
            )
            cardSheetVisible.value = false
        }

        eEvent is ShippingMethodFailure -> {
            val message = context.getString(R.string.set_shipping_fail)
            snackbarHostState.showToast(message, 0)
            itemLoading.value = false
        }

        eEvent is GetLastUsedCardDetailsSuccess -> {
            val cart = eEvent.cart
            // A null cart skips checkout, but the sheet is still hidden either way.
            if (cart != null) {
                handlers.checkout(cart, eEvent.isAuthenticated, eEvent.savedCardsAvailable, eEvent.lastUsedCard)
            }
            cardSheetVisible.value = false
        }

        eEvent is GetLastUsedCardDetailsFailure -> {
            cardSheetVisible.value = false
            // The toast appears only when the throwable has a localized message; otherwise the
            // failure just hides the sheet.
            eEvent.throwable.localizedMessage?.let {
                snackbarHostState.showToast(it, 0)
            }
        }
    }
}

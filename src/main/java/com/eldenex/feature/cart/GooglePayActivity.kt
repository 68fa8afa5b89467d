/*
 * Sets up a wallet payment with every transition animation turned off. On creation it reads the
 * price, currency and card types from the intent extras, loads wallet data through LoadWallet and
 * passes a successful result to WalletViewModel.setWalletOnCart. The composed content watches the
 * view model's event flow. A WalletSetOnCart event finishes with RESULT_OK. A
 * SettingWalletOnCartFailure event or a failed load shows the error message as a toast, when there
 * is one, and finishes with RESULT_CANCELED.
 */
package com.eldenex.feature.cart

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import com.eldenex.feature.cart.viewmodel.WalletViewModel
import com.eldenex.feature.cart.viewmodel.WalletViewModel.WalletEvent.Reset
import com.eldenex.feature.cart.viewmodel.WalletViewModel.WalletEvent.SettingWalletOnCartFailure
import com.eldenex.feature.cart.viewmodel.WalletViewModel.WalletEvent.WalletSetOnCart
import app.ui.components.OverlayContainer
import dagger.hilt.android.AndroidEntryPoint
import app.cart.interactor.LoadWallet
import javax.inject.Inject
import paypal.BonusCashFragment
import usecase.invokeWithInput
import app.flow.util.rememberUiState
import app.flow.util.showToast
import com.eldenex.feature.cart.viewmodel.setWalletOnCart

@AndroidEntryPoint
class GooglePayActivity : BonusCashFragment() {

    @Inject
    lateinit var loadWallet: LoadWallet
    private val walletViewModel by viewModels<WalletViewModel>()

    override fun onBackPressed() {
        super.onBackPressed()
        // Zero for both resources removes the exit animation after the back press.
        overridePendingTransition(0, 0)
    }

    @Suppress("UnnecessaryVariable")
    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(INITIAL_FLAG, INITIAL_FLAG)
        super.onCreate(savedInstanceState)
        setContent {
            val activity = this
            // wallet.value holds the latest WalletEvent taken from the view model's flow.
            val wallet = rememberUiState(walletViewModel.eventFlow)
            val loading = remember { mutableStateOf(false) }
            OverlayContainer(loading.value)
            // Keyed on the event, so the block restarts only when a different value arrives. An
            // equal value arriving again is not handled twice.
            LaunchedEffect(wallet.value) {
                when (wallet.value) {
                    // Passes true to OverlayContainer on the next composition. Event types not
                    // matched below leave loading as it is.
                    Reset -> loading.value = true
                    is WalletSetOnCart -> {
                        loading.value = false
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                        // Called after finish so that the zero animations apply to this exit.
                        overridePendingTransition(INITIAL_FLAG, INITIAL_FLAG)
                    }
                    is SettingWalletOnCartFailure ->  {
                        loading.value = false
                        (wallet.value as SettingWalletOnCartFailure).throwable.localizedMessage?.let {
                            showToast(0, activity, it)
                        }
                        activity.setResult(Activity.RESULT_CANCELED)
                        activity.finish()
                        overridePendingTransition(INITIAL_FLAG, INITIAL_FLAG)
                    }
                }
            }
        }

        // Loads the wallet payment data for the values passed in the intent extras.
        lifecycleScope.launchWhenCreated {
            // With no extras, nothing loads and the screen stays open with no result set.
            intent.extras?.let {
                // Missing values fall back to 0f for the price, an empty currency code and an
                // empty card type list.
                val price = it.getFloat("EXTRA_TOTAL_PRICE")
                val currencyCode = it.getString("EXTRA_CURRENCY_CODE") ?: ""
                val networks = it.getStringArrayList("EXTRA_SUPPORTED_CARD_TYPES").orEmpty()
                loadWallet.invokeWithInput(
                    LoadWallet.Params(
                        totalPrice = price,
                        currencyCode = currencyCode,
                        allowedCardTypes = networks,
                        merchantName = getString(brand.strings.brandName)
                    )
                ).onSuccess { value ->
                    walletViewModel.setWalletOnCart(value)
                }.onFailure {
                    // The result is set before finish so that the caller receives the
                    // cancellation.
                    setResult(Activity.RESULT_CANCELED)
                    it.localizedMessage?.let {
                        showToast(0, this@GooglePayActivity, it)
                    }
                    finish()
                    overridePendingTransition(INITIAL_FLAG, INITIAL_FLAG)
                }
            }
        }
    }

    companion object {
        /**
         * Zero used as an animation resource means no animation.
         */
        const val INITIAL_FLAG = 0
    }
}

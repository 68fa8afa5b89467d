/*
 * Collects what the payment step needs once saved cards load: the last-used card, whether saved
 * cards exist, whether an auth status is present, and the current cart. ShippingMethodRequested is
 * sent first, then either one success event bundling these values or a failure event carrying the
 * throwable from the saved-card lookup.
 */
package com.eldenex.feature.cart.viewmodel

import com.eldenex.feature.cart.navigation.navtype.Card
import com.eldenex.feature.cart.navigation.navtype.CustomerAddress
import com.eldenex.feature.cart.navigation.navtype.StateRegion
import com.eldenex.feature.cart.viewmodel.CartViewModel.Event
import usecase.invokeWithInput
import kotlinx.coroutines.flow.first
import usecase.invoke
import core.usecase.invoke

internal suspend fun CartViewModel.savedCardDetailsCoroutine() {
  eventChannel.send(Event.ShippingMethodRequested)
  getSavedCards().onSuccess { cardList ->
    val assignedCard =
        cardList?.find { cardInfo -> cardInfo.isLastUsed }?.let {
          // Built field by field from the card's billing address; lastUsedCard is null when the
          // list is null or no card has isLastUsed set.
          Card(
              hash = it.hash,
              address =
                  CustomerAddress(
                      it.billingAddress.firstName,
                      it.billingAddress.lastName,
                      it.billingAddress.addressLine2,
                      it.billingAddress.street,
                      it.billingAddress.city,
                      StateRegion(
                          it.billingAddress.state.id,
                          it.billingAddress.state.code,
                          it.billingAddress.state.name,
                      ),
                      it.billingAddress.zipCode,
                      it.billingAddress.country,
                      it.billingAddress.isDefaultBilling,
                      it.billingAddress.isDefaultShipping,
                  ),
          )
        }
    // Only a list that is present and empty counts as having no cards
    val hasCards = cardList?.isEmpty() != true
    // first() suspends for one emission; isAuthenticated is true when that auth status is
    // non-null.
    val hasAddress = getAuthStatus().first() != null

    val cartInfo = getCart().first()

    eventChannel.send(
        Event.GetLastUsedCardDetailsSuccess(
            cart = cartInfo,
            lastUsedCard = assignedCard,
            savedCardsAvailable = hasCards,
            isAuthenticated = hasAddress,
        ),
    )
  }.onFailure {
    eventChannel.send(Event.GetLastUsedCardDetailsFailure(it))
  }
}

package com.eldenex.feature.cart.viewmodel

import com.eldenex.feature.cart.navigation.navtype.Card
import com.eldenex.feature.cart.navigation.navtype.CustomerAddress
import com.eldenex.feature.cart.navigation.navtype.StateRegion
import com.eldenex.feature.cart.viewmodel.CartViewModel.Event
import invoker.invoke
import kotlinx.coroutines.flow.first
import core.usecase.invoke

internal suspend fun CartViewModel.savedCardDetailsCoroutine() {
  // Sent before loading saved cards, whatever the result.
  eventFlow.send(Event.ShippingMethodRequested)
  savedCardsAction().onSuccess { cardList ->
    val assignedCard =
        cardList?.find { cardInfo -> cardInfo.isLastUsed }?.let {
          Card(
              id = it.hash,
              billingAddress =
                  CustomerAddress(
                      it.billingAddress.firstName2,
                      it.billingAddress.lastName2,
                      it.billingAddress.company,
                      it.billingAddress.street2,
                      it.billingAddress.city2,
                      StateRegion(
                          it.billingAddress.region.id,
                          it.billingAddress.region.code,
                          it.billingAddress.region.name,
                      ),
                      it.billingAddress.postcode,
                      it.billingAddress.phone,
                      it.billingAddress.isDefaultBilling,
                      it.billingAddress.isDefaultShipping,
                  ),
          )
        }
    // Only a list that is present and empty counts as having no cards
    val hasCards = cardList?.isEmpty() != true
    // first() waits for the first value emitted by the source; a null value means no saved
    // address.
    val hasAddress = savedAddressSource().first() != null

    // Reads one cart snapshot, so later cart changes are not reflected in this event.
    val cartInfo = cartSource().first()

    eventFlow.send(
        Event.GetLastUsedCardDetailsSuccess(
            cart = cartInfo,
            card = assignedCard,
            hasCards = hasCards,
            hasAddress = hasAddress,
        ),
    )
  }.onFailure {
    // Any failure from loading saved cards skips the cart and address reads.
    eventFlow.send(Event.GetLastUsedCardDetailsFailure(it))
  }
}

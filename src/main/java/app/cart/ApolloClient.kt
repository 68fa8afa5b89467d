/*
 * Top-level suspend functions wrap one Apollo GraphQL query or mutation each, covering carts,
 * checkout, saved payment cards, Google Pay and PayPal payment, orders, the customer profile and
 * store or merchant settings. Each builds the generated input objects from its arguments, runs the
 * operation with execute(), and maps the response into app models, mostly through
 * CartDetailMapper.toCartDetail on the returned cart fragment. Error handling differs by function:
 * some call throwOnError, some checkErrors, some check neither, and many end in !!, so a missing
 * field surfaces as a NullPointerException. createEmptyCart returns the cart id string that the
 * other cart functions take as cartId or token.
 */
package app.cart

import app.cart.data.endOfMonthTimestamp
import com.eldenex.feature.cart.data.extension.BillingAddressBridge
import app.cart2.CardInfo2
import app.cart2.CreditCard
import app.cart2.Customer
import app.cart2.DeletePaymentToken
import com.eldenex.feature.cart.domain.model.Details
import app.cart.mutation.AddNewCreditCardMutation
import app.cart.mutation.AddProductsToCartMutation
import app.cart.mutation.ApplyBonusCashToCartMutation
import app.cart.mutation.ApplyCouponToCartMutation
import app.cart.mutation.CreateEmptyCartMutation
import app.cart.mutation.CreatePayPalExpressTokenMutation
import app.cart.mutation.DeletePaymentTokenMutation
import app.cart.mutation.GetCustomerQuery
import app.cart.mutation.GetStatesListQuery
import app.cart.mutation.GetStoreConfigQuery
import app.cart.mutation.PlaceOrderMutation
import app.cart.mutation.RemoveCouponFromCartMutation
import app.cart.mutation.RemoveProductFromCartMutation
import app.cart.mutation.SetBillingAddressMutation
import app.cart.mutation.SetGooglePayOnCartMutation
import app.cart.mutation.SetGuestGooglePayOnCartMutation
import app.cart.mutation.SetGuestShippingAddressMutation
import app.cart.mutation.SetPaymentAndShippingMethodOnCartMutation
import app.cart.mutation.SetPaymentMethodAndPlaceOrderMutation
import app.cart.mutation.SetPaymentMethodOnCartMutation
import app.cart.mutation.SetShippingAddressMutation
import app.cart.mutation.SetShippingMethodMutation
import app.cart.mutation.TokenBaseCheckoutConfigQuery
import app.cart.mutation.CartQuantityQuery
import app.cart.mutation.UpdateCreditCardMutation
import app.cart.mutation.UpdateProductsInCartMutation
import app.cart.mutation.ViewCartQuery
import app.checkout.mapper.toCustomerRequest
import app.checkout.mapper.toOrderRequest
import app.checkout.mapper.toCardPaymentRequest
import app.checkout.mapper.toTokenRequest
import app.checkout2.ApplyCouponToCartInput
import app.checkout2.CartAddressInput
import app.checkout2.CartItemInput
import app.checkout2.CartItemUpdateInput
import app.checkout2.CustomerAddressInput
import app.checkout2.PaymentMethodInput
import app.checkout2.PaypalExpressInput
import app.checkout2.RemoveCouponFromCartInput
import app.checkout2.RemoveItemFromCartInput
import app.checkout2.SetPaymentMethodOnCartInput
import app.checkout2.ShippingMethodInput
import app.checkout2.TokenBaseCardCreateInput
import app.checkout2.TokenBaseCardPaymentInput
import app.checkout2.TokenBaseCardUpdateInput
import app.checkout2.UpdateCartItemsInput
import app.guard.throwOnError
import app.model.address.Address
import app.model.address.StateRegion
import pricing.BonusCashReward
import pricing.USD_CURRENCY
import app.payment2.MerchantConfig
import app.payment2.PaymentMethod
import app.payment2.TokenizedPaymentCard
import app.payment2.TokenizedPaymentCardHash
import mapper.toMoney
import app.shipping.ShippingConfig
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.google.gson.Gson
/**
 * Updates a saved Authorize.Net card, identified by hash, with new card data, address and expiry,
 * and returns its active flag and hash. Returns CreditCard(hash = null, active = false) when the
 * response has no updated card.
 */
suspend fun updateCreditCard(api: ApolloClient, hash: String,shippingAddress: Address, email: String, expYear: String, expMonth: String, cvv: String, isDefault: Boolean, cardName: String, ccNumber: String): CreditCard {

    // The expiry is sent as a timestamp from endOfMonthTimestamp, called here with the year first
    // and then the month.
    val finalExpireValue = endOfMonthTimestamp(expYear, expMonth)
    val timeStampExpire = finalExpireValue

    // The full card data goes in the additional block, with save fixed to true.
    val additional = TokenBaseCardPaymentInput(
        ccCid = Optional.Present(cvv),
        ccExpYear = Optional.Present(expYear),
        ccExpMonth = Optional.Present(expMonth),
        ccType = Optional.Present(cardName),
        ccNumber = Optional.Present(ccNumber),
        save = Optional.Present(true)
    )

    // The card is always marked active and bound to the AUTHORIZE_NET method; only hash is a plain
    // required field, and every other field is wrapped in Optional.Present.
    val mutationInput = TokenBaseCardUpdateInput(
        active = Optional.Present(true),
        additional = Optional.Present(additional),
        address = Optional.Present(shippingAddress.toOrderRequest()),
        customerEmail = Optional.Present(email),
        expires = Optional.Present(timeStampExpire),
        hash = hash,
        isDefault = Optional.Present(isDefault),
        method = Optional.Present(PaymentMethod.AUTHORIZE_NET.value)
    )

    // throwOnError runs before the payload is read, so a failed update never reaches the mapping
    // below.
    val response = api.mutation(UpdateCreditCardMutation(tokenBaseCardUpdateInput = mutationInput)).execute()
    response.throwOnError()

    val card = response.data?.updateTokenBaseCard

    // A response without updateTokenBaseCard falls back to an inactive card with no hash instead
    // of throwing.
    return when {
        card != null -> CreditCard(active = card.active, hash=card.hash)
        else -> CreditCard(hash=null, active = false)
    }
}
/**
 * Sets the quantity of one cart line, identified by its cart item uid, and returns the updated
 * cart.
 */
suspend fun updateItemInCart(api: ApolloClient, cartId: String, itemId: String, quantity: Int): app.cart2.Cart {

    // The Int quantity is sent as a Double, so 3 goes out as 3.0; only one line is updated per
    // call.
    val array = UpdateCartItemsInput(
        cart_id = cartId,
        cart_items = listOf(
            CartItemUpdateInput(
                cart_item_uid = Optional.Present(itemId),
                quantity = Optional.Present(quantity.toDouble())
            )
        )
    )

    val result = api.mutation(UpdateProductsInCartMutation(input = array)).execute()
    // Response errors are not checked here; a missing cart fragment makes the !! below throw a
    // NullPointerException.
    val cartFragment = result.data?.updateCartItems?.cart?.cartFragment

    return CartDetailMapper.toCartDetail(cartFragment!!)
}
/**
 * Saves a new Authorize.Net card from a tokenized card and address and returns its active flag and
 * hash, or an inactive card with no hash when nothing comes back.
 */
suspend fun addNewCreditCard(api: ApolloClient, paymentMethod: TokenizedPaymentCard,
                             shippingAddress: Address, hash: String?, expMonth: String,
                             expYear: String, email: String, isDefault: Boolean): CreditCard {
    // endOfMonthTimestamp is called here with the month first and then the year.
    val finalExpireValue = endOfMonthTimestamp(expMonth, expYear)
    val timeStampExpire = finalExpireValue
    // toCardPaymentRequest receives true together with the expiry and email; its meaning is set by
    // that mapper.
    val paymentInput = paymentMethod.toCardPaymentRequest(true, expMonth, expYear, email)
    val shippingInput = shippingAddress.toOrderRequest()
    // customerEmail takes hash.orEmpty(), so a null hash sends an empty string; method is fixed to
    // AUTHORIZE_NET.
    val mutationInput = TokenBaseCardCreateInput(
        active = Optional.Present(true),
        additional = Optional.Present(paymentInput),
        address = Optional.Present(shippingInput),
        expires = Optional.Present(timeStampExpire),
        customerEmail = hash.orEmpty(),
        isDefault = Optional.Present(isDefault),
        method = PaymentMethod.AUTHORIZE_NET.value
    )

    val response = api.mutation(AddNewCreditCardMutation(tokenBaseCardCreateInput = mutationInput)).execute()
    response.throwOnError()

    val card = response.data?.createTokenBaseCard

    return when {
        card != null -> CreditCard(active = card.active, hash=card.hash)
        else -> CreditCard(hash=null, active = false)
    }
}
/**
 * Adds products to the cart by SKU and returns the updated cart; a user error from the server
 * becomes a RuntimeException.
 */
suspend fun addProductToCart(api: ApolloClient, cartItems: Map<String, Int>, token: String): app.cart2.Cart {
    // Each map entry becomes one input, so mapOf("SKU-1" to 2) sends CartItemInput(quantity = 2.0,
    // sku = "SKU-1"); map keys are unique, so a SKU appears at most once per call.
    val input = cartItems.map {
        CartItemInput(quantity = it.value.toDouble(), sku = it.key)
    }

    val response =
        api.mutation(AddProductsToCartMutation(cartId = token, cartItems = input)).execute()
    response.checkErrors()
    val payload = response.data?.addProductsToCart

    // takeUnless treats an empty userErrors list like a missing one, so only a non-empty list goes
    // on to the throw.
    val errors = payload?.userErrors?.takeUnless { it.isNullOrEmpty() }
    if (errors != null) {
        // The first error message is used, with a fixed fallback text when that message is null.
        val message = errors.firstOrNull()?.message ?: "Could not add product to cart."
        throw RuntimeException(message)
    }

    // A payload without a cart throws a NullPointerException on the !! below.
    val cartFragment = payload?.cart?.cartFragment
    return CartDetailMapper.toCartDetail(cartFragment!!)
}
/**
 * Applies a coupon code to the cart and returns the updated cart; response errors are not checked,
 * and a missing cart throws a NullPointerException.
 */
suspend fun applyPromoCode(api: ApolloClient, cartId: String, code: String): app.cart2.Cart {
    val input = ApplyCouponToCartInput(cart_id = cartId, coupon_code = code)
    val response = api.mutation(ApplyCouponToCartMutation(input)).execute()
    val payload = response.data?.applyCouponToCart
    return CartDetailMapper.toCartDetail(payload?.cart?.cartFragment!!)
}
/**
 * Applies or removes bonus cash on the cart depending on applied and returns the server's success
 * flag.
 */
suspend fun applyReward(api: ApolloClient, cartId: String, rewardCode: String, applied: Boolean): Boolean {
    // rewardCode is sent as the bonusCashAmount argument of the mutation.
    val response = api.mutation(ApplyBonusCashToCartMutation(cartId = cartId, bonusCashAmount = rewardCode, apply = applied)).execute()

    val payload = response.data?.applyBonusCash
    // A missing payload or success value gives false.
    return payload?.success ?: false
}
/**
 * Loads the cart and the shipping-availability options for the checkout screen, always from the
 * network.
 */
suspend fun checkout(api: ApolloClient, token: String): app.cart2.Checkout {
    // NetworkOnly skips the normalized cache, so totals reflect the server's current state.
    val response = api.query(ViewCartQuery(cart_id = token)).fetchPolicy(FetchPolicy.NetworkOnly).execute()
    response.checkErrors()
    val payload = response.data

    // A missing cart fragment throws a NullPointerException on the !!.
    val cartDetails = payload?.cart?.cartFragment?.let(CartDetailMapper::toCartDetail)!!
    // Options of the first shipping-availability attribute only
    val shippingAvailabilityAttributes =
        payload?.shippingAvailabilityFragment?.let { fragment ->
            fragment.customAttributeMetadata?.items?.firstOrNull()?.attributeFragment?.attribute_options?.map {
                // An option whose fragment is null, or whose value or label is null, gets empty
                // strings for those fields.
                app.cart2.ShippingAvailabilityOption(
                    value = it?.attributeOptionFragment?.value.orEmpty(),
                    label = it?.attributeOptionFragment?.label.orEmpty()
                )
            } ?: emptyList()
        }

    // shippingAvailabilityAttributes is null only when shippingAvailabilityFragment is missing, in
    // which case the !! throws; a fragment with no attribute items gives an empty list.
    return app.cart2.Checkout(
        cart = cartDetails,
        shippingAvailabilityOptions = shippingAvailabilityAttributes!!
    )
}
/**
 * Creates a new empty cart and returns its id; a response without that id throws a
 * NullPointerException.
 */
suspend fun createEmptyCart(api: ApolloClient): String {
    val response = api.mutation(CreateEmptyCartMutation()).execute()
    return response.data?.createEmptyCart!!
}
/**
 * Requests a PayPal Express token for the cart, passing the return and cancel URLs, and returns
 * the token with PayPal's start and edit URLs.
 */
suspend fun createPayPalExpressToken(
    api: ApolloClient,
    cartId: String,
    successUrl: String,
    failureUrl: String
): app.cart2.PayPalData {
    val response = api.mutation(
        CreatePayPalExpressTokenMutation(
            cart_id = cartId,
            return_url = successUrl,
            cancel_url = failureUrl
        )
    ).execute()

    // A response with no data or no createPaypalExpressToken throws a NullPointerException.
    val payload = response.data!!.createPaypalExpressToken!!
    // A missing token or URL becomes an empty string, so callers receive empty strings instead of
    // nulls.
    return app.cart2.PayPalData().apply {
        token = payload.token.orEmpty()
        startUrl = payload.paypalUrls?.start.orEmpty()
        changeUrl = payload.paypalUrls?.edit.orEmpty()
    }
}
/**
 * Deletes a saved payment token by hash and reports whether the server confirmed it; a missing
 * result counts as not deleted.
 */
suspend fun deletePaymentToken(api: ApolloClient, hash: String): DeletePaymentToken {
    val response = api.mutation(DeletePaymentTokenMutation(hash)).execute()
    val result = response.data?.deletePaymentToken?.result
    return DeletePaymentToken(isCardDeleted = result ?: false)
}
/**
 * Loads the signed-in customer's profile, saved addresses and saved payment cards from the
 * network; returns null only when the response has no data.
 */
suspend fun getCustomer(api: ApolloClient): Customer? {
    return api.query(GetCustomerQuery()).fetchPolicy(FetchPolicy.NetworkOnly).execute().data?.let {
        val customer = it.customer
        val tokens = it.customerPaymentTokens

        // firstname, lastname and email are required, so a null customer or any null of the three
        // throws a NullPointerException.
        Customer(
            firstname = customer?.firstname!!,
            lastname = customer.lastname!!,
            email = customer.email!!,
            availableReward = customer.rewardPoints?.balance?.money?.moneyFragment?.toMoney(),
            addresses = customer.addresses?.mapNotNull { it?.customerAddressFragment?.run {
                // A missing region becomes StateRegion(0, "", ""), and missing parts of a present
                // region default to 0 or "".
                val state_province = region?.customerAddressRegionFragment?.run {
                    StateRegion(
                        id = regionId ?: 0,
                        code = regionCode ?: "",
                        name = region ?: "",
                    )
                } ?: StateRegion(
                    id = 0,
                    code = "",
                    name = "",
                )
                // Null addresses and addresses without a fragment are dropped by mapNotNull;
                // firstname, lastname, city and telephone are required, and a null in any of them
                // throws. A missing id becomes 0, null street lines are removed, and spaces are
                // stripped from the phone, so "555 123 4567" becomes "5551234567".
                app.cart2.Address(
                    addressId = id ?: 0,
                    firstName = firstname!!,
                    lastName = lastname!!,
                    company = company.orEmpty(),
                    street = street?.filterNotNull().orEmpty(),
                    city = city!!,
                    postcode = postcode.orEmpty(),
                    phoneNumber = telephone!!.replace(" ", ""),
                    isDefaultBilling = default_billing ?: false,
                    isDefaultShipping = default_shipping ?: false,
                    region = state_province
                )
            } }.orEmpty(),

            cardsList =  tokens?.items?.map{
                // Each card's details field is JSON parsed with Gson into Details; a new Gson
                // instance is created for every card.
                val details = Gson().fromJson<Details>(it?.details, Details::class.java)
                CardInfo2(
                    details = details,
                    paymentMethodCode = it?.paymentMethodCode.orEmpty(),
                    publicHash = it?.publicHash.orEmpty(),
                    isDefault = it?.isDefault ?: false,
                    hash = it?.hash.orEmpty(),
                    billingAddress = if (it != null) {
                        // billingAddress is a JSON string parsed into BillingAddressBridge; its
                        // street is split on newlines, so "1 Main St\nApt 2" gives ["1 Main St",
                        // "Apt 2"], and spaces are stripped from the phone. A null card item gets
                        // a placeholder address with empty fields and region StateRegion(0, "",
                        // "").
                        val billingAddress = Gson().fromJson<BillingAddressBridge>(it.billingAddress, BillingAddressBridge::class.java)
                        app.cart2.Address(
                            addressId = 0,
                            firstName = billingAddress.firstname,
                            lastName = billingAddress.lastname,
                            company = billingAddress.company,
                            street = billingAddress.street.split("\n"),
                            city = billingAddress.city,
                            postcode = billingAddress.postcode,
                            phoneNumber = billingAddress.telephone.replace(" ", ""),
                            isDefaultBilling = false,
                            isDefaultShipping = false,
                            region = StateRegion(
                                billingAddress.regionId,
                                billingAddress.regionCode ?: "",
                                billingAddress.region ?: ""
                            )
                        )
                    } else app.cart2.Address(0, "", "", null, listOf(""), "", StateRegion(0, "", ""), null, "", false, false),
                    isLastUsed = it?.isLastUsed ?: false,
                    lastUsedTimeStamp = it?.lastUsedTimestamp.orEmpty(),
                )
            }.orEmpty()
        )
    }
}
/**
 * Loads the payment gateway settings for the given method: the API login id, the client key and
 * the accepted card types.
 */
suspend fun getMerchantConfig(api: ApolloClient, method: PaymentMethod): MerchantConfig {
    val response = api.query(TokenBaseCheckoutConfigQuery(method = method.value)).execute()
    val payload = response.data?.tokenBaseCheckoutConfig
    // Null card types are dropped; a type is its short code (the key, "VI"), as the card forms carry it.
    // A missing config gives empty keys and an empty type list, not
    // an error.
    val availableTypes = payload?.availableTypes?.mapNotNull {
        it?.key
    }.orEmpty()
    // A missing payload yields empty strings for both keys.
    return MerchantConfig(
        apiLoginId = payload?.apiLoginId.orEmpty(),
        clientKey = payload?.clientKey.orEmpty(),
        allowedCardTypes = availableTypes
    )
}
/**
 * Loads the free-shipping threshold and the flat shipping rate from the store config, from the
 * network; returns null when the config fragment is missing.
 */
suspend fun getStoreConfig(api: ApolloClient): ShippingConfig? {
    val response = api.query(GetStoreConfigQuery()).fetchPolicy(FetchPolicy.NetworkOnly).execute()
    response.checkErrors()
    // Each amount becomes a USD BonusCashReward as a Float, so a threshold of 50 becomes
    // BonusCashReward(50.0f, USD_CURRENCY); a missing value stays null.
    return response.data?.storeConfig?.storeConfigFragment?.run {
        ShippingConfig(
            freeShippingTotal = freeShippingThreshold?.let { BonusCashReward(it.toFloat(), USD_CURRENCY) },
            shippingAmount = flatRate?.let { BonusCashReward(it.toFloat(), USD_CURRENCY) }
        )
    }
}
/**
 * Places the order for the cart and returns the order number; after throwOnError, a missing order
 * number throws a NullPointerException.
 */
suspend fun placeOrder(api: ApolloClient, cartId: String): String {
    val response = api.mutation(PlaceOrderMutation(cart_id = cartId)).execute()
    response.throwOnError()
    return response.data?.placeOrder?.order?.orderNumber!!
}
/**
 * Removes one cart line by its cart item uid and returns the updated cart; a missing cart throws a
 * NullPointerException.
 */
suspend fun removeItemFromCart(api: ApolloClient, cartId: String, itemId: String): app.cart2.Cart {
    val input = RemoveItemFromCartInput(
        cart_id = cartId,
        cart_item_uid = Optional.Present(itemId)
    )
    val response = api.mutation(RemoveProductFromCartMutation(input = input)).execute()
    val payload = response.data?.removeItemFromCart

    return CartDetailMapper.toCartDetail(payload?.cart?.cartFragment!!)
}
/**
 * Removes the applied coupon from the cart and returns the updated cart; a missing cart throws a
 * NullPointerException.
 */
suspend fun removePromoCode(api: ApolloClient, cartId: String): app.cart2.Cart {
    val response = api.mutation(
        RemoveCouponFromCartMutation(
            input = RemoveCouponFromCartInput(
                cartId = cartId
            )
        )
    ).execute()

    val payload = response.data?.removeCouponFromCart
    return CartDetailMapper.toCartDetail(payload?.cart?.cartFragment!!)
}
/**
 * Sets the billing address, the same-as-shipping flag and the shipping method in one mutation and
 * returns the cart.
 */
suspend fun setBillingAddress(
    api: ApolloClient,
    cartId: String,
    address: Address,
    sameAsShipping: Boolean,
    shippingMethod: app.cart2.ShippingMethod?
): app.cart2.Cart {
    // A new address (id 0) is sent in full, a saved one only by its id
    val shippingAddress = if (address.addressId == 0) Optional.Present(address.toCustomerRequest()) else Optional.Absent
    // Exactly one of address and customer_address_id is present: id 0 sends the full address with
    // no id, and id 12 sends only customer_address_id 12.
    val addressId = if (address.addressId != 0) Optional.Present(address.addressId) else Optional.Absent
    // ShippingMethodInput.from builds the shipping-method argument from the optional shipping
    // method.
    val mShippingMethod = ShippingMethodInput.from(shippingMethod)

    val response = api.mutation(
        SetBillingAddressMutation(
            cart_id = cartId,
            address = shippingAddress,
            customer_address_id = addressId,
            same_as_shipping= sameAsShipping,
            shipping_methods = mShippingMethod
        )
    ).execute()
    // The cart is read from the setShippingMethodsOnCart field of the combined response; response
    // errors are not checked here.
    val payload = response.data?.setShippingMethodsOnCart
    return CartDetailMapper.toCartDetail(payload?.cart?.cartFragment!!)
}
/**
 * Sets the signed-in customer's shipping address, billing address, shipping method and Google Pay
 * card payment in one mutation and returns the updated cart.
 */
suspend fun setGooglePay(api: ApolloClient, cartId: String, shippingAddress: Address, shippingMethod: app.cart2.ShippingMethod?,
                         paymentMethod: PaymentMethod,
                         paymentCard: TokenizedPaymentCard, billingAddress: Address
): app.cart2.Cart {
    val mShippingAddress = shippingAddress.toCustomerRequest()
    val mShippingMethod = ShippingMethodInput.from(shippingMethod)
    val mBillingAddress = billingAddress.toCustomerRequest()
    // The card goes in as tokenbase data, with the payment method code taken from paymentMethod.
    val mPaymentMethod = SetPaymentMethodOnCartInput(
        cartId = cartId,
        paymentMethod = PaymentMethodInput(
            tokenbaseData = Optional.Present(paymentCard.toCardPaymentRequest()),
            code = paymentMethod.value
        )
    )
    val response = api.mutation(
        SetGooglePayOnCartMutation(
            cartId = cartId,
            shippingAddress = mShippingAddress,
            billingAddress = mBillingAddress,
            shippingMethod = mShippingMethod,
            paymentMethod = mPaymentMethod,
        )
    ).execute()

    // throwOnError runs before the cart is read from the setBillingAddressOnCart field; a missing
    // cart then throws a NullPointerException.
    response.throwOnError()

    val payload = response.data?.setBillingAddressOnCart
    return payload?.cart?.cartFragment?.let{
        CartDetailMapper.toCartDetail(it)
    }!!
}
/**
 * Guest form of setGooglePay: it sends the guest email in the same mutation as the addresses,
 * shipping method and card payment.
 */
suspend fun setGuestGooglePay(api: ApolloClient, cartId: String, shippingAddress: Address, shippingMethod: app.cart2.ShippingMethod?,
                              paymentMethod: PaymentMethod,
                              paymentCard: TokenizedPaymentCard, billingAddress: Address, email: String
): app.cart2.Cart {
    // Both addresses are always sent in full here, with no saved address id.
    val mShippingAddress = shippingAddress.toCustomerRequest()
    val mShippingMethod = ShippingMethodInput.from(shippingMethod)
    val mBillingAddress = billingAddress.toCustomerRequest()
    val mPaymentMethod = SetPaymentMethodOnCartInput(
        cartId = cartId,
        paymentMethod = PaymentMethodInput(
            tokenbaseData = Optional.Present(paymentCard.toCardPaymentRequest()),
            code = paymentMethod.value
        )
    )
    val response = api.mutation(
        SetGuestGooglePayOnCartMutation(
            cartId = cartId,
            email = email,
            shippingAddress = mShippingAddress,
            shippingMethod = mShippingMethod,
            paymentMethod = mPaymentMethod,
            billingAddress = mBillingAddress,
        )
    ).execute()

    response.throwOnError()

    // The guest Google Pay result is read from the setShippingMethodsOnCart field, the one that
    // selects the whole cart.
    val payload = response.data?.setShippingMethodsOnCart
    return payload?.cart?.cartFragment?.let {
        CartDetailMapper.toCartDetail(it)
    }!!
}
/**
 * Sets the guest email and a full shipping address on the cart in one mutation and returns the
 * cart.
 */
suspend fun setGuestShippingAddress(api: ApolloClient, cartId: String, address: Address, email: String): app.cart2.Cart {
    val shippingAddress = address.toCustomerRequest()

    val response = api.mutation(
        SetGuestShippingAddressMutation(
            cart_id = cartId,
            address = shippingAddress,
            email = email
        )
    ).execute()

    // The cart is read from the setGuestEmailOnCart field; a missing cart throws a
    // NullPointerException.
    val payload = response.data?.setGuestEmailOnCart
    return CartDetailMapper.toCartDetail(payload?.cart?.cartFragment!!)
}
/**
 * Sets PayPal Express payment, with the payer id and token, together with the shipping method, and
 * returns the updated cart.
 */
suspend fun setPayPalPaymentAndShippingMethodOnCart(
    api: ApolloClient,
    cartId: String,
    payerId: String,
    token: String,
    shippingMethod: app.cart2.ShippingMethod?
): app.cart2.Cart {
    // The payment method code is fixed to "paypal_express", and the payer id and token go into its
    // paypalExpress block.
    val response = api.mutation(
        SetPaymentAndShippingMethodOnCartMutation(
            cartId = cartId,
            paymentMethod = PaymentMethodInput(
                code = "paypal_express",
                paypalExpress = Optional.Present(
                    PaypalExpressInput(
                        payer_id = payerId,
                        token = token
                    )
                )
            ),
            shippingMethod = ShippingMethodInput.from(shippingMethod)
        )
    ).execute()

    val payload = response.data?.setShippingMethodsOnCart
    // Response errors are not checked; a missing cart throws a NullPointerException on the !!.
    return payload?.cart?.cartFragment?.let { CartDetailMapper.toCartDetail(it) }!!
}
/**
 * Sets a saved card, referenced by its hash object, as the payment method and places the order in
 * one mutation; returns the order number.
 */
suspend fun setPaymentAndPlaceOrder(api: ApolloClient, cartId: String, code: String,
                                    paymentCard: TokenizedPaymentCardHash
): String? {
    val paymentMethodInput = PaymentMethodInput(
        code = code,
        tokenbaseData = Optional.Present(paymentCard.toTokenRequest())
    )
    val response = api.mutation(
        SetPaymentMethodAndPlaceOrderMutation(
            cart_id = cartId,
            input = SetPaymentMethodOnCartInput(
                cartId = cartId,
                paymentMethod = paymentMethodInput
            )
        )
    ).execute()
    response.throwOnError()
    // After throwOnError, a missing order number is returned as null instead of throwing.
    return response.data?.placeOrder?.order?.orderNumber
}
/**
 * Sets a new tokenized card as the cart's payment method under the given code; storePayment is
 * passed on to toCardPaymentRequest.
 */
suspend fun setPaymentMethodOnCart(api: ApolloClient, cartId: String, code: String, paymentCard: TokenizedPaymentCard, storePayment: Boolean): app.cart2.Cart {
    val paymentMethod = PaymentMethodInput(
        code = code,
        tokenbaseData = Optional.Present(paymentCard.toCardPaymentRequest(storePayment)),
    )
    val response = api.mutation(
        SetPaymentMethodOnCartMutation(
            input = SetPaymentMethodOnCartInput(
                cartId = cartId,
                paymentMethod = paymentMethod
            )
        )
    ).execute()
    // The response is mapped to a cart by the toCart extension.
    return response.toCart()
}
/**
 * Overload of setPaymentMethodOnCart for a saved card, sent as a token request built from its hash
 * object.
 */
suspend fun setPaymentMethodOnCart(api: ApolloClient, cartId: String, code: String, paymentCard: TokenizedPaymentCardHash): app.cart2.Cart {
    val paymentMethod = PaymentMethodInput(
        code = code,
        tokenbaseData = Optional.Present(paymentCard.toTokenRequest()),
    )
    val response = api.mutation(
        SetPaymentMethodOnCartMutation(
            input = SetPaymentMethodOnCartInput(
                cartId = cartId,
                paymentMethod = paymentMethod
            )
        )
    ).execute()
    return response.toCart()
}
/**
 * Sets the cart's shipping address, either a new one in full or a saved one by id, and returns the
 * cart.
 */
suspend fun setShippingAddress(api: ApolloClient, cartId: String, address: Address): app.cart2.Cart {
    // A new address (id 0) is sent in full, a saved one only by its id
    val shippingAddress = if (address.addressId == 0) Optional.Present(address.toCustomerRequest()) else Optional.Absent
    // Exactly one of the two arguments is present, chosen by whether addressId is 0.
    val addressId = if (address.addressId != 0) Optional.Present(address.addressId) else Optional.Absent

    val response = api.mutation(
        SetShippingAddressMutation(
            cart_id = cartId,
            address = shippingAddress,
            customer_address_id = addressId
        )
    ).execute()

    val payload = response.data?.setShippingAddressesOnCart
    return CartDetailMapper.toCartDetail(payload?.cart?.cartFragment!!)
}
/**
 * Sets the shipping method on the cart, built with ShippingMethodInput.from, and returns the cart;
 * a missing cart throws a NullPointerException.
 */
suspend fun setShippingMethod(api: ApolloClient, cartId: String, shippingMethod: app.cart2.ShippingMethod?): app.cart2.Cart {
    val response = api.mutation(
        SetShippingMethodMutation(
            cart_id = cartId,
            shipping_methods = ShippingMethodInput.from(shippingMethod)
        )
    ).execute()

    val payload = response.data?.setShippingMethodsOnCart
    return CartDetailMapper.toCartDetail(payload?.cart?.cartFragment!!)
}
/**
 * Loads the regions of the country returned by GetStatesListQuery; a missing country or region
 * list throws a NullPointerException.
 */
suspend fun getCartAddresses(api: ApolloClient): List<StateRegion> {
    val response = api.query(GetStatesListQuery()).execute()
    // Null entries and regions without an id are dropped; a missing code or name becomes "".
    return response.data!!.country!!.availableRegions!!.filterNotNull().mapNotNull{regions ->
        regions.id?.let{regionId ->
            StateRegion(
                id= regionId,
                code = regions.code ?: "",
                name = regions.name ?: ""
            )
        }
    }
}
/**
 * Reads the cart's total item quantity from the network and returns it as an Int.
 */
suspend fun totalQuantity(api: ApolloClient, cartId: String): Int{
    val response = api.query(CartQuantityQuery(cartId)).fetchPolicy(FetchPolicy.NetworkOnly).execute()
    response.checkErrors()
    // A missing cart or quantity gives 0.
    return response.data?.cart?.totalQuantity?.toInt() ?: 0
}

package app.cart.graphql

import app.checkout2.CheckoutScalars
import app.checkout2.MoneyType
import app.checkout2.SelectedShippingMethodType
import app.fragments.CurrencyFields
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection

/**
 * Field lists are built once when the object is first used and shared by every query that
 * references them.
 */
object CartQueryFields {

    // Fields for the Money Type in the Cart
    @JvmField
    val moneyFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", CompiledNotNullType(CheckoutScalars.type))
            .build(),

        CompiledFragment.Builder("Money", listOf("Money"))
            .selections(CurrencyFields.fields)
            .build()
    )

    // Fields for the Shipping Method in the Cart
    @JvmField
    val shippingMethodFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("method_title", CompiledNotNullType(CheckoutScalars.type)).build(),
        CompiledField.Builder("amount", CompiledNotNullType(MoneyType.type))
            .selections(moneyFields)
            .build()
    )

    /**
     * Cart address selections, including the selected shipping method.
     */
    @JvmField
    val cartSummaryFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", CompiledNotNullType(CheckoutScalars.type))
            .build(),

        CompiledFragment.Builder("CartAddressInterface", listOf(
            "BillingCartAddress", "ShippingCartAddress")
        )
            .selections(CartAddressFields.cartAddressFieldList)
            .build(),

        CompiledField.Builder("selected_shipping_method", SelectedShippingMethodType.type)
            .selections(shippingMethodFields)
            .build()
    )
}

/*
 * Builds reusable Apollo compiled selection lists that say which cart fields a GraphQL query
 * requests. The lists nest: moneyFields selects __typename plus CurrencyFields on Money,
 * shippingMethodFields puts moneyFields under amount, and cartSummaryFields applies
 * CartAddressFields to billing and shipping addresses beside the selected shipping method.
 */
package app.cart.graphql

import app.checkout2.StringScalar
import app.checkout2.MoneyType
import app.checkout2.SelectedShippingMethodType
import app.fragments.CurrencyFields
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

object CartQueryFields {

    // Fields for the Money Type in the Cart
    @JvmField
    val moneyFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull())
            .build(),

        CompiledFragment.Builder("Money", listOf("Money"))
            .selections(CurrencyFields.fields).build()
    )

    // Fields for the Shipping Method in the Cart
    @JvmField
    val shippingMethodFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("method_title", StringScalar.type.notNull()).build(),
        CompiledField.Builder("amount", MoneyType.type.notNull())
            .selections(moneyFields).build()
    )

    /**
     * Cart address selections, including the selected shipping method.
     */
    @JvmField
    val cartSummaryFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull())
            .build(),

        CompiledFragment.Builder("CartAddressInterface", listOf(
            "BillingCartAddress", "ShippingCartAddress")
        )
            .selections(CartAddressFields.cartAddressFieldList).build(),

        CompiledField.Builder("selected_shipping_method", SelectedShippingMethodType.type)
            .selections(shippingMethodFields).build()
    )
}

package app.cart3

import app.productprice.MoneyFragmentAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Reads the ShippingCartAddressesFragment: __typename and the selected shipping method, then the
 * spread CartAddressFragment from the same object after a rewind.
 */
object ShippingCartAddressesAdapter : Adapter<ShippingCartAddressesFragment> {
    val RESPONSE_NAMES = listOf("__typename", "selected_shipping_method")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShippingCartAddressesFragment {
        var typename: String? = null
        var selectedShippingMethod: ShippingCartAddressesFragment.SelectedShippingMethod? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> selectedShippingMethod = SelectedShippingMethodAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        reader.rewind()
        val cartAddressFragment = CartAddressFragmentAdapter.fromJson(reader, customScalarAdapters)
        return ShippingCartAddressesFragment(
            typename = typename!!,
            selectedShippingMethod = selectedShippingMethod,
            cartAddressFragment = cartAddressFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShippingCartAddressesFragment) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("selected_shipping_method")
        SelectedShippingMethodAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.selectedShippingMethod)
        CartAddressFragmentAdapter.toJson(writer, customScalarAdapters, value.cartAddressFragment)
    }

    private object SelectedShippingMethodAdapter : Adapter<ShippingCartAddressesFragment.SelectedShippingMethod> {
        val RESPONSE_NAMES = listOf("method_title", "amount")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShippingCartAddressesFragment.SelectedShippingMethod {
            var methodTitle: String? = null
            var amount: ShippingCartAddressesFragment.Amount? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> methodTitle = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> amount = AmountAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ShippingCartAddressesFragment.SelectedShippingMethod(methodTitle = methodTitle!!, amount = amount!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShippingCartAddressesFragment.SelectedShippingMethod) {
            writer.name("method_title")
            StringAdapter.toJson(writer, customScalarAdapters, value.methodTitle)
            writer.name("amount")
            AmountAdapter.obj(true).toJson(writer, customScalarAdapters, value.amount)
        }
    }

    private object AmountAdapter : Adapter<ShippingCartAddressesFragment.Amount> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShippingCartAddressesFragment.Amount {
            var typename: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            reader.rewind()
            val moneyFragment = MoneyFragmentAdapter.fromJson(reader, customScalarAdapters)
            return ShippingCartAddressesFragment.Amount(typename = typename!!, moneyFragment = moneyFragment)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShippingCartAddressesFragment.Amount) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            MoneyFragmentAdapter.toJson(writer, customScalarAdapters, value.moneyFragment)
        }
    }
}

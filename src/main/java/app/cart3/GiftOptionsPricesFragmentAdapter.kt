package app.cart3

import app.productprice.MoneyFragment
import app.productprice.MoneyFragmentAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Reads the GiftOptionsPricesFragment: three optional money values, each a __typename with the
 * spread MoneyFragment.
 */
object GiftOptionsPricesFragmentAdapter : Adapter<GiftOptionsPricesFragment> {
    val RESPONSE_NAMES = listOf("gift_wrapping_for_items", "gift_wrapping_for_order", "printed_card")

    private val forItemsAdapter = MoneyWrapperAdapter(GiftOptionsPricesFragment::GiftWrappingForItems) { it.typename to it.moneyFragment }.obj(true).nullable()
    private val forOrderAdapter = MoneyWrapperAdapter(GiftOptionsPricesFragment::GiftWrappingForOrder) { it.typename to it.moneyFragment }.obj(true).nullable()
    private val printedCardAdapter = MoneyWrapperAdapter(GiftOptionsPricesFragment::PrintedCard) { it.typename to it.moneyFragment }.obj(true).nullable()

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GiftOptionsPricesFragment {
        var forItems: GiftOptionsPricesFragment.GiftWrappingForItems? = null
        var forOrder: GiftOptionsPricesFragment.GiftWrappingForOrder? = null
        var printedCard: GiftOptionsPricesFragment.PrintedCard? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> forItems = forItemsAdapter.fromJson(reader, customScalarAdapters)
                1 -> forOrder = forOrderAdapter.fromJson(reader, customScalarAdapters)
                2 -> printedCard = printedCardAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GiftOptionsPricesFragment(forItems, forOrder, printedCard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GiftOptionsPricesFragment) {
        writer.name("gift_wrapping_for_items")
        forItemsAdapter.toJson(writer, customScalarAdapters, value.giftWrappingForItems)
        writer.name("gift_wrapping_for_order")
        forOrderAdapter.toJson(writer, customScalarAdapters, value.giftWrappingForOrder)
        writer.name("printed_card")
        printedCardAdapter.toJson(writer, customScalarAdapters, value.printedCard)
    }

    /** A money value: its __typename, then the MoneyFragment read again from the same object. */
    private class MoneyWrapperAdapter<T : Any>(
        private val build: (String, MoneyFragment) -> T,
        private val parts: (T) -> Pair<String, MoneyFragment>
    ) : Adapter<T> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T {
            var typename: String? = null
            loop@ while (true) {
                when (reader.selectName(listOf("__typename"))) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            reader.rewind()
            return build(typename!!, MoneyFragmentAdapter.fromJson(reader, customScalarAdapters))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) {
            val (typename, money) = parts(value)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, typename)
            MoneyFragmentAdapter.toJson(writer, customScalarAdapters, money)
        }
    }
}

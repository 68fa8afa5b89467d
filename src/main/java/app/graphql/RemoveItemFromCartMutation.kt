package app.graphql

import app.cart.graphql.CartFields
import app.checkout2.CartType
import app.checkout2.RemoveItemFromCartOutputType
import app.checkout2.RunR81OutputType
import app.checkout2.StringScalar

// Compiled selection sets of the removeItemFromCart mutation.
object RemoveItemFromCartMutation {
    @JvmField
    val r81ResponseSelections: List<ja.p_2>

    @JvmField
    val cartTypeSelections: List<ja.p_2>

    @JvmField
    val cartSelections: List<ja.p_2>

    /**
     * Root fields in order: runR81, then removeItemFromCart. Response handling that relies on
     * position depends on this order.
     */
    @JvmField
    val operations: List<ja.p_2>

    /**
     * Built bottom-up. The nested selection lists are assigned before the fields that take them as
     * children.
     */
    init {
        val r81ResponseField = ja.j_2.a_2("r81_response", StringScalar.type).a()
        r81ResponseSelections = listOf<ja.p_2>(r81ResponseField)
        val typenameField = ja.j_2.a_2("__typename", ja.l_2.b(StringScalar.type)).a()
        val cartFragmentBuilder = ja.k_2.a_2("Cart", listOf("Cart"))
        cartFragmentBuilder.b(CartFields.cartFields)
        val cartFragment = cartFragmentBuilder.a()
        cartTypeSelections = listOf<ja.p_2>(typenameField, cartFragment)
        // The cart field type is wrapped in ja.l_2.b here. RemoveCouponFromCartMutation uses
        // CartType.cartKey without it.
        val cartFieldBuilder = ja.j_2.a_2("cart", ja.l_2.b(CartType.cartKey))
        cartFieldBuilder.f = cartTypeSelections
        cartSelections = listOf<ja.p_2>(cartFieldBuilder.a())
        val runR81Field = ja.j_2.a_2("runR81", RunR81OutputType.type)
        runR81Field.f = r81ResponseSelections
        val removeItemFieldBuilder = ja.j_2.a_2("removeItemFromCart", RemoveItemFromCartOutputType.type)
        // The whole "input" variable is passed through unchanged as the argument of the same name.
        val inputArg = ja.h_2.a_2(ja.q_2("input"), "input").a()
        removeItemFieldBuilder.e = listOf(inputArg)
        removeItemFieldBuilder.f = cartSelections
        operations = listOf<ja.p_2>(runR81Field.a(), removeItemFieldBuilder.a())
    }
}

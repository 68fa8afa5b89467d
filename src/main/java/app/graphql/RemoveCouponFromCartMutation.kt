package app.graphql

import app.cart.graphql.CartFields
import app.checkout2.CartType
import app.checkout2.RemoveCouponFromCartOutputType
import app.checkout2.RunR81OutputType
import app.checkout2.StringScalar

// Compiled selection sets of the removeCouponFromCart mutation.
object RemoveCouponFromCartMutation {
    /**
     * Holds only the r81_response field. It is nested under runR81 in operations, so it must be
     * assigned before that field is built.
     */
    @JvmField
    val r81ResponseSelections: List<ja.p_2>

    /**
     * Holds __typename plus the Cart fragment. The fragment's fields come from
     * CartFields.cartFields, so changes there change this response too.
     */
    @JvmField
    val cartTypeSelections: List<ja.p_2>

    @JvmField
    val cartSelections: List<ja.p_2>

    /**
     * The root fields, in order: runR81 first, then removeCouponFromCart. Code that reads the
     * response by position must keep this order.
     */
    @JvmField
    val operations: List<ja.p_2>

    /**
     * Each selection list is assigned before the builder that nests it, so a later step never
     * reads an unassigned val.
     */
    init {
        val r81ResponseField = ja.j_2.a_2("r81_response", StringScalar.type).a()
        r81ResponseSelections = listOf<ja.p_2>(r81ResponseField)
        val typenameField = ja.j_2.a_2("__typename", ja.l_2.b(StringScalar.type)).a()
        val cartFragmentBuilder = ja.k_2.a_2("Cart", listOf("Cart"))
        cartFragmentBuilder.b(CartFields.cartFields)
        val cartFragment = cartFragmentBuilder.a()
        cartTypeSelections = listOf<ja.p_2>(typenameField, cartFragment)
        // Here the cart type is CartType.cartKey as it stands. RemoveItemFromCartMutation wraps
        // the same key in ja.l_2.b.
        val cartFieldBuilder = ja.j_2.a_2("cart", CartType.cartKey)
        cartFieldBuilder.f = cartTypeSelections
        cartSelections = listOf<ja.p_2>(cartFieldBuilder.a())
        val runR81Field = ja.j_2.a_2("runR81", RunR81OutputType.type)
        runR81Field.f = r81ResponseSelections
        val removeCouponFieldBuilder = ja.j_2.a_2("removeCouponFromCart", RemoveCouponFromCartOutputType.removeCouponFromCartOutputKey)
        // The argument "input" takes the whole operation variable named "input", with no map of
        // subfields.
        val inputArg = ja.h_2.a_2(ja.q_2("input"), "input").a()
        removeCouponFieldBuilder.e = listOf(inputArg)
        removeCouponFieldBuilder.f = cartSelections
        val removeCouponField = removeCouponFieldBuilder.a()
        operations = listOf<ja.p_2>(runR81Field.a(), removeCouponField)
    }
}

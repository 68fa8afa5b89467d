package app.productprice

import ja.x_2

/**
 * Both discount fields are nullable; either or both may be absent from the response.
 */
data class ProductDiscountFragment(
	val amount_off: Double?,
	val percent_off: Double?
) : x_2.a_2

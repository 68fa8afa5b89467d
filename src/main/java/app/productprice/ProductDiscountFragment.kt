/*
 * Holds a discount's amount off and percent off; either may be null.
 */
package app.productprice
import com.apollographql.apollo3.api.Fragment

data class ProductDiscountFragment(
	val amount_off: Double?,
	val percent_off: Double?
) : Fragment.Data

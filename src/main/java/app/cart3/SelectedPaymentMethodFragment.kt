/*
 * Holds the selected payment method: a required code and title, optional purchase order and
 * tokenbase fields, and optional card details in Tokenbase_data.
 */
package app.cart3

import com.apollographql.apollo3.api.Fragment

data class SelectedPaymentMethodFragment(
  @JvmField val code: String,
  @JvmField val purchase_order_number: String?,
  @JvmField val title: String,
  @JvmField val tokenbase_card_id: String?,
  @JvmField val tokenbase_save: Boolean?,
  @JvmField val tokenbase_data: Tokenbase_data?
) : Fragment.Data {

  data class Tokenbase_data(
    @JvmField val cc_last4: String?,
    @JvmField val cc_type: String?
  )
}

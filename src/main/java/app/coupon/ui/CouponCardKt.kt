/*
 * Renders one coupon as a card by handing header, visible and scrollable slots to
 * ExpandableContent, then adding a fixed vertical gap below it. A saveable flag is set when the
 * header is clicked and read by the visible slot, which for wellness-enrolled sessions clears it
 * again and forwards to onBrandClick. The scrollable slot shows either a clipped label or the full
 * coupon sections. Every copy callback reports coupon.id.
 */
package app.coupon.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.product.Coupon
import com.eldenex.android.R
import ui.info.ClippedLabel
import coupons.CouponCardHeader
import coupons.CouponDetails
import ui.info.CouponSections
import expandable.ExpandableContent
import account.auth.Session2
@Composable
fun CouponCard(
    session: Session2?,
    coupon: Coupon,
    isExpanded: Boolean,
    onExpand: () -> Unit = {},
    onBrandClick: () -> Unit = {},
    onSelect: (Coupon) -> Unit = {},
    onCopy: (String) -> Unit = {},
) {
    Column {
        // rememberSaveable keeps the flag across configuration changes; it starts false and is set
        // only by the header click.
        val expandedState = rememberSaveable { mutableStateOf(false) }
        // A null session counts as not enrolled and as not UBA.
        ExpandableContent(isUBMSAndUserEnrolled = session != null,
            isUBA = session?.isUBA ?: false,
            header = {
                CouponCardHeader(
                    onCardClick = { expandedState.value = true; onExpand() }
                )
            },
            visibleContent = {
                // An expanded card collapses again for enrolled sessions
                if (expandedState.value && session?.isEnrolledInWellness == true) {
                    // Clearing the flag here means the next recomposition fails the check, so one
                    // header click leads to a single onBrandClick.
                    expandedState.value = false; onBrandClick()
                }
                CouponDetails(
                    coupon,
                    onBrandClick,
                    onCodeCopied = { onCopy(coupon.id) }
                )
            },
            scrollableContent = {
                when (coupon.isClipped) {
                    // isExpanded reaches only CouponSections, not ExpandableContent.
                    true -> ClippedLabel(onClick = { onCopy(coupon.id) })
                    false -> CouponSections(
                        coupon,
                        isExpanded,
                        onSelect = { onSelect(coupon) },
                        onCodeCopied = { onCopy(coupon.id) }
                    )
                }
            }
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_16)))
    }

}

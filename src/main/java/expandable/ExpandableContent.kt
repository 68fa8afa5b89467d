package expandable

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

/**
 * A coupon card's frame, as CouponCard calls it: the [header], then the [visibleContent], then the
 * [scrollableContent] (the clip controls), which only a signed-in member ([isUBMSAndUserEnrolled]) gets.
 */
@Composable
fun ExpandableContent(
    isUBMSAndUserEnrolled: Boolean,
    isUBA: Boolean,
    header: @Composable () -> Unit,
    visibleContent: @Composable () -> Unit,
    scrollableContent: @Composable () -> Unit,
) {
    Column {
        header()
        visibleContent()
        if (isUBMSAndUserEnrolled || isUBA) {
            scrollableContent()
        }
    }
}

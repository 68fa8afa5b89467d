package pharmacy.rx

import com.eldenex.core.profile.LoyaltyDetail
import wx.g_2

object LoyaltyDetailNullCheck : g_2 {
    override fun accept(t: Any?) {
        // Only the cast runs; an item of another type throws.
        t as LoyaltyDetail
    }
}

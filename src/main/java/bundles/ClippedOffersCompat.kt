package bundles

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import com.eldenex.core.shop.Offer

/**
 * Reads the clipped offers a coupon result hands back, through the class-typed getter of API 33.
 */
object ClippedOffersCompat {

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun read(data: Bundle): ArrayList<Offer>? = data.getParcelableArrayList("clippedOffers", Offer::class.java)
}

package parcels

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import com.eldenex.core.shop.Offer

/**
 * Reads the offer a coupon screen's arguments carry, through the class-typed getter of API 33.
 */
object OfferParcels {

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun read(bundle: Bundle): Offer? = bundle.getParcelable("EXTRA_OFFER", Offer::class.java)
}

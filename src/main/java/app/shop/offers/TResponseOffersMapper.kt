/*
 * Flattening step used by the page fetcher. It returns a successful response's offers as an
 * iterable, or logs the error code and returns an empty list.
 */
package app.shop.offers

import crash.CrashLogger
import com.eldenex.entity.inmart.TData
import com.eldenex.entity.inmart.TOffer
import com.eldenex.entity.inmart.TResponse
import com.eldenex.logic.shop.ValreZoViewModel
import io.reactivex.rxjava3.functions.Function
import app.errors.ApiException
import java.util.ArrayList

public class TResponseOffersMapper<T : Any, R : Any>(private val viewModel: ValreZoViewModel) : Function<Any, Iterable<TOffer?>> {

    override fun apply(o: Any): Iterable<TOffer?> {
        val r: TResponse = o as TResponse;
        // A new list is built on every call, so callers never share one.
        val offers: MutableList<TOffer?> = ArrayList();
        // Any failed check, such as an ERROR status or an empty list, yields zero offers, so
        // flatMapIterable emits nothing for this response.
        if (r.status == "SUCCESS" &&
            r.data != null &&
            r.data?.offerList != null &&
            !r.data?.offerList!!.isEmpty()
        ) {
            val data = r.data as TData?;
            val offerList = data?.offerList;
            if (offerList != null) {
                offers.addAll(offerList);
            }
            return offers;
        } else {
            CrashLogger.logError(
                "get_offers",
                ApiException(r.errorCode)
            );
        }
        return offers;
    }
}

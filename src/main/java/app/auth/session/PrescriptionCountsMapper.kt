/*
 * Maps an emitted Session to the prescription-counts call for its session id. A non-Session item
 * throws ClassCastException, and a null sessionId throws NullPointerException.
 */
package app.auth.session

import com.eldenex.core.signup.Session
import com.eldenex.logic.home.MainFragmentViewModel
import io.reactivex.rxjava3.functions.Function

class PrescriptionCountsMapper<T : Any, R : Any>(val viewModel: MainFragmentViewModel) : Function<T, R> {
    override fun apply(session: T): R {
        return viewModel.services.getPrescriptionCounts((session as Session).sessionId!!) as R
    }
}

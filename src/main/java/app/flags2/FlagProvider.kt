/*
 * Implements ValueSupplier by choosing a value from the constructor's type code, and
 * StatusExceptionFactory by handing each Status to StatusExceptions.fromStatus.
 */
package app.flags2

import app.apicall.StatusExceptionFactory
import app.apierrors.StatusExceptions
import app.measurement.ValueSupplier
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.cb_2
import com.google.android.gms.internal.measurement.db_2
import com.google.android.gms.internal.measurement.kb_2
import com.google.android.gms.internal.measurement.nb_2
import com.google.android.gms.internal.measurement.sa_2
import com.google.android.gms.internal.measurement.va_2

open class FlagProvider(val type: Int): StatusExceptionFactory, ValueSupplier {

    override fun supply(): Any {
        // Codes 4 to 7 each read a different accessor, with 5 and 6 converted to Int. Any other
        // code, including those below 4, falls through to kb_2.z.
        return when (type) {
            4 -> { (db_2.z.get() as cb_2).b() }
            5 -> { (sa_2.z.get() as va_2).a0().toInt() }
            6 -> { (sa_2.z.get() as va_2).k().toInt() }
            7 -> { (sa_2.z.get() as va_2).n() }
            else -> { (kb_2.z.get() as nb_2).zzc() }
        }
    }

    override fun createException(status: Status): Exception {
        return StatusExceptions.fromStatus(status)
    }
}

// ContinuationImpl and DebugMetadata are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pharmacy.reminder

import com.eldenex.feature.pharmacy.viewmodel.CareReminderViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

/**
 * Ties this continuation to the unStitchProfile method of CareReminderViewModel and its source
 * locations, which coroutine debug tooling reads when showing suspended frames.
 */
@DebugMetadata(c = "com.eldenex.feature.pharmacy.viewmodel.CareReminderViewModel", f = "CareReminderViewModel.kt", l = [189, 207], m = "unStitchProfile")
class UnStitchProfileContinuation(
    private val viewModel: CareReminderViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    /**
     * Records which suspension point unStitchProfile reached; the fields below keep the values it
     * must have again when it continues.
     */
    var label: Int = 0
    var callback: Function1<*, *>? = null
    var savedViewModel: CareReminderViewModel? = null
    var ecid: String? = null
    var stitchValue: String? = null
    var stitchSource: String? = null
    var stitchFlag: Boolean = false
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks the call as a resumption of the suspended function
        label = label or Int.MIN_VALUE
        // Handing this object back lets unStitchProfile read label and the saved fields when
        // called again, rather than starting fresh.
        return viewModel.unStitchProfile(null, null, null, null, null, false, this)
    }
}

/*
 * Collects unrelated top-level helpers: builders of AnalyticsEvent values for refill and form
 * tracking, a shipping-label chooser, a stream copier, a loop that stacks child drawings, a
 * rememberSaveable variant backed by the saveable state registry, and coroutine start and yield
 * primitives built on dispatched continuations. The functions keep no state of their own. The only
 * ordering rules are inside two functions: rememberSaveable writes back to its holder in a
 * SideEffect, and yieldIfNeeded pairs each event-loop use-count increment with a decrement.
 */
package app.analytics3

import android.content.Context
import analytics2.AnalyticsEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import app.cart2.Cart
import app.coroutines.CoroutineScopes
import app.coroutines.internal.CancellableResume
import app.coroutines.internal.DispatchedContinuation
import app.dispatch.DispatcherExecutor
import app.dispatch.ExecutorDispatcher
import app.dispatch.ThreadLocalEventLoop
import app.dispatch.UndispatchedMarker
import app.fonts.FontStyleOption
import app.graphics.Brush
import app.graphics.CartItemPricesFragment
import app.graphics.DrawStyle
import app.graphics.Shadow
import app.saveable.AutoSaver
import app.saveable.RememberSaveableHolder
import app.sessions.HashUtil
import app.state.SerializerAdapter
import app.state.StateHolder
import app.supply.LayoutNode
import app.supply.NodeChild
import com.eldenex.android.R
import events.singleEvent
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.ceil
import kotlin.math.floor
import refill.AutoRefillAction
import serialization.poly.TypedSerializer
import task.runtime.CoroutineUtils

@Suppress("DEPRECATION")
fun createStateHolder(k: String, serializer: TypedSerializer): StateHolder =
    StateHolder(k, SerializerAdapter(serializer))

/**
 * Link-tracking event for the pharmacist-only auto enrollment toggle: eVar7 holds
 * HashUtil.buildEventValue of the refill action and a fixed label, and event64 fires. The next
 * three builders have the same shape with other labels.
 */
internal fun trackPharmacistEnrollment(autoRefill: AutoRefillAction): AnalyticsEvent {
    val autoEnrollmentEvent = "|Pharmacist ONLY enabling in Auto Enrollment|Prescription Details"
    return AnalyticsEvent("linktracking",
        eVars =
            hashMapOf(
                Pair(
                    "eVar7",
                    HashUtil.buildEventValue(autoRefill.autoRefillAction, autoEnrollmentEvent),
                ),
            ),
        events = singleEvent("event64"),
    )
}

internal fun trackEnrollProgramClick(autoRefill: AutoRefillAction): AnalyticsEvent {
    val autoEnrollmentEvent = "|Enroll in auto refill program|Prescription Details"
    return AnalyticsEvent("linktracking",
        eVars =
            hashMapOf(
                Pair(
                    "eVar7",
                    HashUtil.buildEventValue(autoRefill.autoRefillAction, autoEnrollmentEvent),
                ),
            ),
        events = singleEvent("event64"),
    )
}

internal fun trackEnrollRxClick(autoRefill: AutoRefillAction): AnalyticsEvent {
    val autoEnrollmentEvent = "|Enroll Rx in auto refill|Prescription Details"
    return AnalyticsEvent("linktracking",
        eVars =
            hashMapOf(
                Pair(
                    "eVar7",
                    HashUtil.buildEventValue(autoRefill.autoRefillAction, autoEnrollmentEvent),
                ),
            ),
        events = singleEvent("event64"),
    )
}

internal fun trackEnrollRxRefillClick(autoRefill: AutoRefillAction): AnalyticsEvent {
    val autoEnrollmentEvent = "|Enroll Rx in auto refill|Prescription Details"
    return AnalyticsEvent("linktracking",
        eVars =
            hashMapOf(
                Pair(
                    "eVar7",
                    HashUtil.buildEventValue(autoRefill.autoRefillAction, autoEnrollmentEvent),
                ),
            ),
        events = singleEvent("event64"),
    )
}

// Rounds away from zero, then negates
internal fun Float.ceilToNegativeInt(): Int {
    // Example: 2.3 takes ceil to 3.0 and returns -3; -2.3 takes floor to -3.0 and returns 3; 0.0
    // returns 0.
    val f = if (this >= 0) ceil(this) else floor(this)
    return f.toInt() * -1
}

/**
 * Copies the rest of this stream into output in chunks of up to bufferSize bytes and passes on any
 * IOException; neither stream is flushed or closed here.
 */
@Throws(IOException::class)
fun InputStream.copyStream(output: FileOutputStream, bufferSize: Int) {
    val buffer = ByteArray(bufferSize)
    var bytesRead: Int
    // read returns -1 only at end of stream, and each write covers just bytesRead bytes, so a
    // short final chunk writes no stale buffer bytes.
    while (read(buffer).also { bytesRead = it } >= 0) {
        output.write(buffer, 0, bytesRead)
    }
}

/**
 * Stacks the node's children top to bottom: each child draws at the receiver's current origin with
 * the same style arguments, then the receiver moves down by that child's height.
 */
internal fun drawChildren(
    node: LayoutNode,
    receiver: CartItemPricesFragment,
    background: Brush,
    backgroundAlpha: Float,
    backgroundColor: Shadow,
    backgroundColor2: FontStyleOption,
    roundingRadius: DrawStyle,
    flags: Int,
) {
    val children = node.children
    val size = children.size
    for (i in 0 until size) {
        val child = children[i] as NodeChild
        child.node.draw(receiver, background, backgroundAlpha, backgroundColor, backgroundColor2, roundingRadius, flags)
        // The shifts add up and are not undone after the loop; children of heights 10 and 20 leave
        // the receiver 30 units lower than it started.
        receiver.translate(0.0f, child.node.height())
    }
}

// Every executor, a DispatcherExecutor as well, gets a new dispatcher wrapped around it
internal fun Executor.asCoroutineDispatcher(): ExecutorDispatcher {
    if (this is DispatcherExecutor) {
        val dispatcherExecutor: DispatcherExecutor = this
    }
    return ExecutorDispatcher(this)
}

/**
 * Builds the text of the error for a value that can't be stored; the value goes in through its
 * string form, so null reads "null".
 */
internal fun unsavableTypeMessage(value: Any?) = "$value cannot be saved using the current " +
    "SaveableStateRegistry. The default implementation only supports types which can be stored " +
    "inside the Bundle. Please consider implementing a custom Saver for this class and pass it " +
    "to rememberSaveable()."

/**
 * Form-start event: the form name fills both eVar4 and prop4, eVar79 always names the
 * refill-prescription form, and event2 fires.
 */
internal fun trackFormStart(formEvent: String): AnalyticsEvent {
    return AnalyticsEvent("formstart",
        eVars = hashMapOf(Pair("eVar4", formEvent), Pair("eVar79", "refill prescription")),
        props = hashMapOf(Pair("prop4", formEvent)),
        events = singleEvent("event2"),
    )
}

internal fun trackFormError(formName: String, throwable: Throwable): AnalyticsEvent {
    // A throwable with no message sends an empty eVar44. eVar4 is added only for a non-empty form
    // name, and both branches fire event80.
    val errorMessage = throwable.message ?: ""
    return if (formName.isNotEmpty()) {
        AnalyticsEvent("errortracked",
            eVars =
                hashMapOf(
                    Pair("eVar4", formName),
                    Pair("eVar44", errorMessage),
                ),
            events = singleEvent("event80"),
        )
    } else {
        AnalyticsEvent("errortracked",
            eVars =
                hashMapOf(
                    Pair("eVar44", errorMessage),
                ),
            events = singleEvent("event80"),
        )
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
internal fun <T : Any> rememberSaveable(
    vararg inputs: Any?,
    saver: Saver<T, out Any> = AutoSaver.Default as Saver<T, Any>,
    init: () -> T,
): T {
    // The key is the composite key hash written in base 36; for example, a hash of 35 gives "z".
    val compositeKey = currentCompositeKeyHash.toString(36)
    saver as Saver<T, Any>
    val registry = LocalSaveableStateRegistry.current
    val holder = remember {
        // This block runs only when the holder is first created, so the registry is asked for a
        // restored value once; init runs only if nothing was restored or restore gave null.
        val restored = registry?.consumeRestored(compositeKey)?.let { saver.restore(it) }
        RememberSaveableHolder(
            saver = saver,
            registry = registry,
            key = compositeKey,
            value = restored ?: init(),
            inputs = inputs,
        )
    }

    // The stored value is only reused while the inputs stay the same
    val value = (if (inputs.contentEquals(holder.inputs)) {
        holder.value
    } else {
        // When the inputs differ, init runs again on this composition, and the SideEffect below
        // stores its result with the new inputs.
        null
    }) ?: init()

    // The holder changes only after the composition is applied, so a discarded composition leaves
    // the previous value, inputs, saver, registry and key in place.
    SideEffect {
        holder.value = value
        holder.inputs = inputs
        holder.saver = saver
        holder.registry = registry
        holder.key = compositeKey
    }
    return value
}

/**
 * With isEverythingOver true, the label is the formatted shipping amount or TBD. Otherwise, a
 * known shipping amount of 0.005 or less reads as free and a larger one is formatted. With no
 * shipping amount, a cart price at or above minAmount reads as free. Every other case, including a
 * null isEverythingOver, gives TBD.
 */
internal fun formatPriceText(cart: Cart, context: Context, minAmount: Float?, isEverythingOver: Boolean?): String {
    val shippingAmount = cart.shippingAmount
    return when {
        isEverythingOver == true -> shippingAmount?.format3() ?: context.getString(R.string.tbd)
        else -> when {
            shippingAmount != null -> {
                when {
                    shippingAmount.amount <= 0.005 -> context.getString(R.string.free)
                    else -> shippingAmount.format3()
                }
            }

            // Example: with minAmount 25, a cart price of 30 gives free and a price of 20 gives
            // TBD.
            minAmount != null -> (if (cart.price.amount.amount >= minAmount) {
                context.getString(R.string.free)
            } else {
                context.getString(R.string.tbd)
            }) ?: context.getString(R.string.tbd)

            else -> context.getString(R.string.tbd)
        }!!
    }
}

fun startCoroutineCancellable(
    block: (Any?, Continuation<Any?>) -> Any?,
    receiver: Any?,
    completion: Continuation<Any?>,
) {
    try {
        CancellableResume.start(
            CoroutineUtils.intercept(
                CoroutineUtils.createCoroutine(
                    block,
                    receiver,
                    completion,
                ),
            ),
            Unit,
            null,
        )
    } catch (ex: Throwable) {
        // A failure while creating or starting the coroutine is passed to completion and then
        // rethrown, so both the caller and the completion see it.
        completion.resumeWith(Result.failure(ex))
        throw ex
    }
}

suspend fun yieldIfNeeded(): Unit = suspendCoroutineUninterceptedOrReturn { uCont ->
    val context = uCont.context
    CoroutineScopes.ensureActive(context)
    // Without a DispatchedContinuation there is no dispatcher to yield to, so the call returns
    // Unit at once.
    @Suppress("UNCHECKED_CAST")
    val cont = CoroutineUtils.intercept(uCont) as? DispatchedContinuation<Unit>
        ?: return@suspendCoroutineUninterceptedOrReturn Unit
    // The dispatcher takes the continuation and resumes it later, so this call suspends.
    if (cont.dispatcher.isDispatchNeeded(context)) {
        cont.dispatchYield(context, Unit)
        COROUTINE_SUSPENDED
    } else {
        // Through inPlace, the marker reports whether dispatchYield left the continuation to run
        // on this thread.
        val yieldContext = UndispatchedMarker()
        cont.dispatchYield(context + yieldContext, Unit)
        if (yieldContext.inPlace) {
            // Unconfined dispatcher: the queued events are run on this thread's event loop
            val threadEventLoop = ThreadLocalEventLoop.eventLoop()
            val queue = threadEventLoop.queue
            // With no queued events nothing is waiting, so the call returns without suspending.
            if (queue == null || queue.isEmpty()) {
                Unit
            } else if (threadEventLoop.isUnconfinedLoopActive()) {
                // An unconfined loop that is already running on this thread gets the continuation
                // queued with result Unit and resumeMode 1, and resumes it later.
                cont.state = Unit
                cont.resumeMode = 1
                threadEventLoop.dispatchUnconfined(cont)
                COROUTINE_SUSPENDED
            } else {
                // Otherwise this call acts as the loop: it resumes the continuation, then drains
                // unconfined events until none is left; the finally block always undoes the
                // use-count increment.
                threadEventLoop.incrementUseCount(true)
                try {
                    cont.run()
                    while (threadEventLoop.processUnconfinedEvent()) {
                    }
                } catch (e: Throwable) {
                    // Errors from the drained work go to the continuation's handler instead of out
                    // of yieldIfNeeded.
                    cont.handleException(e, null)
                } finally {
                    threadEventLoop.decrementUseCount(true)
                }
                Unit
            }
        } else {
            COROUTINE_SUSPENDED
        }
    }
}

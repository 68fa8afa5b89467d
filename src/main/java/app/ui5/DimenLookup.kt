/*
 * Groups unrelated helpers in a companion object. They pack two ints or a rounded offset into a
 * Long, move an emoji-aware cursor, deliver fragment results, drain a reactive Source on the
 * calling thread, record crash-report events, map session close codes and format strings
 * leniently. The helpers do not call one another, except that subscribeWithCallbacks wraps
 * blockingSubscribe. Each works on its arguments and on the global objects it names, such as
 * ScopeStack, ReportConfig and the fragment manager reached through a fragment. The class instance
 * itself only passes an LDContext through f unchanged.
 */
package app.ui5

import android.os.Bundle
import android.text.Spanned
import android.util.Log
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import app.api.ApiStatusException
import app.api.StatusException
import app.bridge.ForwardingHandler
import app.cart.mutation.DeletePaymentTokenMutation
import app.cart2.CartItem
import app.core3.DimenResolver
import app.crash.log.ReportLog
import app.crash.report.DebugFlags
import app.crash.report.EventType
import app.crash.report.ReportClock
import app.crash.report.ReportConfig
import app.crash.report.ReportController
import app.crash.report.ReportEvent
import app.crash.report.ReportingState
import app.crash.report.ReportScope
import app.crash.report.ReportSession
import app.crash.report.ScopeStack
import app.crash.server.DeploymentType
import app.crash.settings.SettingsProvider
import app.emoji.EmojiGlyphSpan
import app.functional.ThrowingRunnable
import app.functional.ValueConsumer
import app.geometry.PackedOffset
import app.graphql.AdapterRegistry
import app.graphql.ScalarAdapters
import app.graphql.ValueAdapter
import app.interop.InteropUtils
import app.json.JsonOutput
import app.runtime.ComposerHandle
import app.rx.Source
import app.rx.Subscriber
import app.rx.disposables.DisposableState
import app.rx.observers.CallbackObserver
import app.rx.observers.QueueingObserver
import app.rx.util.NotificationValue
import app.session.SessionCloseReason
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.k6_2
import com.launchdarkly.sdk.LDContext
import java.io.IOException
import java.text.BreakIterator
import java.util.NoSuchElementException
import java.util.Objects
import java.util.Vector
import java.util.concurrent.LinkedBlockingQueue
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.max
import kotlin.math.min

class DimenLookup(
    source: com.launchdarkly.sdk.android.y0_2
) : com.launchdarkly.sdk.android.g0_2, ValueAdapter {

    /**
     * Returns the given context as is; no state of the instance is involved.
     */
    public override fun f(context: LDContext): LDContext {
        return context
    }


    public companion object {
        /**
         * Puts high in the upper 32 bits and low in the lower 32. Masking low with 4294967295L
         * stops a negative low from sign-extending over the high half. Example: packInts(1, -1)
         * gives 4294967296 or 4294967295, which is 8589934591.
         */
        public fun packInts(high: Int, low: Int): Long {
            return low.toLong() and 4294967295L or (high.toLong() shl 32)
        }

        public fun withAlpha(modifier: Modifier, alpha: Float): Modifier {
            // Only an alpha of exactly 1.0f returns the modifier untouched. Any other value,
            // including 0.999f or a value above 1, goes to a_2.b with the fixed arguments shown.
            return if (alpha == 1.0f) {
                modifier
            } else {
                androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, alpha, null, true, 126971)
            }
        }

        /**
         * Throws an IllegalArgumentException without a message when value is false, and does
         * nothing otherwise.
         */
        public fun checkArgument(value: Boolean) {
            if (!value) {
                throw IllegalArgumentException()
            }
        }

        /**
         * Finds the offset after the character at offset, trying the emoji path first and falling
         * back to BreakIterator.following. The emoji path runs only when d_2.c() is true and the
         * instance's b() returns 1. It then takes the end of an EmojiGlyphSpan covering offset, or
         * else the c field of the result of emojiProcessor.c.
         */
        public fun nextCharacterOffset(offset: Int, text: String): Int {
            val emojiCompat: androidx.emoji2.text.d_2? =
                if (androidx.emoji2.text.d_2.c()) androidx.emoji2.text.d_2.a()
                    .takeIf { it.b() == 1 } else null
            // -1 marks an offset outside the text. The takeIf at the end turns that, and likewise
            // a -1 from the processor, into null so that the BreakIterator fallback runs.
            val nextEmojiBoundary: Int? =
                emojiCompat?.let { it.e.b!! }?.let { emojiProcessor ->
                    if (offset in text.indices) {
                        var emojiStart: Int? = if ((text as CharSequence) is Spanned) {
                            val spanned = text as CharSequence as Spanned
                            spanned.getSpans(offset, offset + 1, EmojiGlyphSpan::class.java)
                                .takeIf { it.isNotEmpty() }
                                ?.let { spans ->
                                    val emojiSpan: EmojiGlyphSpan =
                                        spans[0]
                                    val emojiEnd = spanned.getSpanEnd(emojiSpan)
                                    emojiEnd
                                }
                        } else null
                        // The processor searches a window of up to 16 chars on each side, clamped
                        // to the text. Example: offset 40 in a 100-char text searches 24 to 56,
                        // and offset 5 in a 10-char text searches 0 to 10.
                        val end = emojiStart
                            ?: emojiProcessor.c(
                                text,
                                max(
                                    0,
                                    offset - 16
                                ),
                                min(
                                    text.length,
                                    offset + 16
                                ),
                                Int.MAX_VALUE,
                                true,
                                androidx.emoji2.text.f_2.c_2(offset)
                            ).c
                        end
                    } else -1
                }.let { emojiStart ->
                    emojiStart.takeIf { emojiStart != -1 }
                }
            // BreakIterator.following returns BreakIterator.DONE, which is -1, when offset is the
            // last boundary, for example the end of the text, and that -1 is returned to the
            // caller. An offset past the end makes it throw IllegalArgumentException.
            return nextEmojiBoundary
                ?: BreakIterator.getCharacterInstance().let { iterator ->
                    iterator.setText(text)
                    val offset2 = iterator.following(offset)
                    offset2
                }


        }

        /**
         * Mirrors nextCharacterOffset but looks at the character just before offset: offset - 1,
         * held at 0, so offset 0 inspects index 0. It takes the start of a covering EmojiGlyphSpan
         * or the b field of the processor result. Otherwise it uses BreakIterator.preceding, which
         * returns DONE (-1) for offset 0.
         */
        public fun previousCharacterOffset(offset: Int, text: String): Int {
            val emojiCompat: androidx.emoji2.text.d_2? =
                if (androidx.emoji2.text.d_2.c()) androidx.emoji2.text.d_2.a()
                    .takeIf { it.b() == 1 } else null
            val preciousCharacterOffset: Int? = emojiCompat?.let { it.e.b!! }?.let { emojiProcessor ->
                    val adjustedOffset = max(0, offset - 1)
                    if (adjustedOffset in text.indices) {
                        var emojiStart: Int? = if ((text as CharSequence) is Spanned) {
                            val spanned = text as CharSequence as Spanned
                            spanned.getSpans(adjustedOffset, adjustedOffset + 1, EmojiGlyphSpan::class.java)
                                .takeIf { it.isNotEmpty() }
                                ?.let { spans ->
                                    val emojiSpan: EmojiGlyphSpan =
                                        spans[0]
                                    val emojiStart = spanned.getSpanStart(emojiSpan)
                                    emojiStart
                                }
                        } else null
                        val end = emojiStart
                            ?: emojiProcessor.c(
                                text,
                                max(
                                    0,
                                    adjustedOffset - 16
                                ),
                                min(
                                    text.length,
                                    adjustedOffset + 16
                                ),
                                Int.MAX_VALUE,
                                true,
                                androidx.emoji2.text.f_2.c_2(adjustedOffset)
                            ).b
                        end
                    } else -1
                }.let { end -> end.takeIf { emojiStart -> end != -1 } }

            return preciousCharacterOffset
                ?: BreakIterator.getCharacterInstance().let { iterator ->
                    iterator.setText(text)
                    val offset2 = iterator.preceding(offset)
                    offset2
                }

        }


        /**
         * The dimension is first resolved by DimenResolver.resolveDimension with the given
         * composer. That result and 4294967296L are passed to k6_2.E, whose value is returned
         * unchanged.
         */
        public fun packDimensions(dimen: Int, composer: ComposerHandle?, changed: Int): Long {
            return k6_2.E(
                DimenResolver.resolveDimension(
                    dimen,
                    composer
                ), 4294967296L
            )
        }

        /**
         * Builds an ApiStatusException only when status.A is non-null; every other status becomes
         * a plain StatusException.
         */
        public fun googleApiException(status: Status): StatusException {
            return if (status.A != null) {
                ApiStatusException(status)
            } else StatusException(status)
        }

        /**
         * Records a placeholder event for the innermost open report scope and returns the session
         * it used. It returns null when reporting is disabled, and also when the settings do not
         * include EventType.WEB_REQUEST.
         */
        public fun recordEvent(): ReportSession? {
            if (!ReportingState.current.enabled.get()) {
                return null
            }
            // prepare() runs before the stack is read. An empty stack makes lastElement throw
            // NoSuchElementException, which becomes a null scope.
            ScopeStack.prepare()
            var scope: ReportScope? = try {
                (ScopeStack.stack.get() as Vector<*>).lastElement() as ReportScope?
            } catch (_: NoSuchElementException) {
                null
            }
            // Without an open scope the root scope is used
            if (scope == null) {
                scope = ReportController.root
            }
            var sessionId: Long = 0L
            var session: ReportSession? = null
            var position: Int = 0
            var settingsProvider: SettingsProvider? = null
            if (scope != null) {
                sessionId = scope.scopeId
                settingsProvider = scope.settings
                position = scope.index
                session = scope.currentSession()
            }
            // When there is no current session, a fresh ReportSession with id 0 and new settings
            // is made. This happens even when a scope exists, and sessionId 0 then keeps the event
            // away from that scope.
            if (session == null) {
                settingsProvider =
                    SettingsProvider.create(false, ReportClock.instance.now())
                position = ReportConfig.active.sessionIndex
                session = ReportSession(0L, position, settingsProvider)
                sessionId = 0L
            }
            // If the event types exclude WEB_REQUEST, nothing is recorded and null is returned,
            // even though a session was found or created.
            if (settingsProvider!!.eventTypes.includes(EventType.WEB_REQUEST)) {
                val reportEvent = ReportEvent(
                    session.toString(), 100, EventType.PLACEHOLDER, sessionId,
                    settingsProvider, position, true
                )
                // An id of 0 sends the event to the pending queue for the current thread, except
                // with a SAAS server, where it is not stored at all. A nonzero id can only come
                // from scope, so scope is non-null on the else branch.
                if (sessionId == 0L) {
                    val server = ReportConfig.active.server
                    if (server == null || server.deployment != DeploymentType.SAAS) {
                        // Events without a scope are queued per thread
                        val pendingEvents = ReportScope.pendingEvents
                        var pendingQueue = pendingEvents.get(Thread.currentThread().id)
                        // The first event on a thread creates and registers that thread's Vector;
                        // later events on the same thread append to it.
                        if (pendingQueue == null) {
                            pendingQueue = Vector<ReportEvent>()
                            pendingEvents.put(Thread.currentThread().id, pendingQueue)
                        }
                        pendingQueue.add(reportEvent)
                    }
                } else {
                    scope!!.addEvent(reportEvent)
                }
                // The debug line is formatted only when DebugFlags.enabled is set.
                if (DebugFlags.enabled) {
                    ReportLog.debug(
                        java.lang.String.format(
                            "Added an event %s id=%d pid=%d",
                            reportEvent.message,
                            reportEvent.sessionId,
                            reportEvent.pid
                        )
                    )
                }
                return session
            }

            return null
        }

        /**
         * Uses the product price when present and otherwise the minimum of the price range. The
         * amount times quantity goes through InteropUtils.formatFloatTwoDecimals before becoming a
         * Float.
         */
        public fun toFloatSize(cartItem: CartItem): Float {
            val price = cartItem.product.price
            return InteropUtils.formatFloatTwoDecimals(
                (price ?: cartItem.product.priceRange.minimum.value).amount * cartItem.quantity
            ).toFloat()
        }

        /**
         * Rounds each coordinate to the nearest Int, then packs x into the high 32 bits and the
         * masked y into the low 32. Example: x 10.6 and y -2.4 round to 11 and -2, giving (11 shl
         * 32) or 4294967294.
         */
        public fun packSize(packed: Long): Long {
            val round = Math.round(PackedOffset.x(packed))
            val round2 = Math.round(PackedOffset.y(packed))
            return (round2.toLong() and 4294967295L) or (round.toLong() shl 32)
        }

        public fun saveFragmentResult(
            bundle: Bundle,
            fragment: Fragment,
            key: String
        ) {
            val fragmentManager = fragment.X()
            // A listener at least STARTED gets the bundle at once through a(key, bundle), and
            // nothing is stored. With no listener, or one below STARTED, the bundle goes into m
            // under key, replacing any earlier bundle for that key.
            val saveResult = saveResult@{
                val fragmentResultListener = fragmentManager.n[key]
                if (fragmentResultListener != null) {
                    val lifecycle = fragmentResultListener.s
                    val listenerState = lifecycle.b()
                    if (listenerState.isAtLeast(androidx.lifecycle.u_2.b_2.STARTED)) {
                        fragmentResultListener.a(key, bundle)
                        return@saveResult
                    }
                }
                fragmentManager.m[key] = bundle
            }
            saveResult()
            if (Log.isLoggable("FragmentManager", 2)) {
                Objects.toString(bundle)
            }
        }

        public fun setFragmentResultListener(
            fragment: Fragment,
            str: String,
            block: (String, Bundle) -> Unit
        ) {
            // The block is wrapped in a ForwardingHandler and passed to d0 together with str and
            // the fragment.
            fragment.X()
                .d0(str, fragment, ForwardingHandler(block))
        }

        /**
         * Drains source on the calling thread. QueueingObserver puts each notification into the
         * queue, and this loop hands them to subscriber one at a time, blocking in take while the
         * queue is empty. The loop ends on disposal, on the TERMINATED marker, when
         * NotificationValue.acceptFull returns true, or when the waiting thread is interrupted.
         */
        public fun blockingSubscribe(source: Source<out Any?>, subscriber: Subscriber<Any?>) {
            val queue = LinkedBlockingQueue<Any?>()
            val consumer: QueueingObserver<Any?> = QueueingObserver(queue)
            // onSubscribe runs before source.subscribe, so the subscriber holds the consumer, and
            // can dispose it, before the source is attached.
            subscriber.onSubscribe(consumer)
            source.subscribe(consumer)
            while (true) {
                if (consumer.get() === DisposableState.DISPOSED) {
                    break
                }
                // poll returns at once when an item is ready, and only an empty queue falls
                // through to the blocking take. An interrupt during take disposes the consumer and
                // reports the InterruptedException through subscriber.onError.
                val item: Any? = (queue.poll()
                    ?: try {
                        queue.take()
                    } catch (ex: InterruptedException) {
                        consumer.dispose()
                        subscriber.onError(ex)
                        break
                    })
                // Disposal is checked again after waking, because it can happen while take was
                // blocked; an item taken after disposal is then not delivered.
                if (consumer.get() === DisposableState.DISPOSED || item === QueueingObserver.TERMINATED) {
                    break
                } else if (NotificationValue.acceptFull(item, subscriber)) {
                    break
                }
            }
        }

        fun subscribeWithCallbacks(
            source: Source<out Any?>,
            onNext: ValueConsumer<Any?>,
            onError: ValueConsumer<Throwable>,
            onComplete: ThrowingRunnable
        ) {
            // The checks run before anything is subscribed, so a null callback fails with a
            // message naming it.
            Objects.requireNonNull(onNext, "onNext is null")
            Objects.requireNonNull(onError, "onError is null")
            Objects.requireNonNull(onComplete, "onComplete is null")
            blockingSubscribe(source, CallbackObserver<Any?>(onNext, onError, onComplete))
        }

        public fun throwIllegalArgument(message: String?) {
            throw IllegalArgumentException(message)
        }

        public fun throwIllegalState(message: String?) {
            throw IllegalStateException(message)
        }

        public fun throwIllegalStateError(message: String?) {
            throw IllegalStateException(message)
        }

        /**
         * Any code not listed, such as 1000, yields null, so callers must handle an unknown
         * reason.
         */
        public fun errorFromCode(code: Int): SessionCloseReason? {
            return when (code) {
                1006 -> SessionCloseReason.GENERIC_ERROR
                4400 -> SessionCloseReason.CLIENT_ERROR
                4900 -> SessionCloseReason.ORG_ID_MISMATCH
                4901 -> SessionCloseReason.CONNECTION_LIMIT
                4902 -> SessionCloseReason.EVENT_LIMIT
                4903 -> SessionCloseReason.SESSION_DELETED
                else -> null
            }
        }

        @Throws(IOException::class)
        fun writePublicHash(
            writer: JsonOutput,
            customScalarAdapters: ScalarAdapters,
            value: DeletePaymentTokenMutation
        ) {
            // The name is written first so that the value the string adapter writes next belongs
            // to the public_hash field.
            writer.name("public_hash")
            AdapterRegistry.stringAdapter.write(writer, customScalarAdapters, value.publicHash)
        }

        public fun lenientFormat(
            template: String,
            vararg args: Any?
        ): String {
            @Suppress("UNCHECKED_CAST")
            val args = args as Array<Any?>
            // First pass: each argument in the array is replaced by its string form, a null by
            // "null". An argument whose toString throws an Exception is logged as a WARNING and
            // replaced by text of the form <ClassName@hexHash threw ExceptionClass>, so it does
            // not make the call fail.
            var index = 0
            while (index < args.size) {
                val arg = args[index]
                args[index] = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        val objectToString =
                            arg.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings").logp(
                            Level.WARNING,
                            "com.google.common.base.Strings",
                            "lenientToString",
                            "Exception during lenientFormat for $objectToString",
                            e
                        )
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
                index++
            }

            // The capacity allows 16 characters per argument on top of the template length.
            val builder = StringBuilder(template.length + 16 * args.size)
            var templateStart = 0
            var i = 0
            // Second pass: each literal "%s" is filled in order, and other specifiers such as "%d"
            // are copied unchanged. Example: lenientFormat("a %s b %s", 1) gives "a 1 b %s",
            // because the second placeholder has no argument left.
            while (i < args.size) {
                val placeholderStart: Int = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(args[i++])
                templateStart = placeholderStart + 2
            }
            builder.append(template, templateStart, template.length)

            // if we run out of placeholders, append the extra args in square braces
            if (i < args.size) {
                // Example: lenientFormat("x=%s", 1, 2) fills the only placeholder with 1 and then
                // appends " [2]", giving "x=1 [2]".
                builder.append(" [")
                builder.append(args[i++])
                while (i < args.size) {
                    builder.append(", ")
                    builder.append(args[i++])
                }
                builder.append(']')
            }

            return builder.toString()
        }

        /**
         * The identity check comes first, so two nulls are equal. A null a with a non-null b gives
         * false; otherwise a == b decides.
         */
        public fun safeEquals(a: Any?, b: Any?): Boolean {
            if (a === b) {
                return true
            }
            return if (a == null) {
                false
            } else a == b
        }
    }
}

/*
 * Mixes standalone helpers with a phone-number formatter used through CardFormatter. The formatter
 * strips the input to digits, trims it to at most ten and inserts dashes, and mapPhoneInput wraps
 * that text with an offset mapping for an input field. The companion functions work independently.
 * They format amounts, counts and SQL placeholder lists, write a cart query's GraphQL variables
 * and check a layout for required views. They also run a suspending block under a timeout, then
 * either resolve its result immediately or report it as suspended.
 */
package app.ui4

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.cardmask.CardFormatter
import app.cardmask.SpacedOffsetMapping
import app.cart.mutation.CartQuantityQuery
import app.supply.AnnotatedString
import com.eldenex.android.R
import coroutinecore.CompletedExceptionally
import coroutinecore.DelayLookup
import coroutinecore.EmptyState
import coroutinecore.JobCancellationException
import coroutinecore.ScopeCoroutine
import coroutinecore.SubscriptionDisposer
import graphql.Adapters
import graphql.CustomScalarAdapters
import graphql.ResponseAdapter
import java.io.IOException
import java.text.DecimalFormat
import jobs.CoroutineScopes
import json.JsonWriter
import texttransform.RxActionsBinding
import views.ViewLookup
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class CurrencyFormatter : CardFormatter, ResponseAdapter {

    companion object {
        fun formatCurrency(amount: Double): String {
            // String.format uses the default locale, so 3.5 becomes "$3.50" and the decimal
            // separator can vary by locale.
            return "$" + String.format("%.2f", amount)
        }

        fun appendPlaceholders(builder: StringBuilder, numPlaceholders: Int) {
            // A comma follows every placeholder except the last, so 3 gives "?,?,?" and 0 appends
            // nothing.
            for (i in 0 until numPlaceholders) {
                builder.append("?")
                if (i < numPlaceholders - 1) {
                    builder.append(",")
                }
            }
        }
        // Arms the timeout for the coroutine, then runs the block undispatched and
        // ignores a timeout raised by this coroutine itself.
        fun <T> executeSuspend(coroutine: ScopeCoroutine<T>, block: suspend ScopeCoroutine<T>.() -> T): Any? {
            val handle = DelayLookup.delayOf(coroutine.continuation.context)
                .invokeOnTimeout(coroutine.timeMillis, coroutine, coroutine.context)
            CoroutineScopes.invokeOnCompletion(coroutine, false, SubscriptionDisposer(handle), 3)

            var result: Any? = try {
                block.startCoroutineUninterceptedOrReturn(coroutine, coroutine)
            } catch (e: Throwable) {
                CompletedExceptionally(e, false)
            }
            var outcome: Any? = COROUTINE_SUSPENDED
            // COROUTINE_SUSPENDED means the block suspended, so that marker is returned as-is and
            // completion happens later.
            if (result !== outcome) {
                val state = coroutine.makeCompletingOnce(result)
                // EMPTY leaves outcome as COROUTINE_SUSPENDED, so the caller treats the coroutine
                // as still running.
                if (state !== EmptyState.EMPTY) {
                    if (state is CompletedExceptionally) {
                        val cause = state.cause
                        // Any failure except a cancellation raised by this same coroutine is
                        // rethrown. For that self-raised cancellation, an exceptional block result
                        // is still thrown, and otherwise the block's raw result is returned.
                        if (cause !is JobCancellationException || cause.coroutine !== coroutine) {
                            throw cause
                        }
                        if (result is CompletedExceptionally) {
                            throw result.cause
                        }
                    } else {
                        result = EmptyState.unbox(state)
                    }
                    outcome = result
                }
            }

            return outcome
        }
        @Throws(IOException::class)
        fun writeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartQuantityQuery) {
            writer.name("cart_id")
            // Only the cart_id field is written, using the plain string adapter.
            Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.cartId)
        }
        fun formatCount(count: Int):String { // like this 1,234,567
            // Digits are grouped in threes with the locale's grouping separator, so 1234567
            // becomes "1,234,567".
            val formatter = DecimalFormat("#,###,###")
            return formatter.format(count)
        }
        fun bind(view: View): CurrencyFormatter {
            // missingId always holds the ID being checked, so the first absent view is the one
            // named in the exception.
            var missingId = R.id.rite_aid_logo
            if (ViewLookup.findChildViewById<ImageView>(view, R.id.rite_aid_logo) != null) {
                val fragmentRoot: RelativeLayout = view as RelativeLayout
                missingId = R.id.toRideAidAccount
                if (ViewLookup.findChildViewById<TextView>(view, R.id.toRideAidAccount) != null) {
                    missingId = R.id.tvTitleSignup
                    if (ViewLookup.findChildViewById<TextView>(view, R.id.tvTitleSignup) != null) {
                        return CurrencyFormatter()
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    override fun formatPhoneNumber(text: String): String {
        val digitsOnly = text.filter { it.isDigit() }
        // Longer inputs keep ten digits. For example, "15551234567" drops its leading 1 and keeps
        // "5551234567", while "99912345678" keeps its first ten digits.
        val trimmed = if (digitsOnly.length > 10) {
            if (digitsOnly[0] == '1') {
                digitsOnly.slice(1..(if (digitsOnly.length - 1 <= 10) digitsOnly.length - 1 else 10))
            } else {
                digitsOnly.slice(0..9)
            }
        } else {
            digitsOnly
        }
        // Dashes follow indexes 2 and 5 only, so "5551234567" becomes "555-123-4567". A
        // three-digit input such as "555" gets a trailing dash, giving "555-".
        return trimmed.foldIndexed("") { index, acc, c ->
            acc + c + (if (index % 3 == 2 && index <= 6) "-" else "")
        }
    }

    override fun mapPhoneInput(text: AnnotatedString): RxActionsBinding {
        val formattedText = formatPhoneNumber(text.text)
        // The mapping receives the formatted text and whether the raw input already contained a
        // dash.
        return RxActionsBinding(AnnotatedString(formattedText), SpacedOffsetMapping(
            formattedText,
            text.text.contains('-')
        )
        )
    }

}

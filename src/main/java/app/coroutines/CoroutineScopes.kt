/*
 * Gathers unrelated helpers: coroutine Job and context checks, flow scoping through
 * FlowScopeCoroutine, reflective serializer lookup, prescription conversion, review-input JSON
 * writing, pointer geometry, and small date, string and number formatters. Prescription data goes
 * from Script through toElviVioRecord to ElviVioRecord, then through toTElviVio to TElviVio. The
 * functions hold no state of their own. DefaultCacheHost reads the SdkCore and
 * ActivityLifecycleTracker singletons, and getViewModelScope stores its scope in the lifecycle's
 * reference so that later calls reuse it.
 */
package app.coroutines

import android.app.Activity
import android.app.Application
import android.os.Build
import android.util.Log
import android.view.inputmethod.ExtractedText
import androidx.compose.animation.core.AnimationVector
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.LifecycleOwner
import app.adapter.OptionValueInputAdapter
import app.cache.CacheHost
import app.cart.mutation.CreateProductReviewMutation
import app.lifecycle.ActivityLifecycleTracker
import app.pharmacy.Compound
import app.pharmacy.Drug
import app.pharmacy.Immunization
import app.pharmacy.Medication
import app.pharmacy.NonRaStock
import app.pharmacy.ElviVioRecord
import app.pharmacy2.ScriptStatus
import app.prescriptions.Script
import app.producer.ProducedValue
import app.sdk.Logger
import app.sdk.SdkCore
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.eldenex.entity.rx.TElviVio
import java.io.FileInputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.createCoroutine
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.enums.EnumEntries
import kotlin.enums.EnumEntriesList
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCompletionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.intrinsics.startUndispatchedOrReturn
import kotlinx.serialization.KSerializer
import org.json.JSONArray
import org.json.JSONObject
import pharmacy.rx.PrescriptionStatus
import pharmacy.rx.RxItemType

/**
 * Answers every CacheHost query from global singletons. A URI has permission only if the SDK uri
 * cache contains it, and files are opened from the SDK file cache, giving null when no entry
 * matches.
 */
class DefaultCacheHost: CacheHost {
	override fun hasPermission(uri: String): Boolean = SdkCore.Holder.instance.uriCache.contains(uri)
	override val activity: Activity?
		get() = ActivityLifecycleTracker.instance.currentActivity()

	/**
	 * Null when the tracker has no application reference or its get() returns null.
	 */
	val application: Application?
		get() = ActivityLifecycleTracker.applicationReference?.get() as Application?

	override fun openFile(cacheName: String, mode: String?): FileInputStream? =
		SdkCore.Holder.instance.fileCache.find(cacheName, mode)?.inputStream()

}





/**
 * Yields 11 strings, because 0..10 is inclusive. For current year Y the list is Y, Y+1 … Y+10, in
 * that order.
 */
fun listYears(): ArrayList<String> {

	val years = ArrayList<String>()

	val calendar = Calendar.getInstance()
	for (y in 0..10) {
		years.add("${calendar.get(Calendar.YEAR)}")
		calendar.add(Calendar.YEAR, 1)
	}
	return years
}


/**
 * For a JobSupport the handler is registered directly through the internal path. For any other Job
 * it is passed as a function reference to the public invokeOnCompletion. invokeImmediately
 * defaults to true.
 */
internal fun Job.invokeOnJobCompletion(
	onCancelling: Boolean = false,
	invokeImmediately: Boolean = true,
	handler: InternalCompletionHandler
): DisposableHandle {

	return if(this is JobSupport) {
		invokeOnCompletionInternal(onCancelling, invokeImmediately, handler)
	} else {
		invokeOnCompletion(onCancelling, invokeImmediately, handler::invoke)
	}
}

/**
 * Calls a declared method named serializer on the object's own class by reflection. Returns null
 * when no such method exists or its result is not a KSerializer.
 */
internal fun findSerializer(
	o: Any,
	vararg typeArgsSerializers: KSerializer<*>
): KSerializer<*>? {


	return try {

		// The signature takes one KSerializer parameter per supplied serializer, so passing two
		// looks up serializer(KSerializer, KSerializer).
		val method = o::class.java.getDeclaredMethod(
			"serializer",
			*(Array(typeArgsSerializers.size) {
				KSerializer::class.java
			})
		)

		method.invoke(o, *typeArgsSerializers) as? KSerializer<*>


	} catch(e: NoSuchMethodException) {
		null
	} catch(e: InvocationTargetException) {
		// Rethrows a new InvocationTargetException around the underlying cause, using the cause's
		// message or else the original's. Without a cause, the original exception is rethrown.
		e.cause?.also {
			throw InvocationTargetException(it, it.message ?: e.message)
		} ?: throw e
	}

}

/**
 * A context without a Job counts as active.
 */
internal inline val CoroutineContext.isActive: Boolean
	get() = this[Job]?.isActive ?: true

/**
 * The coroutine is created but not started. The ProducedValue is both its receiver and its
 * completion, and it keeps the start continuation in nextStep, so nothing runs until nextStep is
 * resumed.
 */
fun createProducer(block: suspend ProducedValue<Any>.() -> Unit): ProducedValue<Any> =
	ProducedValue<Any>().also {
		it.nextStep = block.createCoroutine(it, it)
	}



/**
 * True only when Build.ID is non-null and the tag Paging is loggable at the given level.
 */
inline fun isPagingLogEnabled(level: Int): Boolean {
	return Build.ID != null && Log.isLoggable("Paging", level)
}

fun checkPagingLogLevel(
	message: String,
	level: Int
) {
	// Any level other than VERBOSE or DEBUG throws IllegalArgumentException.
	require(level == Log.VERBOSE || level == Log.DEBUG) {
		"debug level $level is requested but Paging only supports " +
			"default logging for level ${Log.VERBOSE} (VERBOSE) or " +
			"level ${Log.DEBUG} (DEBUG)"
	}
}

/**
 * The receiver must be as long as other or exactly one longer. Otherwise it throws. Example: "abc"
 * with "12" gives "a1b2c".
 */
fun String.interleaveWith(other: String): String {

	val diff = length - other.length

	if(diff < 0 || diff > 1) {
		throw IllegalArgumentException("Invalid input received")
	}

	return StringBuilder(length + other.length).run {
		for(i in this@interleaveWith.indices) {
			append(this@interleaveWith[i])
			if(other.length > i) {
				append(other[i])
			}
		}
		toString()
	}
}

/**
 * Copies every scalar field unchanged and rebuilds the nested status and medication as pharmacy
 * types. A null nested part stays null.
 */
fun Script.toElviVioRecord(): ElviVioRecord {

	val location = location
	val rxNumber = rxNumber
	val dateOfService = dateOfService
	val quantityAuthorized = quantityAuthorized
	val quantityDispensed = quantityDispensed
	val owedQuantity = owedQuantity
	val daysSupply = daysSupply
	val numberOfRefillsAuthorized = numberOfRefillsAuthorized
	val refillNumber = refillNumber
	val refillRemaining = refillRemaining
	val refillUntilDate = refillUntilDate
	val dateAuthorized = dateAuthorized
	val medicationType = medicationType
	val expirationDate = expirationDate
	val directions = directions
	val patientPayAmount = patientPayAmount
	val recentRefill = recentRefill
	val fullPrescriptionNumber = fullPrescriptionNumber


	val status = status?.let {
		ScriptStatus(
			courtesyRefillScriptStatus = it.courtesyRefillScriptStatus,
			location = it.location,
			scriptStatus = it.scriptStatus
		)
	}


	// NonRaStock, Drug and Immunization each copy ndc, labelName and gcnSequenceNumber. Compound
	// copies compoundName and labelName.
	val medication = medication?.let {
		Medication(
			nonRaStock = it.nonRaStock?.let {
				NonRaStock(
					ndc = it.ndc,
					labelName = it.labelName,
					gcnSequenceNumber = it.gcnSequenceNumber
				)
			},
			drug = it.drug?.let {
				Drug(
					ndc = it.ndc,
					labelName = it.labelName,
					gcnSequenceNumber = it.gcnSequenceNumber
				)
			},
			immunization = it.immunization?.let {
				Immunization(
					ndc = it.ndc,
					labelName = it.labelName,
					gcnSequenceNumber = it.gcnSequenceNumber
				)
			},
			compound = it.compound?.let {
				Compound(
					compoundName = it.compoundName,
					labelName = it.labelName
				)
			}
		)
	}

	return ElviVioRecord(
		location = location,
		rxNumber = rxNumber,
		dateOfService = dateOfService,
		quantityAuthorized = quantityAuthorized,
		quantityDispensed = quantityDispensed,
		owedQuantity = owedQuantity,
		daysSupply = daysSupply,
		numberOfRefillsAuthorized = numberOfRefillsAuthorized,
		refillNumber = refillNumber,
		refillRemaining = refillRemaining,
		refillUntilDate = refillUntilDate,
		dateAuthorized = dateAuthorized,
		medicationType = medicationType,
		expirationDate = expirationDate,
		directions = directions,
		patientPayAmount = patientPayAmount,
		recentRefill = recentRefill,
		fullPrescriptionNumber = fullPrescriptionNumber,
		status = status,
		medication = medication
	)
}

/**
 * All status and type comparisons ignore case. With a null status or type, the nullable equals
 * returns false, so flags fall to "N", an empty string, or false.
 */
fun ElviVioRecord.toTElviVio(): TElviVio =
	TElviVio().also {

		it.readyForPickup = if(
			status?.scriptStatus.equals(
				PrescriptionStatus.YOUR_PRESCRIPTION_IS_READY.status,
				true
			)
		) "Y" else "N"

		it.dateOfService = dateOfService

		// A null location or rxNumber becomes 0.
		it.location = location?.toLong() ?: 0L

		// Both courtesy fields are set from the same Enrolled check, and they become an empty
		// string rather than "N" when it fails.
		it.automatedCourtseyEnroll = if(
			status?.courtesyRefillScriptStatus.equals(
				"Enrolled",
				true
			)
		) "Y" else ""

		it.webServiceRefiilableIndicator = if(
			status?.scriptStatus.equals(
				PrescriptionStatus.READY_FOR_REFILL.status,
				true
			) || status?.scriptStatus.equals(
				PrescriptionStatus.REFILLABLE.status,
				true
			)
		) "Y" else "N"


		it.automatedCourtseyEligible = if(
			status?.courtesyRefillScriptStatus.equals(
				"Enrolled",
				true
			)
		) "Y" else ""

		// True only when the type is drug or compound and the status is ready-for-refill or
		// refillable.
		it.refillableInd =
			(
				medicationType.equals(
					RxItemType.DRUG.type,
					true
				) || medicationType.equals(
					RxItemType.COMPOUND.type,
					true
				)
				) &&
				(status?.scriptStatus.equals(
					PrescriptionStatus.READY_FOR_REFILL.status,
					true
				)
					|| status?.scriptStatus.equals(
					PrescriptionStatus.REFILLABLE.status,
					true
				)
					)

		it.currentHistoryIndicator = null

		it.rxNumber = rxNumber?.toLong() ?: 0L

		it.readyToRefill = if(
			status?.scriptStatus.equals(
				PrescriptionStatus.READY_FOR_REFILL.status,
				true
			)
		) "Y" else "N"

		// Matching uses lowercase on both sides. A null or unknown type falls to else and uses the
		// compound name.
		it.medicineName = when(medicationType?.lowercase()) {
			RxItemType.DRUG.type.lowercase() -> {
				medication?.drug?.labelName
			}

			RxItemType.IMMUNIZATION.type.lowercase() -> {
				medication?.immunization?.labelName
			}

			RxItemType.NON_RA_STOCK.type.lowercase() -> {
				medication?.nonRaStock?.labelName
			}

			else -> {
				medication?.compound?.compoundName
			}
		}

		// A null refillRemaining gives 0.0.
		it.quantityRemaining = refillRemaining?.toDouble() ?: 0.0
	}


/**
 * Both helpers return Nothing, so callers can use them in expressions such as ?:
 * throwIllegal("…").
 */
fun throwIllegal(message: String): Nothing {
	throw IllegalArgumentException(message)
}

fun checkState(message: String): Nothing {
	throw IllegalStateException(message)
}

/**
 * Writes only name/value pairs in the order sku, nickname, summary, text, ratings. The caller must
 * already have opened the JSON object and must close it.
 */
@Throws(IOException::class)
fun writeReviewInput(
	writer: JsonWriter,
	customScalarAdapters: CustomScalarAdapters,
	value: CreateProductReviewMutation,
) {

	with(writer) {
		name("sku")
		StringAdapter.toJson(writer, customScalarAdapters, value.sku)
		name("nickname")
		StringAdapter.toJson(writer, customScalarAdapters, value.nickname)
		name("summary")
		StringAdapter.toJson(writer, customScalarAdapters, value.summary)
		name("text")
		StringAdapter.toJson(writer, customScalarAdapters, value.text)
		name("ratings")
		// Ratings may be null or a list, and each element is written as an object through
		// OptionValueInputAdapter.
		OptionValueInputAdapter.obj(false).list().nullable().toJson(writer, customScalarAdapters,
			value.ratings)
	}


}

// Reads the bits as an unsigned 64-bit value.
fun unpackDouble(bits: Long): Double {
	// ushr moves the sign bit in as a plain bit, so negative longs come out at 2^63 or more.
	// Example: 4097 splits into high 2 and low 1, and 2·2048+1 gives 4097.
	val high = (bits ushr 11).toDouble()
	val low = (bits and 0x7ffL).toDouble()
	return high * 2048 + low
}

// Names of the location request priority values.
val Int.priorityName: String get() {
	// Any value other than these four throws IllegalArgumentException with no message.
	return when(this) {
		100 -> "HIGH_ACCURACY"

		104 -> "LOW_POWER"

		105 -> "PASSIVE"

		102 -> "BALANCED_POWER_ACCURACY"

		else -> throw IllegalArgumentException()
	}
}

/**
 * Both jobs have no parent. In the supervisor job, a failing child does not cancel its siblings.
 */
internal fun newJob(): CompletableJob = Job(null)

internal fun newSupervisorJob(): CompletableJob = SupervisorJob(null)

/**
 * Converts this [TextFieldValue] into [ExtractedText].
 */
internal fun TextFieldValue.toExtractedText() =
	ExtractedText().also {
		val text = text
		it.text = text
		it.startOffset = 0
		it.partialEndOffset = text.length
		// A partialStartOffset of -1 marks this as the full text, not a partial change. min and
		// max order the selection even when it was made backwards.
		it.partialStartOffset = -1
		it.selectionStart = selection.min
		it.selectionEnd = selection.max
		// Text without a newline is flagged single-line.
		it.flags = if(!this.text.contains('\n')) ExtractedText.FLAG_SINGLE_LINE else 0
	}

/**
 * Returns degrees from the negated atan2(x, y). Example: (0,1) gives 0, (1,0) gives -90, and the
 * zero offset gives 0.
 */
internal fun Offset.angleOf(): Float = when {
	x != 0f ||
		y != 0f ->
		-atan2(x, y) * 180f / PI.toFloat()

	else -> 0f
}

/**
 * Expects an ascending array. A miss returns -(insertion point + 1). Example: [1,3,5] with target
 * 4 ends with low 2 and returns -3.
 */
internal fun IntArray.binarySearchIndex(target: Int): Int {
	var low = 0
	var high = size - 1

	while(low <= high) {
		val mid = (low + high) ushr 1
		val midValue = this[mid]

		when {
			target > midValue -> low = mid + 1

			target < midValue -> high = mid - 1

			else -> return mid
		}
	}
	return -(low + 1)
}

/**
 * Counts only pointers pressed both now and before. It returns their mean position, not the raw
 * sum, or Unspecified when there are none.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun PointerEvent.sumValidOffsets(useCurrent: Boolean): Offset {
	var sum = Offset.Zero
	var validPointers = 0

	changes.forEach {
		if(it.pressed && it.previousPressed) {
			val question = when {
				useCurrent -> it.position
				else -> it.previousPosition
			}
			sum += question
			validPointers++
		}
	}

	return if(validPointers == 0) Offset.Unspecified else sum / validPointers.toFloat()
}

/**
 * Mean distance of the valid pointers from their centroid. The early return guarantees at least
 * one valid pointer, so the division is by a count of one or more. Example: (0,0) and (4,0) give
 * centroid (2,0) and 2.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun PointerEvent.averageValidOffset(useCurrent: Boolean): Float {
	val centroid = sumValidOffsets(useCurrent)
	if(centroid == Offset.Unspecified) return 0f

	var sum = 0f
	var validPointers = 0
	this.changes.forEach {
		if(it.pressed && it.previousPressed) {
			val position = when {
				useCurrent -> it.position
				else -> it.previousPosition
			}
			sum += (position - centroid).getDistance()
			validPointers++
		}
	}
	return sum / validPointers
}

/**
 * Does nothing when the context has no Job.
 */
fun CoroutineContext.cancel(cause: CancellationException?) {
	this[Job]?.cancel(cause)
}

/**
 * Cancels first, then suspends until the job has fully completed.
 */
internal suspend fun Job.joinJob() {
	cancel(null)
	join()
}

internal fun checkNonNullProvided(r: Any?) {
	if(r == null) {
		throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
	}
}

/**
 * 0 or a negative value throws IllegalArgumentException.
 */
internal fun checkParallelism(parallelism: Int) {
	require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
}

/**
 * Runs the block in a FlowScopeCoroutine started undispatched in the caller's own continuation. It
 * returns at once if nothing suspends, and otherwise suspends the caller.
 */
internal suspend fun <R, T> runScoped(
	arrayFactory: () -> Array<T?>?,
	transform: suspend FlowCollector<R>.(Array<T>) -> Unit,
	collector: FlowCollector<R>,
	vararg flows: Flow<T>,
) {
	val rs = RunScopedBlock(null, arrayFactory, transform, collector, flows)
	return suspendCoroutineUninterceptedOrReturn { uCont ->
		val coroutine = FlowScopeCoroutine(uCont, uCont.context)
		coroutine.startUndispatchedOrReturn(coroutine, rs)
	}
}

/**
 * Uses TimeUnit.convert, which truncates and saturates at the Long limits. Example: 1500
 * milliseconds to seconds gives 1.
 */
fun Long.convertTime(sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
	targetUnit.toTimeUnit().convert(this, sourceUnit.toTimeUnit())

/**
 * Nested objects are converted recursively. Arrays are logged and left out. A key whose read
 * throws is logged and skipped, so the map may hold fewer keys than the object.
 */
fun JSONObject.jsonToMap(): HashMap<String, Any?> {
	val map: HashMap<String, Any?> = HashMap()
	val keys = keys()
	while(keys.hasNext()) {
		val key = keys.next()
		try {
			val value = get(key)
			when(value) {
				is JSONObject -> {
					map[key] = value.jsonToMap()
				}

				is JSONArray -> {
					Logger.log("Profile Data doesn't support Array value.")
				}

				else -> {
					// JSON nulls arrive as JSONObject.NULL and are stored as that object.
					map[key] = value
				}
			}
		} catch(e: Exception) {
			Logger.log("The value of [%s] is not supported: %s", key, e)
		}
	}
	return map
}

/**
 * newVector gives a vector of the same size, and each component is copied by index.
 */
internal fun AnimationVector.copyVector(): AnimationVector {
	val v = newVector()
	repeat(v.size) {
		v[it] = get(it)
	}
	return v
}

/**
 * Throws the Job's cancellation exception once it is cancelled or complete. With no Job, it
 * returns normally.
 */
fun CoroutineContext.ensureActive() {
	val job = this[Job]
	if(job != null && !job.isActive) {
		throw job.getCancellationException()
	}
}

fun <E: Enum<E>> enumEntries(entries: Array<E>): EnumEntries<E> = EnumEntriesList(entries)

/**
 * Throws IllegalStateException when the context holds no Job.
 */
val CoroutineContext.job: Job
	get() = this[Job] ?: throw IllegalStateException("Current context doesn't contain Job in it: $this")

/**
 * Loops until a scope is found or installed. If another thread wins the compareAndSet, the loop
 * rereads its scope instead. Only the winner calls register.
 */
fun LifecycleOwner.getViewModelScope(): LifecycleCoroutineScopeImpl {
	val lifecycle = lifecycle
	while(true) {
		val scopeRef = lifecycle.internalScopeRef
		val scope = scopeRef.get() as LifecycleCoroutineScopeImpl?
		if(scope != null) {
			return scope
		}

		val newScope =
			LifecycleCoroutineScopeImpl(lifecycle, newSupervisorJob() + Dispatchers.Main.immediate)
		if(scopeRef.compareAndSet(null, newScope)) {
			newScope.register()
			return newScope
		}
	}
}

/**
 * Zero-pads the month number to two digits, so index 0 gives "01 - Jan" and index 9 gives "10 -
 * Oct" in an English locale.
 */
internal fun getShortMonthLabels(): ArrayList<String> =

	DateFormatSymbols().shortMonths.mapIndexedTo(ArrayList()) { index, month ->
		"${index + 1}".let {
			(if(index + 1 < 10) "0$it" else it).let {
				"$it - $month"
			}
		}
	}

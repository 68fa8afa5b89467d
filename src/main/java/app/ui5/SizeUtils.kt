/*
 * Static helpers are reached through the companion with @JvmStatic, and they share no state except
 * the mutable cameraUpdateFactory slot that newLatLngZoom reads. One family packs two 32-bit
 * values into a Long, with the first value in the high half, and tests or unpacks those halves.
 * Another reads and writes five-int group records in an IntArray, and searchAnchor with
 * anchorLocation finds anchors by position. The rest build deep-link URIs from string resources
 * plus a Bundle query, deep-copy JSON trees recursively, search a set's parallel hash and key
 * arrays, fill address forms, and short-circuit reactive sources that hold one scalar value.
 */
package app.ui5

import app.adapter.CouponInputAdapter
import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.view.View
import androidx.fragment.app.Fragment
import app.core3.b3_2
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.h9_2
import com.google.android.gms.internal.measurement.k6_2
import com.google.android.gms.maps.model.LatLng
import com.eldenex.android.R
import app.ui2.AddressForm
import app.model.address.Address
import app.cart.mutation.ApplyCouponToCartMutation
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.interop.u6_2
import y1.t3_2
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.net.URLEncoder
import java.util.Objects

open class SizeUtils : h9_2<Any?>, ja.b_2<Any?> {
    companion object {
        /**
         * This field must be assigned before newLatLngZoom runs, because that method reads it on
         * every call and fails while it is null. As a plain static field it is shared by every
         * caller.
         */
        @JvmField
        var cameraUpdateFactory: cg.a_2? = null

        /**
         * Type 1 yields qh.d_2. Type 0 and every other value fall back to a new qh.k_2, so an
         * unknown type never throws.
         */
        @JvmStatic
        fun createCornerTreatment(type: Int): b3_2 {
            if (type != 0) {
                if (type != 1) {
                    return qh.k_2()
                }
                return qh.d_2()
            }
            return qh.k_2()
        }

        /**
         * Copies key by key into a new object, sending each value through deepCopyJsonValue so
         * that nested objects and arrays are copied too. Changing the copy's nested containers
         * leaves the source untouched.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun deepCopyJsonObject(source: JSONObject): JSONObject {
            val copy = JSONObject()
            val keys = source.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val value = source.get(key)
                copy.put(key, deepCopyJsonValue(value))
            }
            return copy
        }

        /**
         * The seven k6_2.w results are passed by position, so their order must match the
         * theme.Dims constructor parameters.
         */
        @JvmStatic
        fun createDefaultSpec(): theme.Dims {
            return theme.Dims(k6_2.w(32), k6_2.w(14), k6_2.w(17), k6_2.w(14), k6_2.w(12), k6_2.w(15), k6_2.w(17))
        }

        /**
         * The call does nothing when the cache directory is null or when uf.r_2.D accepts the
         * name. Any exception from the lookup or the deletion is caught and only logged with the
         * name, so callers never see a failure.
         */
        @JvmStatic
        fun deleteCachedDatabase(name: String?) {
            try {
                val cacheDir = b9.a0_2.a_2.a.a.b()
                if (cacheDir != null && !uf.r_2.D(name)) {
                    SQLiteDatabase.deleteDatabase(File(cacheDir, name))
                }
            } catch (e: Exception) {
                b9.n_2.a("Failed to delete (%s) in cache folder.", name)
            }
        }

        /**
         * Returns null when the event carries no data map, as in getTriggeredConsequence.
         * Otherwise it returns the map that r9.b_2.o finds under "detail" inside the
         * "triggeredconsequence" map, with null as the default.
         */
        @JvmStatic
        fun getConsequenceDetail(event: com.adobe.marketing.mobile.c0_2): Map<String, Any?>? {
            return r9.b_2.o(Any::class.java, getTriggeredConsequence(event), "detail", null)
        }

        @JvmStatic
        fun charEquals(first: Char, second: Char, ignoreCase: Boolean): Boolean {
            if (first == second) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            // Comparing the uppercase forms first, then the lowercase of those uppercase forms,
            // also matches letters whose uppercase variants differ but fold to the same lowercase
            // character. Without ignoreCase, only exact equality counts.
            val upperFirst = Character.toUpperCase(first)
            val upperSecond = Character.toUpperCase(second)
            return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
        }

        /** Returns the packed center offset of a packed size; the size must be specified. */
        @JvmStatic
        fun center(size: Long): Long {
            // A size exactly equal to the constant that isUnspecified tests against is rejected:
            // b00.t_2.r() runs and a NullPointerException is thrown. No sign mask is applied here,
            // so only that exact bit pattern fails.
            if (size == 9205357640488583168L) {
                b00.t_2.r()
                throw NullPointerException()
            }
            // Each half is read back as a float from its raw bits, halved, and repacked in the
            // same layout. For example, a 100f by 40f size gives the offset (50f, 20f).
            return packOffset(
                Float.fromBits((size shr 32).toInt()) / 2.0f,
                Float.fromBits((size and 0xffffffffL).toInt()) / 2.0f
            )
        }

        /**
         * fragment.H0() supplies the Context from which destination, a string resource id, is
         * read.
         */
        @JvmStatic
        fun deepLinkUri(destination: Int, fragment: Fragment): Uri {
            return deepLinkUriFromResource(fragment.H0(), destination, null)
        }

        @JvmStatic
        fun deepLinkUriForPath(context: Context, path: String): Uri {
            val scheme = context.getString(R.string.dl_scheme)
            // When uz.p_2.j0 accepts the path with the scheme string, the path is used unchanged;
            // otherwise the dl_scheme and dl_host strings are put in front of it.
            // toQueryString(null) returns "", so no query is added in either case.
            return if (uz.p_2.j0(path, scheme, false)) {
                Uri.parse(path + toQueryString(null))
            } else {
                Uri.parse(
                    context.getString(R.string.dl_scheme) + context.getString(R.string.dl_host) + path +
                        toQueryString(null)
                )
            }
        }

        @JvmStatic
        fun deepLinkUriWithArgs(fragment: Fragment, destination: Int, args: Bundle?): Uri {
            return deepLinkUriFromResource(fragment.H0(), destination, args)
        }

        /**
         * Every field goes through u6_2.t with the same t3_2.a policy. Nullable values (company,
         * city, phone) become empty strings first, so the form never receives a null.
         */
        @JvmStatic
        fun toAddressForm(address: Address): AddressForm {
            val policy = t3_2.a
            val firstName = u6_2.t(address.firstName, policy)
            val lastName = u6_2.t(address.lastName, policy)
            val company = address.companyName
            val companyName = u6_2.t(company ?: "", policy)
            val lines = address.addressLines
            // The first line is read only when c2.l_2.k(lines) is at least 0, and the second only
            // when it is at least 1. Otherwise each becomes an empty string, so the list is never
            // indexed past its end.
            val firstLine = u6_2.t(if (c2.l_2.k(lines) >= 0) lines[0] else "", policy)
            val otherLines = address.addressLines
            val secondLine = u6_2.t(if (1 <= c2.l_2.k(otherLines)) otherLines[1] else "", policy)
            val cityValue = address.city
            val city = u6_2.t(cityValue ?: "", policy)
            val country = u6_2.t(address.country, policy)
            val locationFirst = u6_2.t(address.location.a, policy)
            val locationSecond = u6_2.t(address.location.b, policy)
            val locationThird = u6_2.t(address.location.c, policy)
            val phone = address.phoneNumber
            val phoneNumber = u6_2.t(phone ?: "", policy)
            // Arguments are positional: first name, last name, company, two address lines, city,
            // country, the three location parts, then phone. Reordering them would swap form
            // fields.
            return AddressForm(
                firstName, lastName, companyName, firstLine, secondLine, city, country,
                locationFirst, locationSecond, locationThird, phoneNumber
            )
        }

        /**
         * Works on the set's parallel arrays: A is used as the entry count, s holds the hashes
         * compared with hash, and z holds the keys compared with key by equals. Returns the index
         * of a match, or a negative value when the key is absent.
         */
        @JvmStatic
        fun indexOfKey(set: y0.b_2, key: Any?, hash: Int): Int {
            val size = set.A
            if (size == 0) {
                return -1
            }
            var index: Int
            try {
                index = z0.a_2.a(set.A, hash, set.s)
            } catch (e: IndexOutOfBoundsException) {
                throw ConcurrentModificationException()
            }
            // A negative result from z0.a_2.a is returned as it is, without probing for the key.
            if (index < 0) {
                return index
            }
            if (key == set.z[index]) {
                return index
            }
            // Entries with the same hash sit next to each other; look on both sides.
            var end = index + 1
            while (end < size && set.s[end] == hash) {
                if (key == set.z[end]) {
                    return end
                }
                end++
            }
            index--
            while (index >= 0 && set.s[index] == hash) {
                if (key == set.z[index]) {
                    return index
                }
                index--
            }
            // When the key is not found, the method returns the complement of the first index past
            // the run of equal hashes, which is a negative insertion point. For example, with
            // hashes [3,5,5,9], an absent key with hash 5 and a helper result of 1, the right scan
            // stops at end 3 (hash 9) and the left scan stops at index 0 (hash 3), so the result
            // is ~3 = -4.
            return end.inv()
        }

        @JvmStatic
        fun isNonEmptyStringSet(set: Set<*>): Boolean {
            // An empty set gives false. Otherwise every element, including any null, must be a
            // String.
            if (set.isEmpty()) {
                return false
            }
            for (element in set) {
                if (element !is String) {
                    return false
                }
            }
            return true
        }

        /** True when both packed float halves are finite. */
        @JvmStatic
        fun isFinite(packed: Long): Boolean {
            // The xor leaves a half at zero exactly when all of that half's exponent bits are set,
            // which for IEEE 754 floats means infinity or NaN. Subtracting 0x100000001 from both
            // halves at once and keeping each half's top bit then flags any half that was zero, so
            // the result is true only when neither float is infinite or NaN.
            val bits = (packed and 0x7f8000007f800000L) xor 0x7f8000007f800000L
            return (bits.inv() and (bits - 4294967297L) and 0x8000000080000000UL.toLong()) == 0L
        }

        @JvmStatic
        fun isSpecified(packed: Long): Boolean {
            // Masking with 0x7fffffff7fffffff clears each half's sign bit, so a copy of the
            // constant with either sign flipped still counts as unspecified.
            return (packed and 0x7fffffff7fffffffL) != 9205357640488583168L
        }

        @JvmStatic
        fun isUnspecified(packed: Long): Boolean {
            // The exact complement of isSpecified, using the same sign-clearing mask.
            return (packed and 0x7fffffff7fffffffL) == 9205357640488583168L
        }

        @JvmStatic
        fun isWhitespace(c: Char): Boolean {
            // Character.isSpaceChar also accepts Unicode space separators such as the no-break
            // space, which Character.isWhitespace rejects.
            return Character.isWhitespace(c) || Character.isSpaceChar(c)
        }

        /**
         * Returns the names of arguments whose b and c are both false and for which isMissing
         * returns true. A null argument value throws at the !! instead of being skipped.
         */
        @JvmStatic
        fun missingRequiredArguments(
            arguments: Map<String, androidx.navigation.b_2?>,
            isMissing: (String) -> Boolean
        ): ArrayList<String> {
            val required = LinkedHashMap<String, androidx.navigation.b_2?>()
            for (entry in arguments.entries) {
                val argument = entry.value
                val nullable: Boolean? = argument?.b
                if (!nullable!! && !argument!!.c) {
                    required[entry.key] = entry.value
                }
            }
            val missing = ArrayList<String>()
            // The first pass collects into a LinkedHashMap, so the returned names follow the
            // iteration order of arguments.
            for (name in required.keys) {
                if (isMissing(name)) {
                    missing.add(name)
                }
            }
            return missing
        }

        @JvmStatic
        fun newLatLngZoom(latLng: LatLng, zoom: Float): c2.d_2 {
            try {
                val factory = cameraUpdateFactory
                // The factory!! below throws when cameraUpdateFactory has not been assigned.
                we.j_2.k(factory, "CameraUpdateFactory is not initialized")
                val wrapper = factory!!.o0(latLng, zoom)
                val update = c2.d_2()
                // A null result from o0 becomes a NullPointerException before the update is
                // returned, so the returned c2.d_2 always holds a non-null s. A RemoteException
                // from the factory reaches callers wrapped in dg.c_2.
                if (wrapper == null) {
                    throw NullPointerException("null reference")
                }
                update.s = wrapper
                return update
            } catch (e: RemoteException) {
                throw dg.c_2(e)
            }
        }

        /** Binary search over anchors; negative anchor locations count from the end. */
        @JvmStatic
        fun searchAnchor(anchors: ArrayList<y1.c_2>, index: Int, effectiveSize: Int): Int {
            var high = anchors.size - 1
            var low = 0
            while (low <= high) {
                val mid = (low + high) ushr 1
                var location = anchors[mid].a
                // A negative stored location counts from the end: with effectiveSize 10, a
                // location of -3 is compared as 7. Anchors must be in ascending order of these
                // resolved locations for the halving to work.
                if (location < 0) {
                    location += effectiveSize
                }
                val comparison = location.compareTo(index)
                if (comparison < 0) {
                    low = mid + 1
                    continue
                }
                if (comparison <= 0) {
                    return mid
                }
                high = mid - 1
            }
            // When nothing matches, the result is -(insertion point + 1). For example, searching
            // for 6 among locations 2, 5 and 9 ends with low at 2 and returns -3.
            return -(low + 1)
        }

        @JvmStatic
        fun setParentAbsoluteElevation(view: View) {
            val background = view.background
            // Only a qh.g_2 background is updated; for any other drawable the call does nothing.
            if (background is qh.g_2) {
                applyParentAbsoluteElevation(view, background)
            }
        }

        @JvmStatic
        fun applyParentAbsoluteElevation(view: View, drawable: qh.g_2) {
            val overlayProvider = drawable.s.b
            // Work happens only when drawable.s.b is non-null and its flag a is set.
            if (overlayProvider != null && overlayProvider.a) {
                var parent = view.parent
                var elevation = 0.0f
                // Sums f5.t0_2.d_2.i over every View ancestor, stopping at the first parent that
                // is not a View. The view's own value is not included.
                while (parent is View) {
                    elevation += f5.t0_2.d_2.i(parent)
                    parent = parent.parent
                }
                val state = drawable.s
                // Writing m and calling drawable.q() only on a change means an unchanged total
                // causes no q() call.
                if (state.m != elevation) {
                    state.m = elevation
                    drawable.q()
                }
            }
        }

        @JvmStatic
        fun setResultOrApiException(status: Status, result: Any?, completionSource: lg.j_2<Any?>) {
            // When status.e2() is true, the result is passed to b. Otherwise a receives the value
            // that c1.h0_2.i builds from the status, and the result is dropped.
            if (status.e2()) {
                completionSource.b(result)
                return
            }
            completionSource.a(c1.h0_2.i(status))
        }

        @JvmStatic
        @Throws(IOException::class)
        fun serializeVariables(writer: na.g_2, customScalarAdapters: ja.r_2, value: ApplyCouponToCartMutation) {
            // The field name must be written before its value. The input is then serialized by
            // CouponInputAdapter wrapped in ja.e0_2 with false.
            writer.R1("input")
            ja.e0_2(CouponInputAdapter, false).k(writer, customScalarAdapters, value.input)
        }

        /**
         * Returns false without touching anything when source is not a wx.q_2, so the caller must
         * subscribe in the normal way. A return of true means observer has already been completed,
         * errored or subscribed here.
         */
        @JvmStatic
        fun tryScalarXMapToCompletable(source: tx.n_2<*>, mapper: wx.o_2<Any?, *>, observer: tx.c_2): Boolean {
            if (source is wx.q_2<*>) {
                val completable: tx.d_2? = try {
                    // The scalar is read synchronously through get(). A null value completes the
                    // observer without calling mapper.
                    val value = source.get()
                    if (value != null) {
                        val mapped = mapper.apply(value)
                        Objects.requireNonNull(mapped, "The mapper returned a null CompletableSource")
                        mapped as tx.d_2
                    } else {
                        null
                    }
                } catch (e: Throwable) {
                    // Three cases end here: an exception from the mapper, a null mapper result,
                    // and a failed cast. The throwable goes to u6_2.D and then to observer as an
                    // error, and the method still returns true.
                    u6_2.D(e)
                    xx.d_2.error(e, observer)
                    return true
                }
                if (completable == null) {
                    xx.d_2.complete(observer)
                } else {
                    completable.a(observer)
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun borderStroke(width: Float, color: Long): c1.u_2 {
            return c1.u_2(width, s2.j1_2(color))
        }

        /**
         * Follows the same flow as tryScalarXMapToCompletable, but expects a tx.j_2 from mapper
         * and subscribes it with observer wrapped by fy.a_2.a_3.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun tryScalarXMapToMaybe(source: tx.n_2<*>, mapper: wx.o_2<Any?, *>, observer: tx.t_2<*>): Boolean {
            if (source is wx.q_2<*>) {
                val maybe: tx.j_2<Any?>? = try {
                    val value = source.get()
                    if (value != null) {
                        val mapped = mapper.apply(value)
                        Objects.requireNonNull(mapped, "The mapper returned a null MaybeSource")
                        mapped as tx.j_2<Any?>
                    } else {
                        null
                    }
                } catch (e: Throwable) {
                    u6_2.D(e)
                    xx.d_2.error(e, observer)
                    return true
                }
                if (maybe == null) {
                    xx.d_2.complete(observer)
                } else {
                    maybe.a(fy.a_2.a_3(observer as tx.t_2<Any?>))
                }
                return true
            }
            return false
        }

        /** Packs two floats into one long: first in the high 32 bits, second in the low 32 bits. */
        @JvmStatic
        fun packSize(width: Float, height: Float): Long {
            val high = width.toRawBits().toLong()
            // The low half is masked because toLong() sign-extends, so a negative height would
            // otherwise fill the high 32 bits with ones and overwrite width. For example,
            // packSize(1f, -1f) keeps 0x3f800000 in the high half and 0xbf800000 in the low half.
            return (height.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        /**
         * Follows the same flow for tx.r_2 sources: the mapped tx.y_2 is subscribed with observer
         * wrapped by iy.h_2.a_2, and a null scalar completes the observer.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun tryScalarXMapToSingle(source: tx.r_2<*>, mapper: wx.o_2<Any?, *>, observer: tx.t_2<*>): Boolean {
            if (source is wx.q_2<*>) {
                val single: tx.y_2<Any?>? = try {
                    val value = source.get()
                    if (value != null) {
                        val mapped = mapper.apply(value)
                        Objects.requireNonNull(mapped, "The mapper returned a null SingleSource")
                        mapped as tx.y_2<Any?>
                    } else {
                        null
                    }
                } catch (e: Throwable) {
                    u6_2.D(e)
                    xx.d_2.error(e, observer)
                    return true
                }
                if (single == null) {
                    xx.d_2.complete(observer)
                } else {
                    single.a(iy.h_2.a_2(observer as tx.t_2<Any?>))
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun packOffset(x: Float, y: Float): Long {
            val high = x.toRawBits().toLong()
            // Uses the same bit layout as packSize and packFloats: x in the high half, y in the
            // low half, with the low half masked against sign extension.
            return (y.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun deepLinkUriFromResource(context: Context, destination: Int, args: Bundle?): Uri {
            val target = context.getString(destination)
            val scheme = context.getString(R.string.dl_scheme)
            // destination is read as a string resource up to three times. When uz.p_2.j0 accepts
            // it with the scheme string it is used alone; otherwise dl_scheme and dl_host are put
            // in front. The query built from args is appended in both cases.
            return if (uz.p_2.j0(target, scheme, false)) {
                Uri.parse(context.getString(destination) + toQueryString(args))
            } else {
                Uri.parse(
                    context.getString(R.string.dl_scheme) + context.getString(R.string.dl_host) +
                        context.getString(destination) + toQueryString(args)
                )
            }
        }

        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            val high = first.toRawBits().toLong()
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun encodeQueryParam(name: String?, value: String): String {
            // Only the value is URL-encoded, as UTF-8. name is inserted as given, and a null name
            // becomes the text "null" through string concatenation.
            return name + "=" + URLEncoder.encode(value, "UTF-8")
        }

        @JvmStatic
        fun toQueryString(args: Bundle?): String {
            val query: String
            // A null bundle gives "", while an empty bundle gives just "?". Entries are joined as
            // key=value with & between them, in keySet order, and each value is turned into text
            // by concatenation. For example, a=1 and b=x give "?a=1&b=x".
            if (args != null) {
                val iterator = args.keySet().iterator()
                var result = "?"
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    result = result + key + "=" + args.get(key)
                    if (iterator.hasNext()) {
                        result = result + "&"
                    }
                }
                query = result
            } else {
                query = ""
            }
            return query
        }

        /** Packs a text range: start in the high 32 bits, end in the low 32 bits. */
        @JvmStatic
        fun textRange(start: Int, end: Int): Long {
            if (start < 0) {
                throw IllegalArgumentException("start cannot be negative. [start: $start, end: $end]")
            }
            if (end < 0) {
                throw IllegalArgumentException("end cannot be negative. [start: $start, end: $end]")
            }
            // Both halves are ints, so no float bits are involved: textRange(3, 7) is
            // 0x0000000300000007.
            return (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
        }

        /** Run-length encodes a string, e.g. "aaab" becomes "3ab". */
        @JvmStatic
        fun runLengthEncode(text: String): String {
            val length = text.length
            val builder = StringBuilder()
            var start = 0
            while (start < length) {
                var next = start + 1
                val current = text[start]
                var count = 1
                while (next < length && current == text[next]) {
                    count++
                    next++
                }
                // A run of one character gets no count. A longer run puts its decimal count before
                // the character, so twelve x characters give "12x". An empty string yields "".
                if (count > 1) {
                    builder.append(count.toString())
                }
                builder.append(current)
                start = next
            }
            return builder.toString()
        }

        // Group records take five ints each: key, info flags/node count, parent anchor, size, data anchor.

        @JvmStatic
        fun containsMark(groups: IntArray, address: Int): Boolean {
            // Each accessor reads index address * 5 plus the field offset. In the info field, bit
            // 26 is this mark flag, bits 28 to 30 hold the aux, object-key and node flags, and the
            // low 26 bits hold the node count.
            return (groups[address * 5 + 1] and 0x4000000) != 0
        }

        @JvmStatic
        fun dataAnchor(groups: IntArray, address: Int): Int {
            // Field 4 of the record, which slotAnchor uses as its base.
            return groups[address * 5 + 4]
        }

        @JvmStatic
        fun groupSize(groups: IntArray, address: Int): Int {
            // Field 3 of the record, which updateGroupSize writes.
            return groups[address * 5 + 3]
        }

        @JvmStatic
        fun hasAux(groups: IntArray, address: Int): Boolean {
            return (groups[address * 5 + 1] and 0x10000000) != 0
        }

        @JvmStatic
        fun hasObjectKey(groups: IntArray, address: Int): Boolean {
            return (groups[address * 5 + 1] and 0x20000000) != 0
        }

        @JvmStatic
        fun isNode(groups: IntArray, address: Int): Boolean {
            return (groups[address * 5 + 1] and 0x40000000) != 0
        }

        /**
         * Converts a miss from searchAnchor back into the insertion point, turning -(low + 1) into
         * low: anchors at 2, 5 and 9 with index 6 give 2. A hit returns the found index unchanged.
         */
        @JvmStatic
        fun anchorLocation(anchors: ArrayList<y1.c_2>, index: Int, effectiveSize: Int): Int {
            var location = searchAnchor(anchors, index, effectiveSize)
            if (location < 0) {
                location++
                location = -location
            }
            return location
        }

        @JvmStatic
        fun nodeCount(groups: IntArray, address: Int): Int {
            // Masking with 0x3ffffff drops the flag bits 26 to 31, leaving a count from 0 to
            // 67108863.
            return groups[address * 5 + 1] and 0x3ffffff
        }

        @JvmStatic
        fun parentAnchor(groups: IntArray, address: Int): Int {
            // Field 2 of the record.
            return groups[address * 5 + 2]
        }

        @JvmStatic
        fun slotAnchor(groups: IntArray, address: Int): Int {
            val base = address * 5
            val dataStart = groups[base + 4]
            // Data starts at the data anchor, preceded by one slot for each flag set among bits 28
            // to 30. For example, with the node and aux flags set, shr 28 gives 5, countOneBits
            // gives 2, and the slot anchor is dataStart + 2.
            return countOneBits(groups[base + 1] shr 28) + dataStart
        }

        @JvmStatic
        fun updateGroupSize(address: Int, size: Int, groups: IntArray) {
            // Writes field 3 after passing size >= 0 to y1.r_2.h.
            y1.r_2.h(size >= 0)
            groups[address * 5 + 3] = size
        }

        @JvmStatic
        fun updateNodeCount(address: Int, count: Int, groups: IntArray) {
            y1.r_2.h(count >= 0 && count < 67108863)
            val index = address * 5 + 1
            // Keeps the top six flag bits (mask 0xfc000000) and replaces the low 26 bits with
            // count. For example, an info field of 0x40000003 updated to count 7 becomes
            // 0x40000007, so the node flag survives.
            groups[index] = count or (groups[index] and 0xfc000000.toInt())
        }

        /**
         * Both arrays are replaced rather than grown, so existing entries are lost. They get the
         * same capacity, so an index in s still pairs with the same index in z, as indexOfKey
         * expects.
         */
        @JvmStatic
        fun allocArrays(set: y0.b_2, capacity: Int) {
            set.s = IntArray(capacity)
            set.z = arrayOfNulls<Any>(capacity)
        }

        @JvmStatic
        fun checkRadix(radix: Int) {
            // rz.g_2(2, 36, 1) is built twice: once for the o(radix) test and once for the text of
            // the exception message.
            if (!rz.g_2(2, 36, 1).o(radix)) {
                throw IllegalArgumentException(
                    "radix " + radix + " was not in valid range " + rz.g_2(2, 36, 1)
                )
            }
        }

        @JvmStatic
        fun coerceTextRange(range: Long, limit: Int): Long {
            val start = (range shr 32).toInt()
            val coercedStart = rz.k_2.u(start, 0, limit)
            val end = (range and 0xffffffffL).toInt()
            val coercedEnd = rz.k_2.u(end, 0, limit)
            // When rz.k_2.u with 0 and limit leaves both halves unchanged, the same Long is
            // returned without repacking. Otherwise the new halves go through textRange, which
            // rejects negative values.
            if (coercedStart == start && coercedEnd == end) {
                return range
            }
            return textRange(coercedStart, coercedEnd)
        }

        @JvmStatic
        fun getTriggeredConsequence(event: com.adobe.marketing.mobile.c0_2): Map<String, Any?>? {
            // Null event data gives null before any lookup. Otherwise r9.b_2.o reads
            // "triggeredconsequence" with null as the default.
            val data: Map<String, Any?> = event.e ?: return null
            return r9.b_2.o(Any::class.java, data, "triggeredconsequence", null)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun deepCopyJsonValue(value: Any?): Any? {
            var result = value
            // Arrays are rebuilt element by element in order, and objects are handed to
            // deepCopyJsonObject. Strings, numbers, booleans and JSONObject.NULL come back as the
            // same reference. Recursion depth grows with nesting depth.
            if (value is JSONArray) {
                val copy = JSONArray()
                val length = value.length()
                for (i in 0 until length) {
                    val element = value.get(i)
                    copy.put(deepCopyJsonValue(element))
                }
                result = copy
            } else if (value is JSONObject) {
                result = deepCopyJsonObject(value)
            }
            return result
        }

        /** Number of set bits in a 3-bit value. */
        @JvmStatic
        fun countOneBits(value: Int): Int {
            // Starts at 1 for the single-bit values 1, 2 and 4. The value 0 gives 0; 3, 5 and 6
            // give 2; and 7 or any other value gives 3. The count is therefore exact only for
            // inputs 0 to 7.
            var count = 1
            when (value) {
                0 -> count = 0
                1, 2, 4 -> {}
                3, 5, 6 -> count = 2
                else -> count = 3
            }
            return count
        }
    }
}

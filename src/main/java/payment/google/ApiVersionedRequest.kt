/*
 * Base for Gson-serialized requests that adds constant fields apiVersion 2 and apiVersionMinor 0
 * to each subclass.
 */
package payment.google

import com.google.gson.annotations.SerializedName
internal abstract class ApiVersionedRequest {
    @SerializedName("apiVersion")
    private val apiVersion = 2
    @SerializedName("apiVersionMinor")
    private val apiVersionMinor = 0
}

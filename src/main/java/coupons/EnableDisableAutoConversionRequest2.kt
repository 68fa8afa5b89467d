/*
 * Gson-annotated body for switching automatic point conversion, with a lateinit flag string and
 * optional end date, service token, source channel and threshold. Every field is private with no
 * setter or constructor parameter, so only reflective population such as Gson deserialization
 * assigns them; otherwise rewardsPoints stays 0 and the nullable fields stay null.
 */
package coupons

import com.google.gson.annotations.SerializedName

class EnableDisableAutoConversionRequest2 {
    /**
     * Lateinit, so hashCode and toString throw until it is assigned, and equals throws once it
     * gets past the identity check.
     */
    @SerializedName("autoPointConversionFlag")
    private lateinit var autoPointConversionFlag: String
    @SerializedName("endDate")
    private var endDate: String? = null
    @SerializedName("rewardsPoints")
    private var rewardsPoints: Int = 0
    @SerializedName("serviceToken")
    private var serviceToken: String? = null
    @SerializedName("sourceChannel")
    private var sourceChannel: String? = null
    /**
     * Nullable Int, unlike rewardsPoints, so an absent threshold stays distinct from 0 while still
     * hashing as 0.
     */
    @SerializedName("thresholdPoints")
    private var thresholdPoints: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnableDisableAutoConversionRequest2) return false

        if (autoPointConversionFlag != other.autoPointConversionFlag) return false
        if (endDate != other.endDate) return false
        if (rewardsPoints != other.rewardsPoints) return false
        if (serviceToken != other.serviceToken) return false
        if (sourceChannel != other.sourceChannel) return false
        if (thresholdPoints != other.thresholdPoints) return false

        return true
    }

    override fun hashCode(): Int {
        var result = autoPointConversionFlag.hashCode()
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + rewardsPoints
        result = 31 * result + (serviceToken?.hashCode() ?: 0)
        result = 31 * result + (sourceChannel?.hashCode() ?: 0)
        result = 31 * result + (thresholdPoints?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EnableDisableAutoConversionRequest(autoPointConversionFlag=$autoPointConversionFlag, endDate=$endDate, rewardsPoints=$rewardsPoints, serviceToken=$serviceToken, sourceChannel=$sourceChannel, thresholdPoints=$thresholdPoints)"
    }


}

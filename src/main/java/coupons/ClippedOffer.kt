/*
 * Gson-mapped coupon offer whose private fields only feed equality, hashing and toString; outside
 * code reads just the clipped flag and the mdid through read-only getters. Five date fields use
 * the nested CouponDate wrapper. Brand, those five dates and isAlcoholOffer are lateinit and stay
 * unset when their key is missing, while primitive fields fall back to false or 0.
 */
package coupons

import com.google.gson.annotations.SerializedName

class ClippedOffer {
    /**
     * Like the other lateinit fields, equals, hashCode and toString throw
     * UninitializedPropertyAccessException when the payload left it unset.
     */
    @SerializedName("brand")
    private lateinit var brand: String

    @SerializedName("clipEndDate")
    private lateinit var clipEndDate: CouponDate

    @SerializedName("shortDescription")
    private var shortDescription: String? = null

    @SerializedName("expirationDate")
    private lateinit var expirationDate: CouponDate

    @SerializedName("imageUrl")
    private var imageUrl: String? = null

    @SerializedName("enhancedImageUrl")
    private var enhancedImageUrl: String? = null

    @SerializedName("terms")
    private var terms: String? = null

    /**
     * Backing field for the public mdid getter; null when the key is absent.
     */
    @SerializedName("mdid")
    private var _mdid: String? = null

    @SerializedName("valueText")
    private var valueText: String? = null

    /**
     * Keeps its default false when isActive is missing from the JSON.
     */
    @SerializedName("isActive")
    private var _isActive: Boolean = false

    @SerializedName("clipped")
    private var _clipped: Boolean = false

    /**
     * Float, so equals compares it with compareTo to stay consistent with Float.hashCode.
     */
    @SerializedName("value")
    private var value: Float = 0f

    @SerializedName("redemptionStartDateTime")
    private lateinit var redemptionStartDateTime: CouponDate

    @SerializedName("expirationDateTime")
    private lateinit var expirationDateTime: CouponDate

    @SerializedName("clipType")
    private var clipType: String? = null

    @SerializedName("description")
    private var description: String? = null

    @SerializedName("clipStartDateTime")
    private lateinit var clipStartDateTime: CouponDate

    @SerializedName("badge")
    private var badge: String? = null

    @SerializedName("minPurchase")
    private var minPurchase: Int = 0

    /**
     * Kept as raw text, so equality is an exact string match.
     */
    @SerializedName("isAlcoholOffer")
    private lateinit var isAlcoholOffer: String

    /**
     * Type is inferred as Boolean from _clipped; read-only to callers.
     */
    val clipped
        get() = _clipped

    val mdid: String?
        get() = _mdid

    /**
     * Checks all twenty fields in declaration order and stops at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClippedOffer) return false

        if (brand != other.brand) return false
        if (clipEndDate != other.clipEndDate) return false
        if (shortDescription != other.shortDescription) return false
        if (expirationDate != other.expirationDate) return false
        if (imageUrl != other.imageUrl) return false
        if (enhancedImageUrl != other.enhancedImageUrl) return false
        if (terms != other.terms) return false
        if (_mdid != other._mdid) return false
        if (valueText != other.valueText) return false
        if (_isActive != other._isActive) return false
        if (_clipped != other._clipped) return false
        // compareTo on Float treats NaN as equal to NaN and 0.0 as different from -0.0, which
        // matches Float.hashCode; plain == on the primitives gives the opposite for both cases.
        if (value.compareTo(other.value) != 0) return false
        if (redemptionStartDateTime != other.redemptionStartDateTime) return false
        if (expirationDateTime != other.expirationDateTime) return false
        if (clipType != other.clipType) return false
        if (description != other.description) return false
        if (clipStartDateTime != other.clipStartDateTime) return false
        if (badge != other.badge) return false
        if (minPurchase != other.minPurchase) return false
        if (isAlcoholOffer != other.isAlcoholOffer) return false

        return true
    }

    /**
     * Same field order as equals with multiplier 31; nullable fields add 0 when null and
     * minPurchase is added directly, e.g. 31 * h + 3 for a minPurchase of 3 after hash h.
     */
    override fun hashCode(): Int {
        var result = brand.hashCode()
        result = 31 * result + clipEndDate.hashCode()
        result = 31 * result + (shortDescription?.hashCode() ?: 0)
        result = 31 * result + expirationDate.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (enhancedImageUrl?.hashCode() ?: 0)
        result = 31 * result + (terms?.hashCode() ?: 0)
        result = 31 * result + (_mdid?.hashCode() ?: 0)
        result = 31 * result + (valueText?.hashCode() ?: 0)
        result = 31 * result + _isActive.hashCode()
        result = 31 * result + _clipped.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + redemptionStartDateTime.hashCode()
        result = 31 * result + expirationDateTime.hashCode()
        result = 31 * result + (clipType?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + clipStartDateTime.hashCode()
        result = 31 * result + (badge?.hashCode() ?: 0)
        result = 31 * result + minPurchase
        result = 31 * result + isAlcoholOffer.hashCode()
        return result
    }

    /**
     * Reads every lateinit field, so printing a partly filled offer throws.
     */
    override fun toString(): String {
        return "ClippedOffer(brand=$brand, clipEndDate=$clipEndDate, shortDescription=$shortDescription, expirationDate=$expirationDate, imageUrl=$imageUrl, enhancedImageUrl=$enhancedImageUrl, terms=$terms, mdid=$_mdid, valueText=$valueText, isActive=$_isActive, clipped=$_clipped, value=$value, redemptionStartDateTime=$redemptionStartDateTime, expirationDateTime=$expirationDateTime, clipType=$clipType, description=$description, clipStartDateTime=$clipStartDateTime, badge=$badge, minPurchase=$minPurchase, isAlcoholOffer=$isAlcoholOffer)"
    }


}

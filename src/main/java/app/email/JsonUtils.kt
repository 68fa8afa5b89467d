/*
 * Parses loyalty-detail JSON with a lazily built Gson that maps snake_case keys onto camelCase
 * fields. Any parsing exception is rethrown as ApiException with code 2.
 */
package app.email

import app.errors.ApiException
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.eldenex.core.profile.LoyaltyDetail

object JsonUtils {
    private val gsonHolder: Gson by lazy {
        GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
    }

    fun parseLoyaltyDetail(json: String?): Any? {
        return try {
            gsonHolder.fromJson(json, LoyaltyDetail::class.java)
        } catch (e: Exception) {
            throw ApiException(e.message).apply { code = 2 }
        }
    }
}

/*
 * Sends rewards-points conversion requests to RAMobileServices. Each of the four suspend functions
 * wraps one service call in safeApiCall, so the caller gets a Result holding the response wrapper.
 * Request objects are passed through unchanged, except for the conversion status lookup, which
 * builds a ServiceTokenReq from a bare token string. The repository keeps no state beyond the
 * injected service, and it does not require the calls in any order.
 */
package app.repository

import com.eldenex.entity.bonuscash.ConvertPointsToBonusCashData
import com.eldenex.entity.bonuscash.EnableDisableAutoConversionRequest
import com.eldenex.entity.bonuscash.EnableDisableAutoConversionResponse
import com.eldenex.entity.bonuscash.EnablePtsConversionAndConvertPointsResponse
import com.eldenex.entity.refillPickupCount.ServiceTokenReq
import com.eldenex.entity.request.RewardsPointsConversionRequest
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.response.RewardsPointsConversionResponse
import com.eldenex.logic.rest.service.RAMobileServices
import app.network.safeApiCall

class RewardsRepository(private val service: RAMobileServices) {

    /*    Rewards module section*/

    suspend fun enableDisableAutoConversion(tEnableDisableAutoConversionRequest: EnableDisableAutoConversionRequest): Result<RAResponseWrapper<EnableDisableAutoConversionResponse>> {
        return safeApiCall {
            service.enableDisableAutoConversion(tEnableDisableAutoConversionRequest)
        }
    }

    /**
     * Takes the same request type as enableDisableAutoConversion, but it calls a different service
     * endpoint and returns a response type that also covers the points conversion.
     */
    suspend fun enablePointsConversionAndConvertPoints(tEnableDisableAutoConversionRequest: EnableDisableAutoConversionRequest): Result<RAResponseWrapper<EnablePtsConversionAndConvertPointsResponse>> {
        return safeApiCall {
            service.enableConversionAndConvertPoints(tEnableDisableAutoConversionRequest)
        }
    }

    suspend fun getConversionStatus(tServiceToken: String?): Result<RAResponseWrapper<ConvertPointsToBonusCashData>> {
        return safeApiCall {
            // A null token is sent as an empty string instead of skipping the call, so a request
            // is always built and sent.
            service.conversionStatus(ServiceTokenReq(tServiceToken ?: ""))
        }
    }

    /**
     * Passes the caller's request through as is; any validation of its fields is left to the
     * service.
     */
    suspend fun setConversionFlag(pointsConversionReq :  RewardsPointsConversionRequest) : Result<RAResponseWrapper<RewardsPointsConversionResponse>>{
        return safeApiCall {
            service.setConversionFlag(pointsConversionReq)
        }
    }

}

/*
 * Retrofit call that fetches notification content as JSON from a GraphQL endpoint.
 */
package com.eldenex.feature.pharmacy.data.rest

import notification.model.RiteCareNotificationResponse

import api.response.EldeNexResponse

import retrofit2.http.GET

interface ConfigurationService {

    /**
     * Without a leading slash this path resolves under the base URL's path.
     */
    @GET("graphql/execute.json/eldenex-web/getRiteCareNotificationContentForMobileApp.json")
    suspend fun getRiteCareNotificationsContent(): EldeNexResponse<RiteCareNotificationResponse>

}

/*
 * Deletes a digital account by id through the REST service and wraps the outcome in a Result.
 */
package app.repository

import app.network.safeApiCall
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.logic.rest.service.RAMobileServices

class MoreRepository(val service: RAMobileServices) {

    suspend fun deleteDigitalAccount(
        id : String
    ): Result<RAResponseWrapper<Any>> = safeApiCall{service.deleteDigitalAccount(id)}
}

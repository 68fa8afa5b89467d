/*
 * Contract for loading start-up details, optionally bypassing any cached copy.
 */
package app.startup

import startup.StartUpDetails

interface StartUpRepository {
    suspend fun fetchStartUpDetails(forceRefresh: Boolean): Result<StartUpDetails>
}

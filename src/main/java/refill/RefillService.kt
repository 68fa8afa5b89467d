/*
 * Declares prescription refill operations: fetching care opportunities, reading and writing a
 * refill count, a shared flow of refill lists, loading state, and enrolling or unenrolling care
 * opportunities by id.
 */
package refill

import app.pharmacy2.CareOpportunitiesList
import kotlinx.coroutines.flow.MutableSharedFlow

interface RefillService {

    suspend fun fetchPrescriptions(): Result<CareOpportunitiesList>

    fun getRefillCount(): Int

    fun setRefillCount(refillCount: Int)

    fun observeRefills(): MutableSharedFlow<CareOpportunitiesList>

    suspend fun loadRefillState(): Result<Unit>

    suspend fun enrollPrescriptions(careOpportunityIds: List<Int>): Result<String>

    suspend fun unenrollPrescriptions(careOpportunityIds: List<Int>): Result<String>
}

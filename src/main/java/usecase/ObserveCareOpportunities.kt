package usecase

import app.auth.interactor.MultiActionInteractor
import app.pharmacy2.CareOpportunitiesList
import kotlinx.coroutines.flow.Flow

/**
 * The care-opportunity lists as the refill service publishes them, read through the interactor
 * built on that service (its refill-stream kind; the argument is not used by that kind).
 */
@Suppress("UNCHECKED_CAST")
fun observeCareOpportunities(interactor: MultiActionInteractor): Flow<CareOpportunitiesList?> =
    interactor.map(Unit) as Flow<CareOpportunitiesList?>

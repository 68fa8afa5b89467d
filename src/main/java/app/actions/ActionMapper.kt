/*
 * Turns numeric opportunity ids into OpportunityId records for a success or a delete action. Each
 * id is matched to the first care opportunity listing it, and its record pairs that opportunity's
 * action id with the id and the owning location. Records follow input order.
 */
package app.actions

import app.pharmacy.OpportunityId
import app.pharmacy2.CareOpportunitiesList

fun List<Number>.buildActionRecords(
    opportunitiesList: CareOpportunitiesList?,
    actionType: ActionType
): ArrayList<OpportunityId> {
    val resultList = arrayListOf<OpportunityId>()

    when (actionType) {
        ActionType.ACTION_SUCCESS -> {
            // Ids are compared after toInt(), so 7.9 matches an opportunity listing 7 and is
            // written as "7". A null list, or null opportunities, matches nothing and adds no
            // record.
            forEach { id ->
                val opportunity = opportunitiesList?.opportunities?.find { opportunity ->
                    opportunity.opportunityIds.any { opportunityId -> opportunityId == id.toInt() }
                }
                opportunity?.let {
                    resultList.add(
                        OpportunityId(
                            it.successActionId.toString(),
                            id.toInt().toString(),
                            it.owningLocation.toString()
                        )
                    )
                }
            }
        }

        ActionType.ACTION_DELETE -> {
            forEach { id ->
                val opportunity = opportunitiesList?.opportunities?.find { opportunity ->
                    opportunity.opportunityIds.any { opportunityId -> opportunityId == id.toInt() }
                }
                opportunity?.let {
                    resultList.add(
                        OpportunityId(
                            it.cancelActionId.toString(),
                            id.toInt().toString(),
                            it.owningLocation.toString()
                        )
                    )
                }
            }
        }
    }

    return resultList
}

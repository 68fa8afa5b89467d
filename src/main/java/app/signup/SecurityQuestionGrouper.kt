/*
 * Turns a response of account entries into an Observable that emits one map, grouping entries by
 * their group value. Groups keep the order in which they are first seen, and entries keep their
 * order within each group.
 */
package app.signup

import app.account.AccountEntry
import com.eldenex.entity.response.RAResponseWrapper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object SecurityQuestionGrouper : Function<RAResponseWrapper<List<AccountEntry>>, Observable<LinkedHashMap<Any, ArrayList<AccountEntry>>>> {
    override fun apply(responseWrapper: RAResponseWrapper<List<AccountEntry>>):
            Observable<LinkedHashMap<Any, ArrayList<AccountEntry>>> {
        // Only a SUCCESS status with a non-empty list is grouped. A null list, an empty list or
        // any other status takes the empty-map path below.
        if (responseWrapper.status == "SUCCESS" &&
            responseWrapper.data?.isNotEmpty() == true) {

            // group the entries by their security question
            val questions =
                LinkedHashMap<Any, ArrayList<AccountEntry>>()
            val accountList =
                    responseWrapper.data!!
            for (accountEntry: AccountEntry in accountList) {
                // The first entry of a group creates its list. For example, groups A, B, A yield
                // keys A then B, with A holding two entries.
                if (!questions.containsKey(accountEntry.group)) {
                    questions[accountEntry.group] = ArrayList()
                }
                questions[accountEntry.group]?.add(accountEntry)
            }

            return Observable.just(questions)
        }

        // Emits an empty map rather than an error, so subscribers see no groups.
        return Observable.just(LinkedHashMap())
    }
}

/*
 * Receives a map of account-entry lists as the value of an asynchronous callback, hides the
 * progress dialog and rebuilds the fragment's four security-question choices from it. Each entry
 * goes into the pair of fragment lists chosen by its questionNumber. Its questionId goes into
 * questionOptionsN and its questionText into selectedQuestionsN, so both lists keep the same index
 * order. The text lists then fill the four dropdowns of the questions binding.
 */
package app.signup.recovery

import app.account.AccountEntry
import com.eldenex.android.signup.RAPharmacyFamilyRegistrationFragment
import wx.g_2

@Suppress("UNCHECKED_CAST")
internal class AccountListsHandler<T>(private val fragment: RAPharmacyFamilyRegistrationFragment) : g_2<T> {
    override fun accept(value: T) {
        // The cast is unchecked, so only the map type itself is checked here; a wrong element type
        // fails later, when an entry is read.
        val accountMap = value as LinkedHashMap<Int, ArrayList<AccountEntry>>

        fragment.dismissProgressDialog()
        // All eight lists are cleared first, so a repeated response replaces the earlier choices
        // instead of adding to them.
        fragment.questionOptions1.clear()
        fragment.questionOptions2.clear()
        fragment.questionOptions3.clear()
        fragment.questionOptions4.clear()
        fragment.selectedQuestions1.clear()
        fragment.selectedQuestions2.clear()
        fragment.selectedQuestions3.clear()
        fragment.selectedQuestions4.clear()

        for ((_, value1) in accountMap) {
            val accountEntries = value1
            val length = accountEntries.size - 1
            for (index in 0 until length) {
                // Entries whose questionNumber is not 1 to 4 are skipped; for the rest, questionId
                // and questionText must be non-null or !! throws.
                when (accountEntries[index].questionNumber) {
                    1 -> {
                        fragment.questionOptions1.add(accountEntries[index].questionId!!)
                        fragment.selectedQuestions1.add(accountEntries[index].questionText!!)
                    }

                    2 -> {
                        fragment.questionOptions2.add(accountEntries[index].questionId!!)
                        fragment.selectedQuestions2.add(accountEntries[index].questionText!!)
                    }

                    3 -> {
                        fragment.questionOptions3.add(accountEntries[index].questionId!!)
                        fragment.selectedQuestions3.add(accountEntries[index].questionText!!)
                    }

                    4 -> {
                        fragment.questionOptions4.add(accountEntries[index].questionId!!)
                        fragment.selectedQuestions4.add(accountEntries[index].questionText!!)
                    }
                }
            }
        }

        // Dropdown N gets the text list for question N; the binding chain must be non-null here or
        // !! throws NullPointerException.
        fragment.populateDropdown(fragment.selectedQuestions1, fragment.binding?.headerBinding?.questionsBinding?.dropdown1!!)
        fragment.populateDropdown(fragment.selectedQuestions2, fragment.binding?.headerBinding?.questionsBinding?.dropdown2!!)
        fragment.populateDropdown(fragment.selectedQuestions3, fragment.binding?.headerBinding?.questionsBinding?.dropdown3!!)
        fragment.populateDropdown(fragment.selectedQuestions4, fragment.binding?.headerBinding?.questionsBinding?.dropdown4!!)
    }
}

/*
 * Suspends while the view model's start-up details refresh use case runs.
 */
package pharmacy.rx

import com.eldenex.logic.pharmacy.PharmacyViewModel
import usecase.invoke

class RefreshStartUpDetailsCoroutine(private val viewModel: PharmacyViewModel) {
    suspend fun execute() {
        viewModel.refreshStartUpDetails.execute()
    }
}

/*
 * Refreshes startup details by awaiting the view model's connectivity call with Unit.
 */
package app.preferences

import com.eldenex.logic.MainActivityViewModel

class RefreshStartUpDetails(private val viewModel: MainActivityViewModel) {
    suspend fun refresh() {
        viewModel.connectivity(Unit)
    }
}

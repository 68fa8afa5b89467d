/*
 * A no-argument lambda that starts loading stores. It publishes the storeLoading flag, then
 * subscribes to storeRepository.getStores() on the io scheduler with delivery on the main thread.
 * The result goes to LocationAvailableConsumer, and a failure goes to LocalStoreErrorConsumer.
 */
package app.localstore2

import com.eldenex.logic.localriteaid.LocalStoreViewModel
import ty.Schedulers
import sx.AndroidSchedulers

class LoadStoreLambda(
	private val viewModel: LocalStoreViewModel
) : () -> Unit{
	override fun invoke() {
		with(viewModel) {
			// Publish the current store loading flag
			storeLoadingState.value = storeLoading
			// Adding the subscription to disposables ties its lifetime to the view model's other
			// subscriptions.
			disposables.add(
				storeRepository.getStores()
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(LocationAvailableConsumer(this), LocalStoreErrorConsumer(this))
			)
			// This runs before the asynchronous result arrives, so it publishes storeNumber as it
			// stands before any consumer resets it.
			storeNumberLiveData.value = storeNumber
		}
	}
}

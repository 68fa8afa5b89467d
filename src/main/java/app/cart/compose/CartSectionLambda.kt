package app.cart.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import com.eldenex.feature.cart.viewmodel.CartViewModel

/**
 * Restart lambda that invokes CartScreens.CartContent again with the
 * arguments it was first called with when its scope recomposes.
 */
class CartSectionLambda(
	val cartState: CartViewModel.State.Success,
	val viewModel: CartViewModel,
	val summaryState: CartSummaryState,
	val canEdit: Boolean,
	val canDelete: Boolean,
	val cvvDialogShown: MutableState<Boolean>,
	val cartActions: CartViewModel.Event,
	val changedFlags: Int,
	val defaultFlags: Int,
) : (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, changed: Int) {
		// Setting bit 1 marks this call as a restart, so defaults resolved earlier are reused
		// instead of computed again.
		CartScreens.CartContent(
			cartState,
			viewModel,
			summaryState,
			canEdit,
			canDelete,
			cvvDialogShown,
			cartActions,
			composer,
			updateChangedFlags(changedFlags or 0x00000001),
			defaultFlags
		)
	}
}

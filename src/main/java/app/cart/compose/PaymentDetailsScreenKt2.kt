/*
 * Composes the edit-payment-details screen. It resolves its view model (a Hilt one when none is
 * passed), collects the model's state and events, and keeps the dialog flag, hint text and
 * coroutine scope across recompositions before handing them to PaymentDetailsContent. A loading
 * state shows the loading view; otherwise the content runs inside ScreenWithDialog, whose dialog
 * follows showDialog. Change bits for each parameter are merged into dirty to decide whether the
 * whole call can be skipped. The restart scope re-invokes the function with the resolved view
 * model, so recompositions keep the same instance.
 */
package app.cart.compose

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.b_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.createHiltViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.message.CardStatus
import com.eldenex.feature.cart.viewmodel.EditPaymentDetailsViewModel
import flows.collectEvents
import flows.collectState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext
import app.ui.components.LoadingOrContent
import screen.ScreenWithDialog
import toast.BottomSheetFooterHost
import toast.rememberToastHostState
import uistate.CommonState
import uistate.ScreenEvent
import uistate.ScreenState

fun PaymentDetailsScreen(
	model: EditPaymentDetailsViewModel?,
	backToChangePayment: (CardStatus) -> Unit,
	deleteCard: (Boolean, CardStatus) -> Unit,
	composer: Composer,
	changed: Int,
	default: Int
) {
	val restarted: Composer = composer.startRestartGroup(-1615646688)
	var dirty: Int = changed
	// Bit 1 of default means the caller left model out.
	val modelDefaulted: Int = default and 1
	if (modelDefaulted != 0) {
		dirty = changed or 2
	}

	// A defaulted lambda is marked static (0x30, 0x180). Otherwise the composer compares it with
	// its previous value, adding 32 or 256 when it differs and 16 or 128 when it does not.
	if ((default and 2) != 0) {
		dirty = dirty or 0x30
	} else if ((changed and 0x70) == 0) {
		dirty = dirty or (if (restarted.changed(backToChangePayment)) 32 else 16)
	}

	if ((default and 4) != 0) {
		dirty = dirty or 0x180
	} else if ((changed and 0x380) == 0) {
		dirty = dirty or (if (restarted.changed(deleteCard)) 256 else 128)
	}

	val screenModel: EditPaymentDetailsViewModel?
	if (modelDefaulted == 1 && (dirty and 0x2db) == 146 && restarted.skipping) {
		restarted.skipToGroupEnd()
		screenModel = model
	} else {
		restarted.startDefaults()
		// Bit 1 of changed is set by the restart lambda at the end; with valid defaults the model
		// from the previous pass is reused instead of fetching one again.
		if ((changed and 1) != 0 && !restarted.defaultsInvalid) {
			restarted.skipToGroupEnd()
			screenModel = model
		} else if (modelDefaulted != 0) {
			// Default argument: the Hilt view model of the current store owner
			restarted.startReplaceableGroup(1890788296)
			val storeOwner = LocalViewModelStoreOwner.getCurrent(restarted)
				?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString())
			val factory = createHiltViewModelFactory(storeOwner, restarted)
			restarted.startReplaceableGroup(1729797275)
			// Owners with default creation extras pass them to the factory; all others fall back
			// to CreationExtras.Empty.
			val extras: CreationExtras = if (storeOwner is HasDefaultViewModelProviderFactory) {
				storeOwner.defaultViewModelCreationExtras
			} else {
				CreationExtras.Empty
			}
			val created = viewModel(EditPaymentDetailsViewModel::class.java, storeOwner, factory, extras, restarted)
			restarted.endReplaceableGroup()
			restarted.endReplaceableGroup()
			screenModel = created as EditPaymentDetailsViewModel
		} else {
			screenModel = model
		}

		restarted.endDefaults()
		val context: Context = restarted.consume(LocalContext) as Context
		val uiState: State<ScreenState> = collectState(screenModel!!.state, restarted)
		val events: State<ScreenEvent> = collectEvents(screenModel.eventFlow, null, restarted, 8, 3)
		restarted.startReplaceGroup(-259588309)
		// showDialog starts false and is created once; the same holder is shared with the content,
		// the confirm action and the event handler.
		var showDialogValue: Any? = restarted.rememberedValue()
		if (showDialogValue === Composer.Empty) {
			showDialogValue = mutableStateOf(false, structuralEqualityPolicy())
			restarted.updateRememberedValue(showDialogValue)
		}
		val showDialog = showDialogValue as MutableState<Boolean>
		restarted.endReplaceGroup()
		// The hint sheet and the confirmation sheet each get their own state object, so one can be
		// shown without the other.
		val hintSheetState: ModalBottomSheetState = b_2.c(ModalBottomSheetValue.Hidden, restarted)
		val confirmSheetState: ModalBottomSheetState = b_2.c(ModalBottomSheetValue.Hidden, restarted)
		restarted.startReplaceGroup(-259578008)
		var hintTextValue: Any? = restarted.rememberedValue()
		if (hintTextValue === Composer.Empty) {
			hintTextValue = mutableStateOf("", structuralEqualityPolicy())
			restarted.updateRememberedValue(hintTextValue)
		}
		val hintText = hintTextValue as MutableState<String>
		restarted.endReplaceGroup()
		// The scope is wrapped in the canceller that rememberCoroutineScope also uses, so it is
		// created once and cancelled when this call leaves composition.
		var scopeHolder: Any? = restarted.rememberedValue()
		if (scopeHolder === Composer.Empty) {
			val holder = CompositionScopedCoroutineScopeCanceller(
				createCompositionCoroutineScope(EmptyCoroutineContext, restarted)
			)
			restarted.updateRememberedValue(holder)
			scopeHolder = holder
		}
		val coroutineScope: CoroutineScope = (scopeHolder as CompositionScopedCoroutineScopeCanceller).coroutineScope
		BottomSheetFooterHost(rememberToastHostState(restarted), restarted, 8, 0)
		// Body of the loading wrapper: it skips when its changed bits allow, and otherwise
		// rebuilds PaymentDetailsContent with the current holders and view model.
		val screenContent: (Composer, Int) -> Unit = { content, contentChanged ->
			if ((contentChanged and 0xb) == 2 && content.skipping) {
				content.skipToGroupEnd()
			} else {
				val dialogVisible: Boolean = showDialog.value
				ScreenWithDialog(
					dialogVisible,
					composableLambda(
						content,
						-1255876698,
						true,
						PaymentDetailsContent(
							context,
							hintSheetState,
							confirmSheetState,
							hintText,
							showDialog,
							uiState,
							events,
							screenModel,
							backToChangePayment,
							deleteCard,
							coroutineScope
						)
					),
					content,
					48,
					0
				)
			}
		}
		// The loading flag is re-read from uiState on each pass, so any state other than
		// CommonState.Loading shows the content.
		LoadingOrContent(
			uiState.value is CommonState.Loading,
			composableLambda(restarted, 430614436, true, screenContent),
			restarted,
			48,
			0
		)
	}

	val restartScope = restarted.endRestartGroup()
	if (restartScope != null) {
		// Passes screenModel rather than the original argument and sets bit 1 of changed, which
		// sends the next pass down the reuse branch instead of fetching the view model again.
		restartScope.updateScope { next, _ ->
			PaymentDetailsScreen(screenModel, backToChangePayment, deleteCard, next, updateChangedFlags(changed or 1), default)
		}
	}
}

package app.flow.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import app.ui2.Destination
import app.ui2.LoadState
import app.ui2.UIState
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

/**
 * Shares this flow as UI states. The source is collected again each time
 * [retry] requests a load; after each emitted state the request is reset to idle.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T> Flow<T>.stateInWithRetry(
    scope: CoroutineScope,
    started: SharingStarted = SharingStarted.Lazily,
    replay: Int = 1,
    retry: SharedStateHolder = SharedStateHolder(),
    transform: (T) -> UIState = ToUiStateMapper,
): SharedFlow<UIState> {

    // Cold source mapped to UI states, wrapped with Loading and Failure handling.
    val mappedFlow = StateFlowSupplier(this, transform)
    // Emits each time the retry trigger holds Empty.
    val filteredFlow = FilteredFlow(retry.trigger)
    val flowOf = FlowOfSuspend(mappedFlow)
    // flatMapConcat waits for one load to complete before starting the next, so queued triggers
    // never overlap.
    val actionDispatcher = filteredFlow.flatMapConcat { flowOf.invoke() }
    val retryActionExecutor = RetryStateUpdater(retry)

    // Resets after every emitted state, including Loading, so the trigger can be set to Empty
    // again during a load.
    return actionDispatcher
        .onEach { retryActionExecutor.reset() }
        .shareIn(
            scope = scope,
            started = started,
            replay = replay
        )
}

/**
 * Initial value defaults to Destination.Home, so the returned State is typed Any, not UIState.
 */
@Composable
fun Flow<UIState>.rememberUiState(
    initial: Any = Destination.Home,
    context: CoroutineContext = EmptyCoroutineContext,
): State<Any> {
    return collectAsState(
        initial = initial,
        context = context
    )
}

/**
 * Starts as Idle until the flow emits.
 */
@Composable
fun Flow<UIState>.rememberFlowState(): State<UIState> {
    return collectAsState(
        initial = LoadState.Idle
    )
}

/**
 * Call form of [Flow.rememberUiState] for screens that pass the flow in; initial may be null.
 */
@Composable
fun <T> rememberUiState(flow: Flow<T>, initial: Any? = Destination.Home): State<Any?> {
    return flow.collectAsState(initial = initial)
}

/**
 * Call form of [Flow.rememberFlowState]: starts as Idle until the flow emits.
 */
@Composable
@JvmName("rememberFlowStateOf")
fun <T> rememberFlowState(flow: Flow<T>): State<Any?> {
    return flow.collectAsState(initial = LoadState.Idle)
}

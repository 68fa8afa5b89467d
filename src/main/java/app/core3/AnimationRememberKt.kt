/*
 * Builds remembered Compose transitions and their per-value animation states, and keeps a seekable
 * state's running animation in step with its total duration. Each remember function creates its
 * object inside remember, so it is built once per key. On later recompositions the function pushes
 * fresh values into that object. The two value-level functions set both initial and target while
 * the transition is seeking and only the target otherwise. Cleanup or restart work is tied to a
 * disposable or launched effect, and stateUpdater runs its duration reads through the shared,
 * lazily built StateObserver.
 */
package app.core3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import app.numbers.Rounding
import app.snapshots.SnapshotRegistry
import app.snapshots.StateObserver

// Re-reads the duration under observation and updates the running animation when it changed.
val stateUpdater: Function1<SeekableState<*>, Unit> = { state: SeekableState<*> ->
    val fromChildren = state.totalDurationNanos
    lazyStateHolder.value.observeReads(
        state,
        stateUpdater,
        state.durationUpdate
    )
    val toChildren = state.totalDurationNanos
    if (fromChildren != toChildren) {
        // The total changed. A state with no animation starts one only when the new total is
        // non-zero, and an existing animation takes the new total.
        val animation = state.currentAnimation
        if (animation == null) {
            if (toChildren != 0L) {
                state.initializeAnimation()
            }
        } else {
            animation.durationNanos = toChildren
            if (animation.animationSpec == null) {
                // Without a spec, the remaining time is rescaled from progress: progress 0.25 with
                // a new total of 400_000_000 ns gives round(0.75 * 400_000_000) = 300_000_000.
                animation.remainingNanos =
                    Rounding.round((1.0 - animation.progress.get(0)) * state.totalDurationNanos)
            }
        }
    }
}

/**
 * Built on first access without locking, so that first access must not race across threads.
 * Building also registers the observer's change callback and stores the returned handle on the
 * observer.
 */
val lazyStateHolder: Lazy<StateObserver> = lazy(LazyThreadSafetyMode.NONE) {
    val observer = StateObserver(ObserverExecutor.INSTANCE)
    observer.observerHandle = SnapshotRegistry.registerObserver(observer.changeObserver)
    observer
}

@Composable
fun <S, T, V> rememberDeferredAnimation(
    transition: Transition<S>,
    spec: ValueConverter<T, V>,
    label: String = "DeferredAnimation"
): Transition<S>.DeferredAnimation<T, V> {
    val animation =
        remember(transition) { transition.DeferredAnimation(spec, label) }
    DisposableEffect(
        animation,
        remember(transition, animation) {
            DeferredAnimationEffect(
                transition,
                animation
            )
        }
    )

    // While seeking, both ends are recomputed from the current segment's initial and target states
    // with that segment's spec. Nothing happens while data holds no value.
    if (transition.isSeeking()) {
        (animation.data.value)?.apply {
            val animationSpec = targetValueByState.invoke(transition.segment().initialState())
            val animationSpec2 = targetValueByState.invoke(transition.segment().targetState())
            animationState.updateInitialAndTargetValue(
                animationSpec,
                animationSpec2,
                transitionSpec.invoke(transition.segment())
            )
        }
    }

    return animation
}

@Composable
fun <S, T, V : AnimationVector> rememberTransitionValue(
    transition: Transition<S>,
    initialValue: T,
    targetValue: T,
    compareValuesOfType: FiniteAnimationSpec,
    typeConverter: VectorConverter
): Transition<S>.TransitionAnimationState<T, V> {
    val transitionValue = remember(transition) {
        // The starting vector is derived from targetValue and then reset before the state takes
        // it.
        val initVector = typeConverter.toVectorFunction().invoke(targetValue) as V
        initVector.reset()
        transition.TransitionAnimationState(
            initialValue,
            initVector,
            typeConverter
        )
    }
    if (transition.isSeeking()) {
        transitionValue.updateInitialAndTargetValue(
            initialValue,
            targetValue,
            compareValuesOfType
        )
    } else {
        transitionValue.updateTargetValue(
            targetValue,
            compareValuesOfType
        )
    }
    DisposableEffect(
        transitionValue,
        remember(transition, transitionValue) {
            AnimationStateEffect(
                transition,
                transitionValue
            )
        }
    )
    return transitionValue
}

@Composable
fun <T> rememberTransitionState(initialState: T, label: String? = null): Transition<T> {
    // Remembered without a key, so a later initialState never replaces the ValueTransitionState,
    // though animateTo still receives each new value.
    val transition = remember { Transition(ValueTransitionState(initialState), null, label) }
    transition.animateTo(initialState)

    DisposableEffect(transition) { TransitionDisposeResult(transition) }
    return transition
}

@Composable
fun <T> rememberTransition(
    transitionState: TransitionState<T>,
    label: String?
): Transition<T> {

    val transition = remember(transitionState) {
        Transition(
            transitionState,
            null,
            label
        )
    }

    if (transitionState is SeekableState) {
        val activeState = transitionState.currentState()
        val targetState = transitionState.targetState()

        // Relaunches whenever the current or target state changes; the effect object itself is
        // kept per transitionState.
        LaunchedEffect(
            activeState,
            targetState,
            remember(transitionState) { SeekableStateEffect(transitionState, null) }
        )
    } else {
        // Non-seekable states drive the transition toward their target on every composition.
        transition.animateTo(transitionState.targetState())
    }

    DisposableEffect(
        transition,
        remember(transition) { TransitionEffect(transition) }
    )
    return transition
}

package app.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import app.ui2.Destination
import kotlinx.coroutines.flow.Flow

/**
 * The latest one-off effect of a screen's view model as state, a plain [Destination] until the
 * first one arrives. Readers key their reaction on the value, so an effect that equals the one
 * before it does not run again.
 */
@Composable
fun Flow<Destination>.collectAsEffectState(): State<Destination> = collectAsState(initial = Destination())

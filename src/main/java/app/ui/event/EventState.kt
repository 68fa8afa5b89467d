package app.ui.event

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.Flow

/** The latest one-time event of this flow as composable state: null until the first event arrives. */
@Composable
fun <T> Flow<T>.collectEventAsState(): State<T?> = collectAsState(initial = null)

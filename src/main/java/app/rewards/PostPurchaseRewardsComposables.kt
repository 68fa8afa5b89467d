package app.rewards

import androidx.compose.runtime.Composable

// Composable content that draws nothing.
internal val rewardsContent: @Composable () -> Unit = {}

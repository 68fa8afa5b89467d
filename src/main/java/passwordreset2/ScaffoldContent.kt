package passwordreset2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/** The body of a Scaffold, given the padding its bars take. */
typealias ScaffoldContent = @Composable (PaddingValues) -> Unit

package resources

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.stringResource

/** The text of this string resource id. */
@Composable
@ReadOnlyComposable
fun @receiver:StringRes Int.readTextAt(): String = stringResource(this)

/** The text of this string resource id, formatted with the given arguments. */
@Composable
@ReadOnlyComposable
fun @receiver:StringRes Int.formatTextAt(vararg formatArgs: Any): String = stringResource(this, *formatArgs)

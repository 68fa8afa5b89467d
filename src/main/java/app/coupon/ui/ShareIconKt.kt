/*
 * Exposes the share icon as a composable lambda value, for use where a slot function is expected.
 */
package app.coupon.ui

import androidx.compose.runtime.Composable

val ShareIcon: @Composable () -> Unit = { ShareIconContent() }

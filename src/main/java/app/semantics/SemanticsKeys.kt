/*
 * Declares a Compose semantics key named "DtActionName" and a delegated property, so semantics
 * blocks can set it as dtActionName.
 */
package app.semantics

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

@JvmField
val dtActionNameKey=SemanticsPropertyKey<String>("DtActionName")

var SemanticsPropertyReceiver.dtActionName by dtActionNameKey

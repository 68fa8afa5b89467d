package com.eldenex.android.pharmacy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.message.InlineMessageWithList
import app.ui2.AlertType
import com.eldenex.android.R

/**
 * The banner over the prescription details that tells how a courtesy (automatic) refill change
 * went; a tap closes it.
 */
@Composable
fun AcrBanner(message: String, type: AlertType = AlertType.INFORMATION, onClose: () -> Unit) {
    InlineMessageWithList(
        Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.dp_16)).clickable { onClose() },
        type,
        message,
    )
}

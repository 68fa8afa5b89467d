/*
 * Sheet showing the delete-account success message; closing it dismisses the sheet.
 */
package ui.sheet

import androidx.compose.runtime.Composable
import app.account.delete.DeleteAccountSuccess

class SimpleSheet: ComposeSheetDialog() {
	@Composable
	override fun RenderContent() {
		DeleteAccountSuccess(onClose = { dismiss() })
	}
}

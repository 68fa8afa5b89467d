package ui.sheet

import android.content.Context
import app.sheet.SheetDialogFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The nav-host sheet's Hilt base: on attach, the fragment graph (SheetEntryPoint) gives the sheet its brand and
 * image loader, which its content reads.
 */
abstract class ThemedSheetDialog : SheetDialogFragment(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (generatedComponent() as SheetEntryPoint).injectOfferDialog(this as NavHostSheet)
    }
}

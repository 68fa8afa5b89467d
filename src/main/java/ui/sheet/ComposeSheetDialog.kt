package ui.sheet

import android.content.Context
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The simple sheet's Hilt base: on attach, the fragment graph (SheetInjectorD) gives the sheet its brand and image
 * loader, which its content reads.
 */
abstract class ComposeSheetDialog : BrandSheetDialog(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (generatedComponent() as SheetInjectorD).injectOfferDetailSheet(this as SimpleSheet)
    }
}

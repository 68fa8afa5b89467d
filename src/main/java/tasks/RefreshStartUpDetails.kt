package tasks

import android.os.Bundle
import startup.StartUpDetails
import com.eldenex.logic.pharmacy.PharmacyViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * The start-up details were reloaded after the user signed in again from the pharmacy screen: the
 * connecting state ends and the screen the user had chosen opens.
 */
class RefreshStartUpDetailsConsumer(
    private val viewModel: PharmacyViewModel,
    private val result: Bundle,
) : Consumer<StartUpDetails> {
    override fun accept(details: StartUpDetails) {
        viewModel.connectingEvent.value = false
        viewModel.resumeCurrentScene()
    }
}

/** The reload failed: the connecting state ends and the error is shown. */
class RefreshStartUpDetailsErrorHandler(
    private val viewModel: PharmacyViewModel,
    private val result: Bundle,
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.connectingEvent.value = false
        viewModel.sessionErrorEvent.value = error
    }
}

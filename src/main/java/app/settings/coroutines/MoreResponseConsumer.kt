/*
 * Whenever a wrapped response arrives, completes sign-out on the More view model with a false flag
 * and ignores the response's content.
 */
package app.settings.coroutines

import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.logic.more.MoreViewModel
import io.reactivex.rxjava3.functions.Consumer

class MoreResponseConsumer(private val viewModel: MoreViewModel) : Consumer<RAResponseWrapper<*>> {

    private val flag = false

    override fun accept(r: RAResponseWrapper<*>) {
        viewModel.onSignOutComplete(flag)
    }

}

package app.auth.session

import com.eldenex.logic.home.MainFragmentViewModel

/**
 * Runs the repository call once. A failure is logged under "check update", and a non-null result
 * becomes the visibility state.
 */
suspend fun checkAppUpdate(viewModel: MainFragmentViewModel) = viewModel.repository.execute().let { result ->
    result.exceptionOrNull()?.let {
        viewModel.logger.logFormatted("check update", it.toString())
    } ?: result.getOrNull()?.let { viewModel.visibilityState.value = it }
}

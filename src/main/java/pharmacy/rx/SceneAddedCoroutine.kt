package pharmacy.rx

import com.eldenex.logic.pharmacy.RxDetailsViewModel
import kotlinx.coroutines.flow.first

/**
 * Runs when a scene has been added to the view.
 *
 * Reads the first value of the enrollment flag and, when it is true,
 * posts a success state update to the UI.
 */
suspend fun SceneAddedCoroutine(viewModel: RxDetailsViewModel) {
    // Only the first value is read, and a null or false value posts nothing.
    val enrollmentFlag = viewModel.enrollmentFlag.first()
    if (enrollmentFlag == true) {
        viewModel.successLiveData.postValue(enrollmentFlag)
    }
}

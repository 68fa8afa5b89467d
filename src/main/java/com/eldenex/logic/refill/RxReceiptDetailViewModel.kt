package com.eldenex.logic.refill

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.eldenex.core.refill.RefillStatus

/**
 * Holds the refill status shown on the receipt detail screen; statusEvent re-emits it to the view.
 */
class RxReceiptDetailViewModel : ViewModel() {
    var status: RefillStatus? = null
    val statusEvent = MutableLiveData<RefillStatus?>()
}

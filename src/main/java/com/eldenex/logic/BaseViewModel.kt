/*
 * Base ViewModel with two public LiveData fields that subclasses share: a valueless Void event and
 * MessageState messages.
 */
package com.eldenex.logic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.MessageState

open class BaseViewModel() : ViewModel() {
    val finishEvent = MutableLiveData<Void>()
    val messageEvent: MutableLiveData<MessageState> =
        MutableLiveData<MessageState>()
}

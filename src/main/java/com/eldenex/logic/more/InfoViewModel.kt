package com.eldenex.logic.more

import com.eldenex.logic.BaseViewModel
import toolbar.MessageStore

/**
 * This screen uses a normal [BaseViewModel].
 */
class InfoViewModel(
    val toolbarStatusStream: MessageStore
) : BaseViewModel()

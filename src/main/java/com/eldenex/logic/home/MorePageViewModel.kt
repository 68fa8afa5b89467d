/*
 * An empty view model adding nothing to what BaseViewModel provides.
 */
package com.eldenex.logic.home

import com.eldenex.logic.BaseViewModel

class MorePageViewModel : BaseViewModel() {
}

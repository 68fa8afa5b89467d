package app.di

import androidx.lifecycle.ViewModel

/** The screen's view model, in the call form of the screens that read it as getViewModel(). */
fun <VM : ViewModel> BaseFragment<VM>.getViewModel(): VM = viewModel

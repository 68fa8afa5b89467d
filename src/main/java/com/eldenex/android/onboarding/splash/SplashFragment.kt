/*
 * Routes the user away from the splash screen using the view model's uiState. True navigates home
 * after a 500 ms delay posted on a handler, false goes straight to onboarding, and null leaves the
 * screen waiting. The handler is kept so onDestroyView can cancel a pending navigation, and view
 * model errors go to showError.
 */
package com.eldenex.android.onboarding.splash

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.eldenex.android.R
import com.eldenex.android.databinding.FragmentSplashBinding
import app.splash.HiltFragment
import kotlinx.coroutines.flow.collectLatest

class SplashFragment : HiltFragment<SplashViewModel>() {
    override val viewModel: SplashViewModel by viewModels()

    override val layoutId: Int = R.layout.fragment_splash

    private var navigationHandler: Handler? = null

    override fun initViews() {
        lifecycleScope.launchWhenCreated {
            viewModel.uiState.collectLatest {
                when (it) {
                    true -> {
                        // The handler is built on the current thread's looper; if myLooper()
                        // returns null, no handler is created and the home navigation never runs.
                        Looper.myLooper()?.let { looper -> Handler(looper) }
                            ?.also { handler -> navigationHandler = handler }
                            ?.postDelayed({
                                findNavController().navigate(ActionOnlyNavDirections(R.id.action_SplashFragment_to_HomeFragment))
                            }, 500)
                    }
                    false -> {
                        findNavController().navigate(ActionOnlyNavDirections(R.id.action_SplashFragment_to_OnboardingFragment))
                    }
                    else -> {}
                }
            }
        }

        viewModel.error.observe(this) {
            showError(it, false)
        }
    }

    override fun onDestroyView() {
        // A null token removes every pending callback, so the delayed navigation cannot fire after
        // the view is destroyed.
        navigationHandler?.removeCallbacksAndMessages(null)
        navigationHandler = null
        super.onDestroyView()
    }

    override fun bindViews(view: View) {
        // Verifies that the required views are present in the layout
        FragmentSplashBinding.bind(view)
    }
}

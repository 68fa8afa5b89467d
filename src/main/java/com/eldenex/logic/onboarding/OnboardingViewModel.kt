/*
 * Declares an onboarding view model that adds nothing to BaseViewModel.
 */
package com.eldenex.logic.onboarding

import com.eldenex.logic.BaseViewModel

class OnboardingViewModel : BaseViewModel() {

}

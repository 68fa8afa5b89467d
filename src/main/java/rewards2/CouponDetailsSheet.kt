/*
 * Shows a coupon's details in a child fragment and passes the user's clip and login actions on to
 * other fragments as fragment results. The arguments must hold a CouponDetailsState under
 * "KEY_STATE", which newInstance sets up, and Content reads it back in a way that depends on the
 * API level. onCreate registers the sign-in result listeners. The content callbacks clear results
 * and the "h" listener.
 */
package rewards2

import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import com.eldenex.feature.rewards.model.CouponDetailsState
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import rewards4.CouponItemDetailsContent

class CouponDetailsSheet : InjectableChildFragment() {

    @Composable
    override fun Content() {

        // From API 33 the state is read through CouponBundleHelper, while older versions use the
        // deprecated untyped getParcelable, which yields null when the key is missing. Either way,
        // requireArguments throws if the sheet was built without arguments. The state is then
        // passed on as nullable.
        val couponDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CouponBundleHelper.getCouponDetails(
                requireArguments()
            )
        } else
            @Suppress("DEPRECATION")
            requireArguments().getParcelable<CouponDetailsState>("KEY_STATE")

        // Both onClippedSuccess and navigateToLoginScreen post their bundles to the same target "h", so receivers
        // tell them apart by the keys present.
        CouponItemDetailsContent(
            state = couponDetails as CouponDetailsState?,
            onClippedSuccess = { validatedPosition,
                activateStatus ->
                setFragmentResult(
                    "h",
                    bundleOf(
                        "KEY_POSITION" to validatedPosition,
                        "KEY_SUCCESS" to activateStatus
                    )
                )
            },
            navigateToLoginScreen = { isLoggedInEvent, isEnrolledEvent ->
                setFragmentResult(
                    "h",
                    bundleOf(
                        "KEY_IS_LOGGED_IN" to isLoggedInEvent,
                        "KEY_IS_ENROLLED_IN_WELLNESS" to isEnrolledEvent
                    )
                )
            },
            loginInfo = { isLoggedInEvent, isEnrolledEvent ->
                when {
                    // Enrollment is checked first, so when both flags are true only "FULL_SIGN_IN"
                    // is cleared. When neither flag is true, nothing is cleared.
                    isEnrolledEvent -> {
                        clearFragmentResult("FULL_SIGN_IN")
                    }
                    isLoggedInEvent -> {
                        clearFragmentResult("GUEST_SIGN_IN")
                    }
                }
            },
            onDismiss = {
                clearFragmentResultListener("h")
                dismiss()
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // register listeners
        setFragmentResultListener(
            "result_key_authentication",
            FullSignInListener(this)
        )
        setFragmentResultListener(
            "result_key_quest_sign_in",
            GuestSignInListener(this)
        )
    }

    /**
     * Build instances through newInstance so that "KEY_STATE" is set. A sheet made with the bare
     * constructor has no arguments when Content runs.
     */
    companion object Factory {
        fun newInstance(state: CouponDetailsState): CouponDetailsSheet {
            val fragment = CouponDetailsSheet()
            fragment.arguments = bundleOf("KEY_STATE" to state)
            return fragment
        }
    }

}

package app.ui2

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.eldenex.android.R
import theme.ButtonColors

/**
 * Groups metadata associated with the app's brand
 *
 * @param lightColors the color palette used in light mode, See [ButtonColors]
 * @param darkColors the color palette used in dark mode, See [ButtonColors]
 * @param assets resource IDs pointing to the drawables and other resources used within this brand
 * @param urls "page" URLs associated with the brand, ie. Terms and Conditions
 * @param strings string resource IDs associated with the brand
 */
data class Brand(
    val lightColors: ButtonColors,
    val darkColors: ButtonColors,
    val assets: Assets,
    val urls: Urls,
    val strings: Strings
) {

    /**
     * Branded UI assets
     *
     * @param logo the brand logo
     * @param lottieLoadingAsset an optional raw resource ID of the Lottie loading animation
     * @param rewardLogo the branded logo for a reward program
     * @param prescriptionSampleImage a sample prescription label image
     * @param errorIcon the drawable ID for a branded error image
     */
    data class Assets(
        @DrawableRes val logo: Int = R.drawable.ic_eldenex_blue_logo,
        @DrawableRes val errorIcon: Int = R.drawable.ic_eldenex_white_logo,
        @RawRes val lottieLoadingAsset: Int?,
        @DrawableRes val rewardLogo: Int = R.drawable.ic_ra_rewards,
        @DrawableRes val prescriptionSampleImage: Int = R.drawable.rx_label
    )

    /**
     * Brand contextual strings
     *
     * @param brandName a chain name
     * @param rewardsCurrency a chain-wide currency used within the reward program
     */
    data class Strings(
        @StringRes val brandName: Int = R.string.brand_name,
        @StringRes val rewardsCurrency: Int = R.string.eldenex_bonuscash
    )

    /**
     * Brand-associated URLs
     *
     * @param domain the brand's domain
     * @param shippingPolicy the shipping policy page
     * @param storeTermsAndConditions the terms and conditions of the online store
     * @param patientPrivacyPolicy the patient privacy policy
     * @param createAccountPrivacyPolicy the privacy policy shown during account creation
     * @param createAccountTermsAndConditions the terms and conditions shown during account creation
     */
    data class Urls(
        val domain: String = ".drugstore.example",
        val shippingPolicy: String = "https://www.drugstore.example/customer-support/shipping-policy",
        val storeTermsAndConditions: String = "https://www.drugstore.example/legal/online-store-terms-conditions",
        val patientPrivacyPolicy: String = "https://www.drugstore.example/legal/patient-privacy-policy",
        val createAccountPrivacyPolicy: String = "https://www.drugstore.example/legal/privacy-policy",
        val createAccountTermsAndConditions: String = "https://www.drugstore.example/legal/terms-conditions"
    )
}

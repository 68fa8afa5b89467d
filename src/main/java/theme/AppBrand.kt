package theme

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.eldenex.android.R

/**
 * The brand's images and names that screens read through [AppTheme.brand]: the rewards program's
 * logo, its name and the shop's name.
 */
object AppBrand {
    class Images(@DrawableRes val logo: Int)
    class Strings(@StringRes val rewardsName: Int, @StringRes val shopName: Int)

    val images = Images(R.drawable.ic_ra_rewards)
    val strings = Strings(R.string.brand_rewards_name, R.string.brand_name)
}

package dimens

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import app.helpers.DeviceInfo
import com.eldenex.android.R

/** The device the screen is shown on, its form factor read from resources (R.bool.is_tablet). */
@Composable
fun currentDeviceInfo(): DeviceInfo {
    val tablet = LocalContext.current.resources.getBoolean(R.bool.is_tablet)
    return DeviceInfo(LocalView.current.display?.displayId ?: 0).also { it.isTablet = tablet }
}

/** Forms keep a wider margin on a tablet: another [R.dimen.dp_16] on each side; a phone adds none. */
@Composable
fun Modifier.dynamicHorizontalPadding(deviceInfo: DeviceInfo): Modifier =
    if (deviceInfo.isTablet) padding(horizontal = dimensionResource(R.dimen.dp_16)) else this

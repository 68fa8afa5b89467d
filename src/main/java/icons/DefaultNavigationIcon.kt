package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

/** The toolbar's navigation icon until a screen sets its own: the back arrow. */
val DefaultNavigationIcon: ImageVector = Icons.AutoMirrored.Filled.ArrowBack

package app.fragments.support

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.RequiresApi

/**
 * The typed read of API 33: the entry under [key] when it is a [T], else null.
 */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
inline fun <reified T : Parcelable> Bundle.getParcelableByKey(key: String): T? = getParcelable(key, T::class.java)

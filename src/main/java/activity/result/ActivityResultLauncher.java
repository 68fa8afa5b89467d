/*
 * Declares launching with an input and unregistering, which registry-backed launchers implement.
 */
package activity.result;

import android.annotation.SuppressLint;

public abstract class ActivityResultLauncher<I> {
    public abstract void launch(@SuppressLint({"UnknownNullness"}) Object input);

    public abstract void unregister();
}

/*
 * Wraps the BlendModeColorFilter constructor, returning a filter that applies the given color with
 * the given blend mode.
 */
package app.graphics;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

/**
 * Factory class to create {@link BlendModeColorFilter}s.
 */
public final class BlendModeFilterFactory {
    public static BlendModeColorFilter createBlendModeColorFilter(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }
}

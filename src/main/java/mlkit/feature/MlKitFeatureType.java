package mlkit.feature;

import androidx.annotation.RecentlyNonNull;

/**
 * The ML Kit features that can be named. Every constant is marked non-null.
 */
public enum MlKitFeatureType {
    @RecentlyNonNull FACE_DETECTION,
    @RecentlyNonNull SMART_REPLY,
    @RecentlyNonNull TRANSLATE,
    @RecentlyNonNull ENTITY_EXTRACTION
}

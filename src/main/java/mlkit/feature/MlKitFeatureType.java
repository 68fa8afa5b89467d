/*
 * Lists four ML Kit features: face detection, smart reply, translation and entity extraction.
 */
package mlkit.feature;

import androidx.annotation.NonNull;

public enum MlKitFeatureType {
    @NonNull FACE_DETECTION,
    @NonNull SMART_REPLY,
    @NonNull TRANSLATE,
    @NonNull ENTITY_EXTRACTION
}

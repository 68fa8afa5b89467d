package app.api;

import com.google.android.gms.common.Feature;

/** Thrown to indicate that a required feature is missing. */
public final class UnsupportedFeatureException extends UnsupportedOperationException {

    /**
     * May be null; the message then reads "Missing null".
     */
    public final Feature feature;

    public UnsupportedFeatureException(Feature feature) {
        this.feature = feature;
    }

    @Override
    public final String getMessage() {
        return "Missing " + String.valueOf(feature);
    }
}

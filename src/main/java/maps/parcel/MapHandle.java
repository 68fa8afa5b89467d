/*
 * Hands its delegate to MarkerHandleWrapper and adds no behaviour of its own.
 */
package maps.parcel;

import mapsinternal.MarkerDelegate;

public final class MapHandle extends MarkerHandleWrapper {

    public MapHandle(MarkerDelegate delegate) {
        super(delegate);
    }

}

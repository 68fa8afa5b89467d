package com.adobe.marketing.mobile.places;

/**
 * Wraps a place together with an id and a timestamp.
 */
public final class o_2 extends k_2 {

    /**
     * The wrapped place.
     */
    public final k_2 l;

    /**
     * Id given with the place.
     */
    public final String j;

    /**
     * Timestamp given with the place.
     */
    public final long k;

    /**
     * Constructor
     * @param place the place to wrap
     * @param id the id to keep with the place
     * @param timestamp the timestamp to keep with the place
     */
    public o_2(final k_2 place, final String id, final long timestamp) {
        // The place is handed to the superclass and also kept in l, so the wrapped instance stays
        // reachable alongside the fields copied into this object.
        super(place);
        this.l = place;
        this.j = id;
        this.k = timestamp;
    }
}

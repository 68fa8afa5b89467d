/*
 * Passes the POIs under "userwithinpois" to the callback; a null event.g or a VariantException
 * gives the callback an empty ArrayList instead, so the callback must not be null.
 */
package com.adobe.marketing.mobile;

import java.util.ArrayList;

public class PlacesCore$2 implements Module.OneTimeListenerBlock {
	public final AdobeCallback callback;

	public PlacesCore$2(final PlacesCore placesCore, final AdobeCallback callback) {
		this.callback = callback;
	}

	@Override
	public void a(final Event event) {
		if (event.g == null) {
			callback.call(new ArrayList<>());
			return;
		}

		try {
			callback.call(Variant.w(event.g.a_4, "userwithinpois")
							  .s(new PlacesPOIVariantSerializer()));
		} catch (final VariantException e) {
			callback.call(new ArrayList<>());
		}
	}
}

/*
 * Turns a last-known-location response into a PlacesGpsLocation for the callback. It gives null
 * when event.g is null, when event.g.d() is true, or when the coordinates, read with 999.999 as
 * second argument, fail PlacesUtil.a or PlacesUtil.b.
 */
package com.adobe.marketing.mobile;

public class PlacesCore$3 implements Module.OneTimeListenerBlock {
	public final AdobeCallback callback;

	public PlacesCore$3(final PlacesCore placesCore, final AdobeCallback callback) {
		this.callback = callback;
	}

	@Override
	public void a(final Event event) {
		if (event.g == null || event.g.d()) {
			callback.call(null);
			return;
		}

		final EventData eventData = event.g;
		final double latitude = eventData.f("lastknownlatitude", 999.999);
		final double longitude = eventData.f("lastknownlongitude", 999.999);

		if (PlacesUtil.a(latitude) && PlacesUtil.b(longitude)) {
			callback.call(new PlacesGpsLocation(latitude, longitude));
		} else {
			callback.call(null);
		}
	}
}

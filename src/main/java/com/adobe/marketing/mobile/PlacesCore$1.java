/*
 * Handles one response event for a nearby-places request. It reads the POI list under "nearbypois"
 * and the int status under "status", and passes the list to the success callback when the status
 * maps to OK. A non-OK status goes to notifyError; a null event.g or a VariantException goes there
 * as UNKNOWN_ERROR.
 */
package com.adobe.marketing.mobile;

import java.util.List;

public class PlacesCore$1 implements Module.OneTimeListenerBlock {
	public final AdobeCallback failureCallback;
	public final AdobeCallback successCallback;

	public PlacesCore$1(final PlacesCore placesCore, final AdobeCallback failureCallback,
				 final AdobeCallback successCallback) {
		this.failureCallback = failureCallback;
		this.successCallback = successCallback;
	}

	@Override
	public void a(final Event event) {
		if (event.g == null) {
			notifyError(PlacesRequestError.UNKNOWN_ERROR);
			return;
		}

		try {
			final List<PlacesPOI> nearbyPois = Variant.w(
					event.g.a_4, "nearbypois").s(new PlacesPOIVariantSerializer());
			final PlacesRequestError status = PlacesRequestError
					.fromInt(Variant.w(event.g.a_4, "status").m());

			if (status == PlacesRequestError.OK) {
				// No error occurred
				if (successCallback != null) {
					successCallback.call(nearbyPois);
				}
			} else {
				notifyError(status);
			}
		} catch (VariantException e) {
			notifyError(PlacesRequestError.UNKNOWN_ERROR);
		}
	}

	/**
	 * Either callback may be null; with no failure callback the error is only logged.
	 */
	public final void notifyError(final PlacesRequestError error) {
		Log.a(PlacesConstants.a,
				  "Error occurred while retrieving nearbyPOIs, Status code: %s", error);

		if (failureCallback != null) {
			failureCallback.call(error);
		}
	}
}

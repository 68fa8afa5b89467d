/*
 * Builds and sends the three Places response events: last known location, nearby places and
 * user-within places. Each method fills a fresh EventData and creates a builder with its own event
 * name and the shared EventType.o and EventSource.j pair. It then sets the builder's g field to
 * the data and its e field to the triggering id, and hands the built event to a.g from the
 * ModuleEventDispatcher base. PlacesExtension calls dispatchNearbyPlaces with a null id to send a
 * copy that carries no request id.
 */
package com.adobe.marketing.mobile;

import java.util.List;

public class PlacesDispatcherPlacesResponseContent extends ModuleEventDispatcher<PlacesExtension> {

	public PlacesDispatcherPlacesResponseContent(final EventHub eventHub, final PlacesExtension module) {
		super(eventHub, module);
	}

	/**
	 * Dispatch the event with the last known location information.
	 *
	 * @param updatedLatitude   updated latitude value
	 * @param updatedLongitude  updated longitude value
	 * @param triggeringEventId id of the triggering request event, set on the response event
	 */
	public void dispatchLastKnownLocation(final double updatedLatitude, final double updatedLongitude,
								final String triggeringEventId) {
		final EventData lastKnownLocationEventData = new EventData();
		// These keys are the ones PlacesCore$3 reads back, so renaming one here breaks that
		// reader.
		lastKnownLocationEventData.n("lastknownlatitude",
									   updatedLatitude);
		lastKnownLocationEventData.n("lastknownlongitude",
									   updatedLongitude);

		final Event.Builder builder = new Event.Builder(
				"responsegetlastknownlocation",
				EventType.o,
				EventSource.j);
		builder.d();
		builder.a.g = lastKnownLocationEventData;
		builder.d();
		builder.a.e = triggeringEventId;
		final Event lastKnownLocationContentEvent = builder.a();

		a.g(lastKnownLocationContentEvent);
	}

	public void dispatchNearbyPlaces(final List<PlacesPOI> results, final PlacesRequestError requestStatus,
						   final String triggeringEventId) {
		// create the event with the list of POIs as event data and dispatch
		final EventData eventData = new EventData();
		// The status goes in as its int from getValue(), which PlacesCore$1 maps back with
		// PlacesRequestError.fromInt; results must not be null because its size() is logged next.
		eventData.t("nearbypois", results,
					  new PlacesPOIVariantSerializer());
		eventData.o("status", requestStatus.getValue());
		Log.a(PlacesConstants.a,
				  "Dispatching nearby places event with %s POIs", results.size());

		final Event.Builder builder = new Event.Builder(
				"responsegetnearbyplaces", EventType.o,
				EventSource.j);
		builder.d();
		builder.a.g = eventData;
		builder.d();
		// triggeringEventId may be null here; PlacesExtension uses that for the broadcast copy of
		// a successful nearby response.
		builder.a.e = triggeringEventId;
		final Event nearbyPlacesResponseEvent = builder.a();
		a.g(nearbyPlacesResponseEvent);
	}

	public void dispatchUserWithinPlaces(final List<PlacesPOI> userWithinPois, final String triggeringEventId) {
		final EventData userWithinPlacesEventData = new EventData();
		// The key and PlacesPOIVariantSerializer match what PlacesCore$2 uses to read the list
		// back; userWithinPois must not be null because its size() is logged.
		userWithinPlacesEventData.t(
				"userwithinpois",
				userWithinPois,
				new PlacesPOIVariantSerializer()
		);

		Log.a(PlacesConstants.a,
				  "Dispatching user within POIs event with %s POIs", userWithinPois.size());

		final Event.Builder builder = new Event.Builder(
				"responsegetuserwithinplaces",
				EventType.o, EventSource.j);
		builder.d();
		builder.a.g = userWithinPlacesEventData;
		builder.d();
		builder.a.e = triggeringEventId;
		final Event userWithinEvent = builder.a();
		a.g(userWithinEvent);
	}
}

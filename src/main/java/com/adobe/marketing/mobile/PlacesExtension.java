/*
 * Queues Places request events and answers them once configuration can be resolved. The
 * constructor registers listeners for configuration responses and Places requests, creates the
 * dispatcher and the queue, and loads PlacesState. When that saved state is not empty, it
 * publishes the state through c. processEventQueue works from the head of the queue and stops,
 * leaving the head queued, whenever resolveConfigurationData returns null. Nearby-places requests
 * query the server, rebuild the known-POI map and answer through the dispatcher. Region events
 * update the entered POIs, publish state and send a region response.
 */
package com.adobe.marketing.mobile;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Places Extension class which extends  {@link InternalModule} , this class is responsible for processing {@link Event} dispatched by the {@link EventHub}
 * and to interact with other modules maintained by the {@link EventHub} to dispatch new events
 */
public class PlacesExtension extends InternalModule {
	/**
	 * Set only by resolveConfigurationData; getPrivacyStatus reads it, so privacy is UNKNOWN until
	 * a configuration has been resolved.
	 */
	public EventData cachedConfiguration;
	/**
	 * Created on the first nearby-places request. Creation is retried on each such request while
	 * the field is null.
	 */
	public PlacesQueryService queryService;
	public PlacesDispatcherPlacesResponseContent dispatcher;
	/**
	 * Events leave only through poll after being handled or dropped, so breaking out of
	 * processEventQueue keeps the current event at the head.
	 */
	public ConcurrentLinkedQueue<Event> eventQueue;
	public PlacesState state;

	/**
	 * This constructor initializes the required listeners and dispatcher instances required by this module.
	 * The constructor is invoked using reflection.
	 *
	 * @param eventHub the {@link EventHub} which is passed to the super class
	 * @param platformServices an instance of {@link PlatformServices} needed by this module to access the platform
	 */
	public PlacesExtension(final EventHub eventHub, final PlatformServices platformServices) {
		super("com.adobe.module.places", eventHub, platformServices);

		i(EventType.h,
				EventSource.j,
				PlacesListenerConfigurationResponseContent.class);

		i(EventType.o,
				EventSource.f,
				PlacesListenerPlacesRequestContent.class);

		// Initialize the dispatchers
		dispatcher = b(PlacesDispatcherPlacesResponseContent.class);

		eventQueue = new ConcurrentLinkedQueue<Event>();

		// Initialize the states with the last saved state
		state = new PlacesState(g);
		// The local name state shadows the field: this.state is the PlacesState, and state here is
		// its EventData.
		final EventData state = this.state.c();

		if (!state.d()) {
			// Published with 0 as the first argument because no event exists yet to supply an i
			// value.
			c(0, state);
		}
	}

	/**
	 * Gets {@code MobilePrivacyStatus} set in configuration.
	 *
	 * @return current privacy status
	 */
	public final MobilePrivacyStatus getPrivacyStatus() {
		// Missing configuration and a missing "global.privacy" key both give UNKNOWN, so requests
		// are refused only when the configured value maps to OPT_OUT.
		if (cachedConfiguration == null || !cachedConfiguration.a(
				"global.privacy")) {
			return MobilePrivacyStatus.UNKNOWN;
		}

		return MobilePrivacyStatus.fromString(cachedConfiguration.i(
				"global.privacy", "unknown"));
	}

	/**
	 * Processes the queued {@link Event}'s by retrieving the current event from the front of the queue
	 * and then checking whether the event can be processed.
	 */
	public void processEventQueue() {
		// peek rather than poll, so an event the loop cannot finish yet stays at the head for the
		// next call.
		while (!eventQueue.isEmpty()) {
			final Event event = eventQueue.peek();
			final EventData eventData = event.g;

			// Events without data are dropped with no response at all.
			if (eventData == null || eventData.d()) {
				Log.a(PlacesConstants.a,
						"Places request content event's eventData is empty, Ignoring event");
				eventQueue.poll();
				continue;
			}

			// retrieve configuration shared state for this event
			final EventData configuration = resolveConfigurationData(event);

			// pause eventQueue processing until configuration is received
			if (configuration == null) {
				// Stopping here instead of skipping keeps later events behind this one, so
				// requests are still answered in arrival order.
				break;
			}

			final String requestType = eventData.i("requesttype", null);

			// When StringUtils.a accepts requestType the event is dropped silently; a type
			// matching neither branch below reaches the poll at the end of the loop.
			if (StringUtils.a(requestType)) {
				eventQueue.poll();
				continue;
			}

			if ("requestgetnearbyplaces".equals(requestType)) {
				final PlacesConfiguration config = new PlacesConfiguration(configuration, g);

				// Each early exit in this branch answers under the request's id with an empty list
				// and an error status, then polls, so the requester still gets a reply.
				if (!config.c) {
					Log.a(PlacesConstants.a,
							"Ignoring the get nearby places event, Invalid Configuration");
					dispatcher.dispatchNearbyPlaces(new ArrayList<PlacesPOI>(),
							PlacesRequestError.CONFIGURATION_ERROR, event.f_4);
					eventQueue.poll();
					continue;
				}

				if (getPrivacyStatus() == MobilePrivacyStatus.OPT_OUT) {
					Log.a(PlacesConstants.a,
							"Ignoring the get nearby places event, Privacy opted out.");
					dispatcher.dispatchNearbyPlaces(new ArrayList<>(),
							PlacesRequestError.PRIVACY_OPTED_OUT, event.f_4);
					eventQueue.poll();
					continue;
				}

				// A MissingPlatformServicesException leaves queryService null, and the next check
				// then answers with QUERY_SERVICE_UNAVAILABLE.
				if (queryService == null && g != null) {
					try {
						queryService = new PlacesQueryService(g.h(), g.a());
					} catch (final MissingPlatformServicesException e) {
						// the query service stays unavailable
					}
				}

				if (queryService == null) {
					Log.d(PlacesConstants.a,
							"Ignoring the get nearby places event, platform services unavailable, couldn't initialize the query service.");
					dispatcher.dispatchNearbyPlaces(new ArrayList<>(),
							PlacesRequestError.QUERY_SERVICE_UNAVAILABLE, event.f_4);
					eventQueue.poll();
					continue;
				}

				final PlacesQueryResponse response = new PlacesQueryResponse();
				final double latitude = eventData.f("latitude", 999.999);
				final double longitude = eventData.f("longitude", 999.999);
				// The second arguments, 999.999 and 50, are what the request gets when it supplies
				// none; 999.999 then fails the coordinate check below.
				final int count = eventData.g("count", 50);
				String queryUrl;

				if (PlacesUtil.a(latitude) && PlacesUtil.b(longitude)) {
					final URLBuilder urlBuilder = new URLBuilder();
					urlBuilder.a_4 = true;
					urlBuilder.c = config.b;
					urlBuilder.a("placesedgequery");
					// Values go in as Java text, e.g. latitude 37.3, longitude -121.9 and count 5
					// become "37.3", "-121.9" and "5" for the latitude, longitude and limit
					// parameters.
					queryUrl = urlBuilder.c("latitude", Double.toString(latitude))
							.c("longitude", Double.toString(longitude))
							.c("limit", Integer.toString(count)).e();
				} else {
					Log.a(PlacesConstants.a,
							"Unable to get nearby places, invalid latitude/longitude");
					// A null queryUrl skips the network call and becomes an INVALID_LATLONG_ERROR
					// response.
					queryUrl = null;
				}

				if (queryUrl == null) {
					response.a = "Ignoring the get nearby places event, unable to form query URL";
					response.b = false;
					response.e = PlacesRequestError.INVALID_LATLONG_ERROR;
				} else {
					final StringBuilder urlWithLibraries = new StringBuilder(queryUrl);
					final StringBuilder libraryParameters = new StringBuilder();

					// Each configured library adds one parameter; libraries whose a values are
					// lib1 and lib2 append "&library=lib1&library=lib2" to the URL.
					for (PlacesLibrary library : config.a) {
						libraryParameters.append("&library=");
						libraryParameters.append(library.a);
					}

					final String requestUrl = urlWithLibraries.append(libraryParameters.toString()).toString();
					Log.a(PlacesConstants.a, "Getting nearby places:  %s", requestUrl);
					final NetworkService.HttpConnection connection = queryService.b.b(requestUrl,
							NetworkService.HttpCommand.GET, null, null, 2, 2);

					// A null connection and a non-200 status both give CONNECTIVITY_ERROR;
					// failures while reading or parsing the body give SERVER_RESPONSE_ERROR.
					if (connection == null) {
						response.a = "Unable to get nearby places, connection is null";
						response.b = false;
						response.e = PlacesRequestError.CONNECTIVITY_ERROR;
					} else if (connection.b() != 200) {
						connection.close();
						response.a(String.format("Unable to get nearby places, connection failed with status %s, message %s",
								connection.b(), connection.c()),
								PlacesRequestError.CONNECTIVITY_ERROR);
					} else {
						// The catch turns any exception from reading or parsing into
						// SERVER_RESPONSE_ERROR, and the finally closes the connection on both
						// paths.
						try {
							final String responseBody = NetworkConnectionUtil.c(connection.a());

							if (StringUtils.a(responseBody)) {
								response.a = "Unable to get nearby places, server response is empty";
								response.b = false;
								response.e = PlacesRequestError.SERVER_RESPONSE_ERROR;
							} else {
								Log.a(PlacesConstants.a, "Got Response : %s", responseBody);
								final JsonUtilityService.JSONObject responseJson = queryService.a.c(responseBody);

								if (responseJson == null) {
									response.a = "Unable to get nearby places, invalid json from server response";
									response.b = false;
									response.e = PlacesRequestError.SERVER_RESPONSE_ERROR;
								} else {
									final JsonUtilityService.JSONObject placesJson = responseJson.j("places");
									// Only the "places" object of the reply is used;
									// queryService.c fills response.d and queryService.b fills
									// response.c, the two lists merged further down.
									response.d = queryService.c(placesJson);
									response.c = queryService.b(placesJson);
									response.b = true;
									response.e = PlacesRequestError.OK;
								}
							}
						} catch (Exception e) {
							response.a(String.format("Unable to get nearby places, Failed with exception: %s",
									e), PlacesRequestError.SERVER_RESPONSE_ERROR);
						} finally {
							connection.close();
						}
					}
				}

				if (!response.b) {
					Log.a(PlacesConstants.a, response.a);
					// On failure the requester gets an empty list with response.e as status; state
					// is left unchanged and no broadcast copy is sent.
					dispatcher.dispatchNearbyPlaces(new ArrayList<>(), response.e, event.f_4);
				} else {
					// Update the state with nearby and user within POIs
					state.b = null;
					final ArrayList<PlacesRegion> entryRegions = new ArrayList<>();

					if (response.c != null && !response.c.isEmpty()) {
						state.b = new PlacesPOI(response.c.get(0));
						state.c = new PlacesPOI(response.c.get(0));

						for (PlacesPOI poi : response.c) {
							// This lookup must run before state.a is cleared below, because it
							// compares against the POIs from the previous response; a known POI
							// with f set yields no entry region.
							final PlacesPOI knownPoi = state.a.get(poi.a);

							if (knownPoi != null && knownPoi.f) {
								continue;
							}

							entryRegions.add(new PlacesRegion(poi, "entry", event.h));
						}
					}

					// The map is rebuilt from scratch, first response.c and then response.d; a key
					// present in both keeps the response.d object but its first insertion
					// position.
					state.a.clear();

					if (response.c != null && !response.c.isEmpty()) {
						for (PlacesPOI poi : response.c) {
							state.a.put(poi.a, poi);
						}
					}

					if (response.d != null && !response.d.isEmpty()) {
						for (PlacesPOI poi : response.d) {
							state.a.put(poi.a, poi);
						}
					}

					state.e();
					// State is updated before this call so the published data reflects this
					// response.
					c(event.i, state.c());

					// dispatch once with the request's id and once without
					final ArrayList<PlacesPOI> placesPois = new ArrayList<>();
					// Each dispatch gets its own list, so the two events never share one list
					// object.
					placesPois.addAll(response.c);
					placesPois.addAll(response.d);
					dispatcher.dispatchNearbyPlaces(placesPois,
							PlacesRequestError.OK, event.f_4);
					final ArrayList<PlacesPOI> broadcastPois = new ArrayList<>();
					broadcastPois.addAll(response.c);
					broadcastPois.addAll(response.d);
					dispatcher.dispatchNearbyPlaces(broadcastPois,
							PlacesRequestError.OK, null);
				}
			} else if ("requestprocessregionevent".equals(requestType)) {
				// Called only to refresh cachedConfiguration for getPrivacyStatus; unlike nearby
				// requests, region events go on even when it returns null.
				resolveConfigurationData(event);

				if (getPrivacyStatus() == MobilePrivacyStatus.OPT_OUT) {
					Log.a(PlacesConstants.a,
							"Ignoring the geofence event, Privacy opted out.");
					eventQueue.poll();
					continue;
				}

				final String regionId = eventData.i("regionid", null);
				final String regionEventType = eventData.i("regioneventtype", "none");
				PlacesRegion region;

				if (StringUtils.a(regionId)) {
					Log.d(PlacesConstants.a, "Invalid regionId, Ignoring to process geofence event",
							regionId);
					region = null;
				} else {
					// Only ids already in state.a, that is from an earlier nearby response, can
					// produce a region event.
					final PlacesPOI poi = state.a.get(regionId);

					if (poi != null) {
						if ("entry".equals(regionEventType)) {
							// The entered POI becomes state.c; it replaces state.b only when
							// poi.a(state.b) is true, otherwise state.b keeps its old value.
							poi.f = true;
							state.c = poi;
							state.b = poi.a(state.b) ? poi : state.b;
							state.e();
							region = new PlacesRegion(poi, "entry", event.h);
						} else if ("exit".equals(regionEventType)) {
							final boolean wasCurrentPoi = poi.equals(state.b);
							PlacesPOI nextPoi = null;

							if (wasCurrentPoi) {
								state.b = null;
							}

							poi.f = false;
							final LinkedHashMap<String, PlacesPOI> knownPois = state.a;

							if (knownPois != null) {
								for (PlacesPOI candidate : knownPois.values()) {
									// Starting from null, each POI still flagged f replaces
									// nextPoi when candidate.a(nextPoi) is true, so the new
									// state.b depends on that comparison and on map order.
									if (candidate.f && candidate.a(nextPoi)) {
										nextPoi = candidate;
									}
								}
							}

							state.b = nextPoi;
							// state.d keeps a copy of the POI just exited.
							state.d = new PlacesPOI(poi);
							state.e();
							region = new PlacesRegion(poi, "exit", event.h);
						} else {
							region = null;
							Log.d(PlacesConstants.a,
									"Unknown region type : %s, Ignoring to process geofence event",
									regionEventType);
						}
					} else {
						Log.d(PlacesConstants.a,
								"Unable to find POI details for regionId : %s, Ignoring to process geofence event",
								regionId);
						region = null;
					}
				}

				// Published after every region event that passed the privacy check, even when no
				// region was built.
				c(event.i, state.c());

				if (region != null) {
					final EventData regionEventData;

					try {
						regionEventData = new EventData();
						regionEventData.u("triggeringregion", region.l, new PlacesPOIVariantSerializer());
						regionEventData.r("regioneventtype", region.j);
						regionEventData.p("timestamp", region.k);
					} catch (final VariantException e) {
						// A VariantException while filling the data drops the event with no
						// response and no region event.
						Log.d(PlacesConstants.a,
								"Exception occurred while preparing eventData for region event.");
						eventQueue.poll();
						continue;
					}

					// Unlike nearby responses, the region event gets no triggering id and is sent
					// straight through dispatcher.a.g.
					final Event.Builder builder = new Event.Builder("responseprocessregionevent",
							EventType.o, EventSource.j);
					builder.d();
					builder.a.g = regionEventData;
					final Event regionEvent = builder.a();
					Log.a(PlacesConstants.a,
							"Dispatching Places Region Event for %s with eventType %s", region.b,
							region.j);
					dispatcher.a.g(regionEvent);
				}
			}

			// Reached by both request branches and by unknown request types; removes the head once
			// it has been handled.
			eventQueue.poll();
		}
	}

	/**
	 * Utility method to extract the configuration data from the provided {@link Event}. Resolves the configuration data for the
	 * given request event.
	 *
	 * @param event An event to extract its configuration state
	 * @return configuration data for the given request event
	 */
	public final EventData resolveConfigurationData(final Event event) {
		// A non-null value from f for this event replaces the cache and is returned. Otherwise, if
		// nothing is cached yet, f is tried once with Event.j. The result is the cached value,
		// which is null only while no configuration has ever been found, and that null is what
		// pauses the queue.
		final EventData updatedConfiguration = f(
				"com.adobe.module.configuration", event);

		if (updatedConfiguration != null) {
			cachedConfiguration = updatedConfiguration;
			return updatedConfiguration;
		}

		if (cachedConfiguration == null) {
			final EventData configuration = f(
					"com.adobe.module.configuration", Event.j);

			if (configuration != null) {
				cachedConfiguration = configuration;
			}
		}

		return cachedConfiguration;
	}
}

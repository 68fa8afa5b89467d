package com.adobe.marketing.mobile;

public class PlacesCore {
	public EventHub eventHub;

	/**
	 * Constructor which registers the extension.
	 *
	 * @param eventHub The event hub instance
	 */
	public PlacesCore(final EventHub eventHub) {
		this(eventHub, true);
	}

	/**
	 * Constructor which decides whether the extension should be registered or not.
	 *
	 * @param eventHub The event hub instance
	 * @param shouldRegisterExtension Boolean indicating whether the extension should be registered.
	 */
	public PlacesCore(final EventHub eventHub, final boolean shouldRegisterExtension) {
		// With no event hub the instance is left without a hub and nothing is registered, yet
		// construction still returns normally.
		if (eventHub == null) {
			Log.b("PlacesCore", "Core initialization was successful (No EventHub instance found!)");
			return;
		}

		this.eventHub = eventHub;

		if (shouldRegisterExtension) {
			try {
				// A registration failure is only logged, so construction succeeds even when the
				// extension never gets registered.
				eventHub.l(PlacesExtension.class, null, null);
				Log.a("PlacesCore", "Registered %s extension",
						  PlacesExtension.class.getSimpleName());
			} catch (InvalidModuleException exception) {
				Log.a("PlacesCore", "Failed to register %s module (%s)",
						  PlacesExtension.class.getSimpleName(), exception);
			}
		}

		Log.a("PlacesCore", "Core initialization was successful");
	}
}

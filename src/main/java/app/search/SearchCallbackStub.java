package app.search;

/**
 * Marker stub.
 */
public abstract class SearchCallbackStub extends LightweightSearchStub {}

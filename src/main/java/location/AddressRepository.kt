package location

import app.location.AddressProvider

/**
 * The location and address source as the home screens take it; view models read it through
 * AddressProvider.
 */
interface AddressRepository : AddressProvider

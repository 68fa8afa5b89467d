package storeinfo

/**
 * The store information service of the app's graph (provider 93). No screen
 * reads it, so it declares no calls.
 */
interface StoreInfoService

package storeinfo

/**
 * The store information service of the app's graph (provider 93). No screen of the first commit
 * reads it, so it declares no calls yet.
 */
interface StoreInfoService

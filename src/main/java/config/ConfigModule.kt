package config

/**
 * The configuration module of the app's graph: the API service (cart GraphQL) and the store info service are made for it.
 */
class ConfigModule

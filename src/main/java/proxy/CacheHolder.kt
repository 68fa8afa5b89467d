package proxy

/** Holder the HTTP-cache provision of app.config2.NetworkModule is given; it carries no state of its own. */
class CacheHolder

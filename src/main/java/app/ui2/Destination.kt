/*
 * Destinations implement Route2, and Home is the only destination object declared here.
 */
package app.ui2

open class Destination: Route2 {
    object Home: Destination()
}

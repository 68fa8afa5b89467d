/*
 * A single service type, whose value holds the string form of its name.
 */
package app.push

enum class PharmacyServiceType(val value: String) {
    PHARMACYSERVICEINFORMATION("PharmacyServiceInformation");
}

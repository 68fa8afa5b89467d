/*
 * Link outcomes for an ECID, each with its wire string; DEFAULT_USER's string differs from its
 * name.
 */
package app.push

enum class EcidLinkStatus(val value: String?) {
    NO_LINK_FOUND("NO_LINK_FOUND"),
    ALREADY_LINKED("ALREADY_LINKED"),
    LINKED_TO_INACTIVE_USER("LINKED_TO_INACTIVE_USER"),
    LINKED_TO_DIFF_USER("LINKED_TO_DIFF_USER"),
    DEFAULT_USER("ECID_VERIFICATION_NOT_DONE");
}

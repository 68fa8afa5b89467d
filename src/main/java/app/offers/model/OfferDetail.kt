package app.offers.model

import json.JsonFieldName

/**
 * Only the fields marked JsonFieldName map to JSON keys; enabled is local state.
 */
public class OfferDetail {

    @JsonFieldName("id")
    public var id: String? = null

    @JsonFieldName("name")
    public var name: String? = null

    @JsonFieldName("key")
    public var key: String? = null

    @JsonFieldName("value")
    public var value: Int = 0

    public var enabled: Boolean = false
}

package app.offers.model

import json.JsonFieldName

/**
 * Fields stay null when their JSON keys are missing.
 */
public class OfferResponse {

    @JsonFieldName("offerIDs")
    public var offerIds: List<String>? = null

    @JsonFieldName("categories")
    public var categories: List<String>? = null

    @JsonFieldName("message")
    public var message: String? = null
}

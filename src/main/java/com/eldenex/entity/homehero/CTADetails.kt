/*
 * Label and link of one call-to-action; id has no annotation, so its JSON key follows Gson's
 * naming policy, and data-class equality includes it.
 */
package com.eldenex.entity.homehero

import com.google.gson.annotations.SerializedName

data class CTADetails(var id: Long = 0,
                      @field:SerializedName("ctaLabel") var ctaLabel: String? = null,
                      @field:SerializedName("ctaLink") var ctaLink: String? = null)

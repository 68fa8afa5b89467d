package com.eldenex.entity.homehero

import ek.b_2

/**
 * The id has no key annotation, so it stays 0 unless set in code.
 */
data class CTADetails(var id: Long = 0,
                      @field:b_2("ctaLabel") var ctaLabel: String? = null,
                      @field:b_2("ctaLink") var ctaLink: String? = null)

package com.eldenex.entity.homehero

import ek.b_2

/**
 * The id has no key annotation, so it stays 0 unless set in code. The cta list and each text field
 * may be null when absent.
 */
data class CarouselItem(var id: Long = 0,
                        @field:b_2("cta") var cta: ArrayList<CTADetails>? = null,
                        @field:b_2("heroBannerTextAlign") var heroBannerTextAlign: String? = null,
                        @field:b_2("heroBannerTitle") var heroBannerTitle: String? = null,
                        @field:b_2("heroBannerDescription") var heroBannerDescription: String? = null,
                        @field:b_2("heroBannerAltText") var heroBannerAltText: String? = null,
                        @field:b_2("heroBannerMobileImage") var heroBannerMobileImage: String? = null)

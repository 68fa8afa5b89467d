/*
 * One carousel entry's title, description, text alignment, mobile image and alt text, plus its
 * call-to-action list.
 */
package com.eldenex.entity.homehero

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin emits a no-argument constructor; absent JSON keys keep
 * these defaults, and equals and hashCode cover id as well.
 */
data class CarouselItem(var id: Long = 0,
                        @field:SerializedName("cta") var cta: ArrayList<CTADetails>? = null,
                        @field:SerializedName("heroBannerTextAlign") var heroBannerTextAlign: String? = null,
                        @field:SerializedName("heroBannerTitle") var heroBannerTitle: String? = null,
                        @field:SerializedName("heroBannerDescription") var heroBannerDescription: String? = null,
                        @field:SerializedName("heroBannerAltText") var heroBannerAltText: String? = null,
                        @field:SerializedName("heroBannerMobileImage") var heroBannerMobileImage: String? = null)

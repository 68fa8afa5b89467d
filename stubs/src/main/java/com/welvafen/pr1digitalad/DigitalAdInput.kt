// Stand-in for the digital weekly-ad SDK (package com.welvafen.pr1digitalad), a vendor library that no registry here serves:
// what the ad shows (account key, store, view mode, products and coupons) and where its actions go.
package com.welvafen.pr1digitalad

data class DigitalAdInput(
    val apiKey: String,
    val storeID: String,
    val viewMode: String,
    val coupons: List<Any>,
    val products: Any?,
    val props: String,
    val welvaFenEnvironment: String,
    val onAction: (ActionPayload) -> Unit,
)

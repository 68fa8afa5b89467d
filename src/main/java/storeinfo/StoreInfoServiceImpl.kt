package storeinfo

import com.eldenex.logic.rest.service.RAMobileServices
import product.ProductSource
import featureflag.FeatureFlagSource

/**
 * Store information over the mobile services, the product source and the feature flags, as the
 * app's graph builds it.
 */
class StoreInfoServiceImpl(
    val services: RAMobileServices,
    val productSource: ProductSource,
    val featureFlags: FeatureFlagSource,
) : StoreInfoService

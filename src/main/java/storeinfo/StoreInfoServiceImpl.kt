package storeinfo

import com.eldenex.logic.rest.service.RAMobileServices
import product.ProductSource
import usecase.GetFeatureFlag

/**
 * Store information over the mobile services, the product source and the feature flags, as the
 * app's graph builds it.
 */
class StoreInfoServiceImpl(
    val services: RAMobileServices,
    val productSource: ProductSource,
    val featureFlags: GetFeatureFlag,
) : StoreInfoService

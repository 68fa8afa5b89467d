package coupon

/**
 * The coupon module of the app's graph: the coupon offer service, its HTTP cache and the shop coupon service are made for it.
 */
class CouponModule

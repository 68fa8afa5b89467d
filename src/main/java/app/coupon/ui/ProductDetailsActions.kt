package app.coupon.ui

/**
 * What the product page (ProductDetailPage and its sections) hands its user's taps to; the screen implements it with
 * app.productdetails2.ProductDetailsScreenActions. The page calls each member; the screen's
 * actions override those it handles. The page's reward, coupon-details and all-coupons taps are handled by no
 * implementer, so they do nothing.
 */
interface ProductDetailsActions {
    fun onEnrollInWellness()
    fun onLoginClick()
    fun onReviewsClick()
    fun onWriteReviewClick()
    fun onProductDetailsClick()
    fun onShareClick()
    fun onAddToCart(quantity: Int)
    fun onClipCoupon()
    fun onViewInfo(info: String)
    fun onOpenCart()
    fun onRewardClick() {}
    fun onCouponDetailsClick() {}
    fun onViewAllCouponsClick() {}
}

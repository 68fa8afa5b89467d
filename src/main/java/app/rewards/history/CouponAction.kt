/*
 * Enumerates coupon actions, pairing each constant with a fixed action name string that differs
 * from the constant's own name.
 */
package app.rewards.history

enum class CouponAction(val actionName: String) {
    ADD_TO_CART("onAddToCart"),
    REMOVE_FROM_CART("onRemoveFromCart"),
    CLIP_COUPON("onClipCoupon"),
    UN_CLIP_COUPON("onUnclipCoupon"),
    SELECT_STORE("onSelectStore"),
    SET_CLIPPED_COUPONS("clipCoupons"),
    SET_STORE("setStore");

    companion object
}

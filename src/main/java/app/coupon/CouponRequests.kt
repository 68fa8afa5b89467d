package app.coupon

/**
 * Converts a list of coupon IDs into an ArrayList of singleton maps,
 * each keyed by "couponId". Preserves the input order and supports duplicates
 * as provided by the source list.
 *
 * @return ArrayList of Map<String, String> with one entry per ID, e.g.
 *         [{"couponId": "ABC123"}, {"couponId": "XYZ999"}].
 */
fun List<String>.buildCouponRequests(): ArrayList<Map<String, String>> =
    ArrayList(map { mapOf("couponId" to it) })

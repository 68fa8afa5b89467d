/*
 * Rating input pairing a rating id with a chosen value id.
 */
package app.checkout2

data class ProductReviewRatingInput(
    val id: String,
    val valueId: String,
)

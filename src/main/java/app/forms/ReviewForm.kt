package app.forms

data class ReviewForm(
    val authorName: String = "",
    val title: String = "",
    val content: String = "",
    val valueRating: Int = 0,
    val qualityRating: Int = 0,
) {

    // All text fields filled in and both ratings given
    fun isValid(): Boolean =
        !authorName.isBlank() && !title.isBlank() && !content.isBlank() && valueRating != 0 && qualityRating != 0
}

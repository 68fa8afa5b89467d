/*
 * Holds one product review, with equality and hashing based on all five fields.
 */
package app.product

import java.util.Date

/**
 * Model object which encapsulates product review.
 */
class Review(
    val authorName: String,
    val title: String,
    val content: String,
    val rating: Double,
    val wroteOn: Date?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Review) return false
        if (authorName != other.authorName) return false
        if (title != other.title) return false
        if (content != other.content) return false
        // compareTo follows Double's total order, so two NaN ratings are equal while 0.0 and -0.0
        // are not. Double.hashCode agrees with this order.
        if (rating.compareTo(other.rating) != 0) return false
        // Two dates are equal when they hold the same millisecond instant, and two missing dates
        // are equal too.
        if (wroteOn != other.wroteOn) return false
        return true
    }

    override fun hashCode(): Int {
        var result = authorName.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + rating.hashCode()
        result = 31 * result + (wroteOn?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Review(authorName=$authorName, title=$title, content=$content, rating=$rating, wroteOn=$wroteOn)"
    }
}

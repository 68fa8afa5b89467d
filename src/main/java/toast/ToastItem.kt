/*
 * A toast's message and duration, plus clear(), which Toast calls before showing it.
 */
package toast

interface ToastItem {
    val message: String
    val duration: Int

    fun clear()
}

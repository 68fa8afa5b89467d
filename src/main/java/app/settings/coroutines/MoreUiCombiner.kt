/*
 * Returns first if it is positive and second is true, else -1: for example, (3, true) gives 3 and
 * (3, false) gives -1.
 */
package app.settings.coroutines

class MoreUiCombiner {

    suspend fun combine(first: Int?, second: Boolean?): Int {
        val queue = first
        val ojb = second

        return if (queue!! > 0 && ojb!!) {
            queue
        } else {
            -1
        }
    }
}

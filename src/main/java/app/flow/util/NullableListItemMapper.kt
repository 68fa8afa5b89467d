/*
 * Maps an index to mapper's result for the list element there; out-of-range indexes throw.
 */
package app.flow.util

internal class NullableListItemMapper(
    private val items: List<Any?>,
    private val mapper: (Any?) -> Any?,
) : Function1<Int, Any?> {

    override fun invoke(
        index: Int,
    ): Any? = mapper.invoke(
        items.get(
            index = index
        )
    )
}

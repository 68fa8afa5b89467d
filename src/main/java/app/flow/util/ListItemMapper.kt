/*
 * Maps an index to mapper's result for the entry at that index; an out-of-range index throws.
 */
package app.flow.util

internal class ListItemMapper(
    private val items: List<ExpandableListItem<*>>,
    private val mapper: (ExpandableListItem<*>) -> Any?,
) : Function1<Int, Any?> {

    override fun invoke(
        index: Int,
    ): Any? = mapper.invoke(
        items.get(
            index = index
        )
    )
}

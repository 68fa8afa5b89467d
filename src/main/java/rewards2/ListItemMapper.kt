package rewards2

/**
 * Function over a [List] that maps the element found at the given index.
 */
class ListItemMapper<T1, T2>(
    val list: List<T1>,
    val mapper: (T1) -> T2
) : (Int) -> T2 {
    /**
     * Throws IndexOutOfBoundsException when index is outside 0 until list.size.
     */
    override fun invoke(index: Int): T2 = mapper(list[index])
}

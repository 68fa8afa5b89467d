package product.mapping

import model.ProductImages.Image
/**
 * Orders images by their position.
 */
internal class OrderComparator<T> : Comparator<Image> {
    /**
     * Position order is delegated to InteropUtils.nullSafeCompare, so images with a missing
     * position still compare without throwing.
     */
    override fun compare(o1: Image, o2: Image) = compareValues(o1.position, o2.position)

}

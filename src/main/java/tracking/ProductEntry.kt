package tracking

/** One entry of the analytics product string: its fields separated by semicolons. */
fun productEntry(name: String, sku: String, quantity: Int, price: Float): String =
    listOf(name, sku, quantity, price).joinToString(";")

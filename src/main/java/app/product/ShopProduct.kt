package app.product

/** A shop category as the catalog screens and repositories name it. */
typealias ShopProduct = Category

package pricing

/** One labelled line of a price (a tax or a discount): the same class as [LabeledPrice], under the name the cart models use. */
typealias PriceBreakdown = LabeledPrice

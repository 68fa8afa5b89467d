package app.main.presentation.shop

/** One card of the legacy shop list: its image and the position the list gives it. */
class CardData(val imageUrl: String?) {
    var position: Int = 0
}

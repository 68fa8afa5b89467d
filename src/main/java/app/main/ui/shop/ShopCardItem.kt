package app.main.ui.shop

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.cards.CardItem
import app.core.AppFeature
import app.main.presentation.shop.CardData
import com.eldenex.android.R
import com.squareup.picasso.Picasso

/** A card of the legacy shop list: shows the category's image; a tap hands the card to the presenter. */
class ShopCardItem(data: CardData, cardPresenter: (CardData) -> Unit, private val imageLoader: Picasso) :
    CardItem<CardData, (CardData) -> Unit, ShopCardItem.ShopCardHolder>(data, cardPresenter, AppFeature.SHOP) {

    class ShopCardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.shop_card_image)
    }

    override fun bind(holder: RecyclerView.ViewHolder) {
        val cardHolder = holder as ShopCardHolder
        imageLoader.load(primary.category.imageUrl).into(cardHolder.image)
        cardHolder.itemView.setOnClickListener { secondary(primary) }
    }
}

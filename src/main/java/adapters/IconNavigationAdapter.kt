package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.IconNavigationListener
import com.eldenex.android.R
import com.eldenex.entity.homehero.IconNavigationItem
import com.squareup.picasso.Picasso

/**
 * The home tab's icon grid. It shows the caller's list as it is (the caller refills it in place and
 * calls notifyDataSetChanged); a tap hands the item to the listener.
 */
class IconNavigationAdapter(
    private val items: List<IconNavigationItem>,
    private val listener: IconNavigationListener
) : RecyclerView.Adapter<IconNavigationAdapter.IconViewHolder>() {

    class IconViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.icon_navigation_image)
        val title: TextView = view.findViewById(R.id.icon_navigation_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = IconViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_icon_navigation, parent, false)
    )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.iconNavigationTitle
        holder.image.contentDescription = item.iconNavigationAlt
        Picasso.get().load(item.iconNavigationImage).into(holder.image)
        holder.itemView.setOnClickListener { listener.onItemSelected(item) }
    }
}

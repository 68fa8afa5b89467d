package com.eldenex.android.weekly

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eldenex.android.R
import ui.WeeklyItem

/** The flyer list of the weekly-ad list screens: one [WeeklyItem] a row. */
class WeeklyListAdapter : RecyclerView.Adapter<WeeklyListAdapter.Holder>() {
    private val items = ArrayList<WeeklyItem>()

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    fun clear() {
        val count = items.size
        items.clear()
        notifyItemRangeRemoved(0, count)
    }

    fun addAll(newItems: Collection<WeeklyItem>) {
        val start = items.size
        items.addAll(newItems)
        notifyItemRangeInserted(start, newItems.size)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_weekly_flyer, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) = items[position].bind(holder.itemView)
}

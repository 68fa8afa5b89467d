package com.eldenex.android

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The pharmacy dashboard's tile grid: as many columns as fit, never fewer than two. */
@RunWith(RobolectricTestRunner::class)
class AutoFitGridLayoutManagerTest {

    private fun spansAt(width: Int, columnWidth: Int): Int {
        val list = RecyclerView(ApplicationProvider.getApplicationContext())
        list.setPadding(16, 0, 16, 0)
        val grid = AutoFitGridLayoutManager(1).apply {
            this.columnWidth = columnWidth
            needsSpanRecalculation = true
        }
        list.layoutManager = grid
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 4
        }
        list.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
        )
        list.layout(0, 0, width, 800)
        return grid.spanCount
    }

    @Test
    fun spanCountFollowsTheWidthLessPadding() {
        assertEquals(3, spansAt(1080, 300))
        assertEquals(2, spansAt(400, 300))
    }
}

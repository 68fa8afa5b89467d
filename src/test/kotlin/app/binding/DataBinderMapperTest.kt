package app.binding

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.eldenex.android.DataBinderMapperImpl
import com.eldenex.android.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun collapsibleTitleRowBindsItsViewsAndIsStoredOnItsRoot() {
        val parent = LinearLayout(activity)
        val binding: TitleViewBinding =
            DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.widget_collaspable_layout, parent, true)

        val row = parent.getChildAt(0)
        assertSame(row, binding.container)
        assertSame(row.findViewById<View>(R.id.title), binding.label)
        assertSame(row.findViewById<View>(R.id.button), binding.icon)
        assertSame(binding, row.getTag(R.id.dataBinding))
    }

    @Test
    fun invalidateAllMarksTheTitleRowForRebinding() {
        val binding: TitleViewBinding =
            DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.widget_collaspable_layout, LinearLayout(activity), true)
        shadowOf(activity.mainLooper).idle()

        binding.invalidateAll()

        assertTrue(binding.hasPendingBindings())
        assertTrue(!shadowOf(activity.mainLooper).isIdle)

        // The posted rebind runs the bindings, which leave nothing pending.
        shadowOf(activity.mainLooper).idle()
        assertFalse(binding.hasPendingBindings())
    }

    @Test
    fun invalidateAllMarksTheToolbarForRebinding() {
        activity.setTheme(R.style.AppTheme)
        val binding = ToolbarDataBinding(LayoutInflater.from(activity).inflate(R.layout.toolbar_light_new, null))
        shadowOf(activity.mainLooper).idle()

        binding.invalidateAll()

        assertTrue(binding.hasPendingBindings())
        assertTrue(!shadowOf(activity.mainLooper).isIdle)

        // The posted rebind runs the bindings, which leave nothing pending.
        shadowOf(activity.mainLooper).idle()
        assertFalse(binding.hasPendingBindings())
    }

    @Test
    fun viewsWithoutTheLayoutTagAreRefused() {
        val mapper = DataBinderMapperImpl()
        assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, View(activity), 0) }
        val wrongTag = View(activity).apply { tag = "layout/toolbar_light_new_0" }
        assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, wrongTag, 0) }
    }
}

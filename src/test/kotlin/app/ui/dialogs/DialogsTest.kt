package app.ui.dialogs

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import app.core.MessageState
import com.eldenex.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun alertPrefersTheProgressTextOverTheTitleAndRunsTheButtonCallbacks() {
        var ok = 0
        val state = MessageState(MessageState.MessageType.ALERT).apply {
            title = "Title"
            progress = R.string.field_required
            message = "details"
        }
        val dialog = activity.showDialog(state, onOk = { ok++ })
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.field_required), dialog.findViewById<TextView>(R.id.alert_message).text.toString())
        assertEquals("details", dialog.findViewById<TextView>(R.id.alert_message_details).text.toString())
        dialog.findViewById<Button>(R.id.alert_btn_positive).performClick()
        assertEquals(1, ok)
    }

    @Test
    fun progressDialogReportsCancelAndDismiss() {
        val calls = mutableListOf<String>()
        val state = MessageState(MessageState.MessageType.PROGRESS).apply { dismissible = true; title = "Loading" }
        val dialog = activity.showDialog(state, onCancel = { calls += "cancel" }, onDismiss = { calls += "dismiss" })
        dialog.cancel()
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals(listOf("cancel", "dismiss"), calls)
    }
}

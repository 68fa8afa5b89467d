package dialogs

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.eldenex.android.R

/**
 * The views of the list dialog (layout list_dialog): a list in a plain container, the body of the
 * coupon screen's sort and refine sheets.
 */
class ListDialogBinding(val root: LinearLayout, val recyclerView: RecyclerView) {

    companion object {
        fun inflate(inflater: LayoutInflater): ListDialogBinding {
            val root = inflater.inflate(R.layout.list_dialog, null, false) as LinearLayout
            return ListDialogBinding(root, root.findViewById(R.id.recyclerView))
        }
    }
}

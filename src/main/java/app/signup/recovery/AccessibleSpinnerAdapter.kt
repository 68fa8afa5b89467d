/*
 * Spinner adapter that draws each item with the signup spinner text layout and copies the item's
 * string into the row's content description, so screen readers announce it.
 */
package app.signup.recovery

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.eldenex.android.R
import x5.k_2

class AccessibleSpinnerAdapter(
    context: k_2,
    private val items: ArrayList<String>
) : ArrayAdapter<String>(context, R.layout.signup_spinner_text_layout, items) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        view.contentDescription = items[position]
        return view
    }
}

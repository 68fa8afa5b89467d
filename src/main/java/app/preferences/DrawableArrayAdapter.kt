/*
 * An ArrayAdapter of strings that puts a drawable at the start of each row's text1. drawables must
 * be set before rows are built, and it is matched to the strings by position.
 */
package app.preferences

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class DrawableArrayAdapter(
    context: Context, resource: Int, objects: List<String>
) : ArrayAdapter<String>(context, resource, objects) {

    var drawables: List<Drawable>? = null

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        val textView = view.findViewById<TextView>(android.R.id.text1)
        val drawable = drawables!![position]
        // Draws the drawable into a bitmap at its intrinsic size. It is then scaled to 140×140
        // pixels, not dp, so its on-screen size changes with screen density.
        val bm = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bm)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(BitmapDrawable(context.resources,
            Bitmap.createScaledBitmap(bm, 140, 140, true)), null, null, null)
        // Converts 12dp into pixels with the display metrics and truncates the result to an Int.
        textView.compoundDrawablePadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            12f, context.resources.displayMetrics).toInt()
        return view
    }
}

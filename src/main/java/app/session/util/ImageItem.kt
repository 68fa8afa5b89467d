/*
 * Holds an optional u_2 target together with an optional list of tag strings.
 */
package app.session.util

import com.squareup.picasso.u_2

class ImageItem {
    var target: u_2? = null
    var tags: java.util.ArrayList<String>? = null
}

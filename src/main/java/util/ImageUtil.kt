package util

import com.squareup.picasso.Picasso

/**
 * The image loader of a screen with the URLs it tracks, so the screen can drop their cached bitmaps
 * before a reload.
 */
class ImageUtil(
    val picasso: Picasso,
    val urls: MutableList<String>
)

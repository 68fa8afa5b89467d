/*
 * Holds an image path read from the JSON key _path and converts it to the app Image model.
 */
package notification.model

import com.google.gson.annotations.SerializedName

data class Image(
    @SerializedName("_path")
    val path: String,
) {
    fun toImageModel() = app.pharmacy2.Image(path)
}

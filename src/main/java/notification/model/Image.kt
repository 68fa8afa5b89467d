package notification.model

import json.JsonFieldName

/**
 * JSON image reference; the key is "_path", with a leading underscore.
 */
data class Image(
    @JsonFieldName("_path")
    val path: String,
) {
    /**
     * Converts to the app-layer image model, passing the path unchanged.
     */
    fun toImageModel() = app.pharmacy2.Image(path)
}

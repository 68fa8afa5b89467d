/*
 * Saves and restores a nullable ShopProduct held in Compose MutableState by turning it into a
 * string-keyed map of its fields and building it back from that map.
 */
package app.shop.nav

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.runtime.mutableStateOf
import app.product.ShopProduct
/**
 * A [androidx.compose.runtime.saveable.Saver] for [ShopProduct].
 */
object CategorySaver {
    /**
     * A null product saves as an empty map, and restore reads any empty map back as null, so the
     * two sides must keep that pairing.
     */
    val saver: Saver<MutableState<ShopProduct?>, Any> = mapSaver(
        save = {
            it.value?.let { product ->
                mapOf(
                    "uid" to product.uid,
                    "name" to product.name,
                    "urlKey" to product.urlKey,
                    "path" to product.urlPath,
                    "imageUrl" to product.imageUrl,
                )
            } ?: emptyMap()
        },
        restore = {
            val productNav =
                if (it.isNotEmpty()) {
                    // The uid, name, urlKey and path entries are cast with "as" and throw if
                    // absent or not a String; only imageUrl uses "as?" and may restore as null.
                    // The key is "path" on both sides even though the field is urlPath.
                    ShopProduct(
                        uid = it["uid"] as String,
                        name = it["name"] as String,
                        urlKey = it["urlKey"] as String,
                        urlPath = it["path"] as String,
                        imageUrl = it["imageUrl"] as? String,
                    )
                } else {
                    null
                }
            mutableStateOf(productNav)
        },
    )
}

package shop

import android.os.Bundle
import androidx.navigation.NavArgs

/** The product details dialog's argument: the URL key of the product to show. */
data class ProductDetailsFragmentArgs(
    val product: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductDetailsFragmentArgs {
            bundle.classLoader = ProductDetailsFragmentArgs::class.java.classLoader
            require(bundle.containsKey("product")) { "Required argument \"product\" is missing and does not have an android:defaultValue" }
            val product = requireNotNull(bundle.getString("product")) { "Argument \"product\" is marked as non-null but was passed a null value." }
            return ProductDetailsFragmentArgs(product)
        }
    }
}

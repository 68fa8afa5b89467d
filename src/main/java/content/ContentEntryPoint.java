package content;

import com.eldenex.feature.shop.app.fragment.ProductDetailsFragment;

/**
 * The fragment component's injector for ProductDetailsFragment (its Hilt base calls it as shop.ShopFragmentInjector).
 */
public interface ContentEntryPoint {
    void injectProductDetailsFragment(ProductDetailsFragment fragment);
}

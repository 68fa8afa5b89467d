package shop;

import com.eldenex.feature.shop.app.fragment.CatalogSearchResultFragment;
import com.eldenex.feature.shop.app.fragment.ProductDetailsFragment;
import com.eldenex.feature.shop.app.fragment.ShopFragment;

/**
 * Implemented by the fragment component; the shop's screen bases cast their component to it when
 * they are attached.
 */
public interface ShopFragmentInjector {
    void injectShopFragment(ShopFragment fragment);

    void injectCatalogSearchResultFragment(CatalogSearchResultFragment fragment);

    void injectProductDetailsFragment(ProductDetailsFragment fragment);
}

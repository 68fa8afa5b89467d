package content;

import com.eldenex.feature.shop.app.fragment.CatalogSearchResultFragment;

/**
 * The fragment component's injector for CatalogSearchResultFragment (its Hilt base calls it as shop.ShopFragmentInjector).
 */
public interface ContentInjector {
    void injectCatalogSearchResultFragment(CatalogSearchResultFragment fragment);
}

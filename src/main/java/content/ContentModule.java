package content;

import com.eldenex.feature.shop.app.fragment.ShopFragment;

/**
 * The fragment component's injector for ShopFragment (its Hilt base calls it as shop.ShopFragmentInjector).
 */
public interface ContentModule {
    void injectShopFragment(ShopFragment fragment);
}

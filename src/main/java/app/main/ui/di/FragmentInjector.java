package app.main.ui.di;

import com.eldenex.android.shop.ShopFragment;

/** Implemented by the fragment component; the legacy screens' base hands it to bindTo. */
public interface FragmentInjector {
    void inject(ShopFragment fragment);
}

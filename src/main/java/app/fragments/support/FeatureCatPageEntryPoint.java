/*
 * FeatureCatPageHiltBase casts its component to this interface in onAttach to inject the fragment.
 */
package app.fragments.support;

import com.eldenex.android.home.FeatureCatPageFragment;

public interface FeatureCatPageEntryPoint {
    void injectFeatureCatPage(FeatureCatPageFragment featureCatPageFragment);
}

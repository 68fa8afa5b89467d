/*
 * Component entry point LinkFamilyMemberHiltFragment uses to inject a LinkFamilyMemberFragment.
 */
package app.auth.sheets;

import com.eldenex.feature.authentication.fragment.LinkFamilyMemberFragment;

public interface LinkFamilyMemberFragmentEntryPoint {
    void inject(LinkFamilyMemberFragment linkFamilyMemberFragment);
}

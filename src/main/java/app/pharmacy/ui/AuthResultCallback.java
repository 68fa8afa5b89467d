package app.pharmacy.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import com.eldenex.android.R;
import com.eldenex.android.pharmacy.PharmacyFragment;
import kotlin.jvm.internal.Intrinsics;

public final class AuthResultCallback implements androidx.activity.result.ActivityResultCallback<ActivityResult> {
    public final PharmacyFragment fragment;

    public AuthResultCallback(PharmacyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        int i = PharmacyFragment.DEFAULT_VALUE;
        PharmacyFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // -1 is Activity.RESULT_OK; canceled results and results without data do nothing.
        if (activityResult != null && activityResult.getResultCode() == -1) {
            Intent resultData = activityResult.getData();
            if (resultData != null) {
                // A missing extra counts as false, so the result goes to the authentication
                // screen.
                if (resultData.getBooleanExtra("IsPharmacyRegistration", false)) {
                    androidx.navigation.fragment.NavHostFragment.findNavController(this$0).navigate(new ActionPharmacyToRxLinkedAccounts("", false, true, false, false));
                } else {
                    Bundle bundle = new Bundle();
                    // The signup email may be absent, which stores null under the key.
                    bundle.putString("fromOnlyWellness", resultData.getStringExtra("signup_email"));
                    androidx.navigation.fragment.NavHostFragment.findNavController(this$0).navigate(R.id.authentication_fragment, bundle, null);
                }
            }
        }
    }
}

/*
 * Lifecycle observer that shows a biometric prompt on ON_RESUME, once the user has turned
 * biometrics on. It reads the use_biometric flag from the biometric_prefs preferences of the
 * context's activity. When the flag is set, it passes the brand name, the view model's password
 * and a FingerPrintSubmitAction built from the view model and the completion callback to
 * BiometricDialogs.showPrompt. Every other lifecycle event returns at once.
 */
package app.biometric;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.eldenex.feature.authentication.viewmodel.FingerPrintSetupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import prompt.BiometricDialogs;
import app.flow.util.ContextKt;

public final class BiometricResumeObserver implements LifecycleEventObserver {
    public final Context context;
    public final String brandName;

    public final FingerPrintSetupViewModel viewModel;
    public final Function0<Unit> onAuthenticationCompleted;

    public BiometricResumeObserver(
            Context context,
            String brandName,
            FingerPrintSetupViewModel viewModel,
            Function0<Unit> onAuthenticationCompleted
    ) {
        this.context = context;
        this.brandName = brandName;
        this.viewModel = viewModel;
        this.onAuthenticationCompleted = onAuthenticationCompleted;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Context context = this.context;
        String brandName = this.brandName;
        Function0<Unit> onAuthenticationCompleted = this.onAuthenticationCompleted;

        if (event != Lifecycle.Event.ON_RESUME) {
            return;
        }

        Context activity = ContextKt.getActivity(context);

        // Mode 0 is MODE_PRIVATE; a missing key reads as false, so no prompt appears until
        // use_biometric has been stored as true.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("biometric_prefs", 0);
        if (sharedPreferences == null || !sharedPreferences.getBoolean("use_biometric", false)) {
            return;
        }

        FragmentActivity foregroundActivity = ContextKt.getActivity(context);
        FingerPrintSetupViewModel fingerPrintSetupViewModel = this.viewModel;
        // Each resume with the flag set shows a new prompt, carrying the password the view model
        // holds at that moment.
        BiometricDialogs.showPrompt(foregroundActivity, brandName, fingerPrintSetupViewModel.password, new FingerPrintSubmitAction(
                fingerPrintSetupViewModel,
                onAuthenticationCompleted
        ));
    }
}

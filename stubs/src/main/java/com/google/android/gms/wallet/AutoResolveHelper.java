// Stand-in for Google Pay / Google Wallet (com.google.android.gms:play-services-wallet), which no registry here serves:
// hands a wallet task's outcome to the activity's onActivityResult with the given request code
// (RESULT_OK with the payment data, else RESULT_ERROR with the failure status).
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;
    private static final String STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    private AutoResolveHelper() {}

    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(t -> {
            Intent data = new Intent();
            int result;
            if (t.isSuccessful()) {
                result = Activity.RESULT_OK;
                if (t.getResult() instanceof PaymentData) data.putExtra("com.google.android.gms.wallet.PaymentData", ((PaymentData) t.getResult()).toJson());
            } else {
                result = RESULT_ERROR;
                Exception e = t.getException();
                data.putExtra(STATUS, e instanceof ApiException ? ((ApiException) e).getStatus() : new Status(CommonStatusCodes.INTERNAL_ERROR));
            }
            PendingIntent pending = activity.createPendingResult(requestCode, data, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            if (pending == null) {
                // no activity manager routes results (a host without a system, as under Robolectric):
                // the result goes to the activity's onActivityResult directly
                deliver(activity, requestCode, result, data);
                return;
            }
            try {
                pending.send(activity, result, data);
            } catch (PendingIntent.CanceledException ignored) {
                // the activity is gone: nobody to tell
            }
        });
    }

    private static void deliver(Activity activity, int requestCode, int result, Intent data) {
        try {
            java.lang.reflect.Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, result, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Status getStatusFromIntent(Intent data) {
        return data == null ? null : data.getParcelableExtra(STATUS);
    }
}

/*
 * Completes a pending task when the location service answers. onResult passes the status field s
 * of the incoming zzg, together with the Boolean fixed at construction, to
 * SizeUtils.completeWithStatus. Removal needs no cleanup here.
 */
package location.internal;

import com.google.android.gms.internal.location.zzg;

import tasks.TaskCompletion;
import util.SizeUtils;

public final class BooleanResultCallback extends ResultCallbackStub {

    public final Object result;
    public final TaskCompletion completion;

    public BooleanResultCallback(Boolean bool, TaskCompletion taskCompletion) {
        this.result = bool;
        this.completion = taskCompletion;
    }

    @Override
    public final void onRemoved() {
    }

    @Override
    public final void onResult(zzg zzgVar) {
        SizeUtils.completeWithStatus(zzgVar.s, this.result, this.completion);
    }
}

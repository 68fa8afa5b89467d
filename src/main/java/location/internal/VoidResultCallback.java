/*
 * Completes a task with a null result and the status field s of the service's zzg reply. When
 * removed, it releases its callback. For a LocationCallbackStub, that release posts a
 * RemoveListenerNotifier, which unregisters the listener.
 */
package location.internal;

import android.os.RemoteException;

import com.google.android.gms.internal.location.zzg;

import locationapi.ReleasableCallback;
import tasks.TaskCompletion;
import util.SizeUtils;

public final class VoidResultCallback extends ResultCallbackStub {

    public final TaskCompletion completion;
    public final ReleasableCallback callback;

    public VoidResultCallback(TaskCompletion taskCompletion, LocationCallbackStub locationCallbackStub) {
        this.completion = taskCompletion;
        this.callback = locationCallbackStub;
    }

    @Override
    public final void onRemoved() throws RemoteException {
        this.callback.release();
    }

    @Override
    public final void onResult(zzg zzgVar) {
        SizeUtils.completeWithStatus(zzgVar.s, null, this.completion);
    }
}

/*
 * Concrete ApiMethod whose execute delegates to the RemoteBiConsumer held in its builder; the
 * builder's call field is read anew on every execute.
 */
package app.apicall;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ApiMethodImpl extends ApiMethod {
    public final ApiMethod.MethodBuilder builder;

    public ApiMethodImpl(ApiMethod.MethodBuilder builder, Feature[] features, boolean z, int i) {
        super(features, z, i);
        this.builder = builder;
    }

    @Override
    public final void execute(Api.Client client, TaskCompletionSource taskCompletionSource) throws RemoteException {
        this.builder.call.accept(client, taskCompletionSource);
    }
}

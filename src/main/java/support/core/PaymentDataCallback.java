/*
 * Sends a wallet PaymentDataRequest over Binder. accept casts its arguments to the client and task
 * types and adds the auto-resolvable-result flag to the bundle the client returns from F. It then
 * wraps the task in a binder callback and writes the token, request, extras and that binder into a
 * parcel passed to v0 with code 19. The request field is also read by the split iterator as its
 * separator predicate through SplitterOptions.strategy, so what it holds must suit both readers.
 */
package support.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import app.apicall.RemoteBiConsumer;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.PaymentDataRequest;

public final class PaymentDataCallback implements RemoteBiConsumer {
    public Object request;

    public PaymentDataCallback(Object paymentRequestRef) {
        this.request = paymentRequestRef;
    }

    @Override
    public final void accept(Object client, Object callback) {
        PaymentDataRequest request = (PaymentDataRequest) this.request;
        zf.b_2 iClient = (zf.b_2) client;
        lg.j_2 task = (lg.j_2) callback;

        Bundle extras = iClient.F();
        extras.putBoolean("com.google.android.gms.wallet.EXTRA_USING_AUTO_RESOLVABLE_RESULT", true);
        zf.a_2 callbacks = new zf.a_2(task);
        try {
            zf.k_2 iWalletDynamicService = (zf.k_2) iClient.x();
            Parcel _data = Parcel.obtain();
            _data.writeInterfaceToken(iWalletDynamicService.e);
            zf.d_2.b(_data, request);
            zf.d_2.b(_data, extras);
            _data.writeStrongBinder(callbacks);
            iWalletDynamicService.v0(19, _data);
        } catch (RemoteException ignored) {
            Bundle emptyExtras = Bundle.EMPTY;
            callbacks.O(Status.E, null);
        }
    }

    public PaymentDataCallback() {
    }
}

/*
 * Local Binder object that registers itself under the given interface descriptor and passes each
 * incoming call to dispatchTransaction, which returns false here and which subclasses can
 * override.
 */
package support.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    public BinderStub(String str) {
        attachInterface(this, str);
    }

    public boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        return false;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above 16777215 lie past Binder.LAST_CALL_TRANSACTION, so the framework handles
        // them first; user codes must carry this descriptor's interface token or enforceInterface
        // throws.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(i, parcel, parcel2);
    }
}

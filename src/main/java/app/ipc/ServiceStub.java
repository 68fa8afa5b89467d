/*
 * Binder that attaches itself under the given descriptor and routes incoming transactions to
 * dispatchTransaction, which subclasses override.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/*
 * Remote service stub.
 */
public class ServiceStub extends Binder implements IInterface {

	public ServiceStub(String s) {
		attachInterface(this, s);
	}

	@Override
	public final IBinder asBinder() {
		return this;
	}

	@Override
	public final boolean onTransact(int i, Parcel p, Parcel v, int f) throws RemoteException {
		// Codes above IBinder.LAST_CALL_TRANSACTION are system ones, tried with Binder first; user
		// codes must carry this descriptor, or enforceInterface throws.
		if (i > 0xFFFFFF) {
			if (super.onTransact(i, p, v, f)) {
				return true;
			}
		} else {
			p.enforceInterface(this.getInterfaceDescriptor());
		}

		return dispatchTransaction(i, p, v);
	}

	public boolean dispatchTransaction(int i, Parcel p, Parcel v) throws RemoteException {
		throw null;
	}
}

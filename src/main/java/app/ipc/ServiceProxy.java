/*
 * Holds a remote IBinder with its interface descriptor; asBinder hands back that same binder for
 * transactions.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;

/*
 * Remote service proxy.
 */
public class ServiceProxy implements IInterface {

	public final IBinder binder;
	public final String descriptor;

	public ServiceProxy(IBinder b, String s) {
		this.binder = b;
		this.descriptor = s;
	}

	@Override
	public final IBinder asBinder() {
		return binder;
	}
}

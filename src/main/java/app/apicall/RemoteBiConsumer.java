/*
 * Two-argument consumer whose accept may throw RemoteException; it forms the body of an ApiMethod.
 */
package app.apicall;

import android.os.RemoteException;

public interface RemoteBiConsumer<T, U> {
   void accept(T first, U second) throws RemoteException;
}

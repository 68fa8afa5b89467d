/*
 * Receives Binder transactions and forwards them to a flag provider, and that provider must be
 * this same object at runtime. Code 1 passes in a wrapped binder. Codes 2 to 5 each look up a
 * boolean, int, long or string flag from a name, a default value and a trailing int. Each handled
 * call writes a no-exception marker into the reply and then the result.
 */
package flags;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ef.ObjectWrapper;
import gf.FlagProvider;
import gf.FlagProviderImpl;

public class FlagServiceStub extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above 16777215 go to Binder's own handling first; if that declines, no case below
        // matches and false is returned. Lower codes must carry the interface descriptor, which
        // enforceInterface checks.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        // The cast works only when the runtime object is a FlagProviderImpl; any other subclass
        // throws ClassCastException here.
        FlagProvider provider = (FlagProviderImpl) this;
        boolean z = false;
        switch (i) {
            case 1:
                provider.init(ObjectWrapper.Stub.asInterface(parcel.readStrongBinder()));
                parcel2.writeNoException();
                return true;
            case 2:
                String readString = parcel.readString();
                // DEFAULT_VALUE is assigned 0, so z stays false and the default passed below is
                // just whether the read int is nonzero.
                if (FlagConstants.DEFAULT_VALUE != 0) {
                    z = true;
                }
                // The reads run left to right: name, default as an int, then the trailing int.
                // This order must match how the caller wrote the parcel.
                boolean booleanFlagValue = provider.getBooleanFlagValue(readString, parcel.readInt() != 0 ? true : z, parcel.readInt());
                parcel2.writeNoException();
                // The boolean goes out as 1 for true and 0 for false.
                parcel2.writeInt(booleanFlagValue ? 1 : 0);
                return true;
            case 3:
                int intFlagValue = provider.getIntFlagValue(parcel.readString(), parcel.readInt(), parcel.readInt());
                parcel2.writeNoException();
                parcel2.writeInt(intFlagValue);
                return true;
            case 4:
                long longFlagValue = provider.getLongFlagValue(parcel.readString(), parcel.readLong(), parcel.readInt());
                parcel2.writeNoException();
                parcel2.writeLong(longFlagValue);
                return true;
            case 5:
                String stringFlagValue = provider.getStringFlagValue(parcel.readString(), parcel.readString(), parcel.readInt());
                parcel2.writeNoException();
                parcel2.writeString(stringFlagValue);
                return true;
            default:
                return false;
        }
    }
}

/*
 * Rebuilds a zzd from a Parcel by reading one strong binder, and makes zzd arrays of the requested
 * size.
 */
package messaging2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cloudmessaging.zzd;

public final class MessengerCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        IBinder target = parcel.readStrongBinder();
        return new zzd(target);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzd[size];
    }
}

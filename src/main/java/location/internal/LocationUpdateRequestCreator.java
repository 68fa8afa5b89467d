/*
 * Rebuilds a zzdb from a parcel. It reads field headers until the end offset from validateHeader,
 * takes each field id from the header's low 16 bits, and skips ids other than 1 through 6. A
 * missing field keeps its default: 0 for the version and null for the rest. ensureAtEnd receives
 * the same offset after the loop.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.location.zzdb;

import serialization.FieldReader;

public final class LocationUpdateRequestCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zzdb[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = FieldReader.validateHeader(parcel);
        int version = 0;
        PendingIntent pendingIntent = null;
        IBinder binder = null;
        IBinder binder2 = null;
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    version = FieldReader.readInt(header, parcel);
                    break;
                case 2:
                    binder = FieldReader.readBinder(header, parcel);
                    break;
                case 3:
                    binder2 = FieldReader.readBinder(header, parcel);
                    break;
                case 4:
                    pendingIntent = (PendingIntent) FieldReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 5:
                    str = FieldReader.readString(header, parcel);
                    break;
                case 6:
                    str2 = FieldReader.readString(header, parcel);
                    break;
                default:
                    FieldReader.skipField(header, parcel);
                    break;
            }
        }
        FieldReader.ensureAtEnd(end, parcel);
        // The constructor order differs from field-id order: the binders from ids 2 and 3 come
        // before the PendingIntent from id 4.
        return new zzdb(version, binder, binder2, pendingIntent, str, str2);
    }
}

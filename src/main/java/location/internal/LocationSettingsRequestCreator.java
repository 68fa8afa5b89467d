/*
 * Rebuilds a zzdf from a parcel. It walks field headers up to the end offset from validateHeader,
 * dispatches on each header's low 16 bits and skips ids it does not know. Absent fields keep their
 * defaults: the version starts at 1 and every other value at null. ensureAtEnd receives the same
 * offset after the loop.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.location.zzdd;
import com.google.android.gms.internal.location.zzdf;

import serialization.FieldReader;

public final class LocationSettingsRequestCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zzdf[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = FieldReader.validateHeader(parcel);
        int version = 1;
        zzdd zzddVar = null;
        IBinder binder = null;
        IBinder binder2 = null;
        PendingIntent pendingIntent = null;
        IBinder binder3 = null;
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    version = FieldReader.readInt(header, parcel);
                    break;
                case 2:
                    zzddVar = (zzdd) FieldReader.readParcelable(parcel, header, zzdd.CREATOR);
                    break;
                case 3:
                    // Ids 3, 5 and 6 all carry binders and are kept apart. The constructor
                    // receives them in the order id 3, id 5, then the PendingIntent from id 4,
                    // then id 6.
                    binder = FieldReader.readBinder(header, parcel);
                    break;
                case 4:
                    pendingIntent = (PendingIntent) FieldReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 5:
                    binder2 = FieldReader.readBinder(header, parcel);
                    break;
                case 6:
                    binder3 = FieldReader.readBinder(header, parcel);
                    break;
                default:
                    FieldReader.skipField(header, parcel);
                    break;
                // '\b' is id 8; id 7 goes to the default branch and is skipped.
                case '\b':
                    str = FieldReader.readString(header, parcel);
                    break;
            }
        }
        FieldReader.ensureAtEnd(end, parcel);
        return new zzdf(version, zzddVar, binder, binder2, pendingIntent, binder3, str);
    }
}

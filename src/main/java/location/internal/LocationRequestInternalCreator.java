/*
 * Rebuilds a zzdd from a parcel. validateHeader yields the end offset of the object, and each
 * field header is then read and dispatched on its low 16 bits, the field id, until that offset.
 * Fields missing from the parcel keep the defaults set before the loop, and unknown ids are
 * skipped rather than rejected. ensureAtEnd is called with the same offset once the loop stops.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.internal.location.zzdd;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;

import serialization.FieldReader;

public final class LocationRequestInternalCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zzdd[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = FieldReader.validateHeader(parcel);
        ArrayList list = null;
        LocationRequest locationRequest = null;
        String str = null;
        String str2 = null;
        boolean flag = false;
        boolean flag2 = false;
        boolean flag3 = false;
        boolean flag4 = false;
        // If field 14 is absent, the value stays Long.MAX_VALUE.
        long longValue = Long.MAX_VALUE;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits. The char literals below are ids 8, 9, 10, 12
            // and 13 ('\b', '\t', '\n', '\f', '\r'). Ids 2, 3, 4, 6 and 7 fall to default and are
            // skipped.
            switch ((char) header) {
                case 1:
                    locationRequest = (LocationRequest) FieldReader.readParcelable(parcel, header, LocationRequest.CREATOR);
                    break;
                default:
                    FieldReader.skipField(header, parcel);
                    break;
                case 5:
                    list = FieldReader.readTypedList(parcel, header, ClientIdentity.CREATOR);
                    break;
                case '\b':
                    flag = FieldReader.readBoolean(header, parcel);
                    break;
                case '\t':
                    flag2 = FieldReader.readBoolean(header, parcel);
                    break;
                case '\n':
                    str = FieldReader.readString(header, parcel);
                    break;
                case 11:
                    flag3 = FieldReader.readBoolean(header, parcel);
                    break;
                case '\f':
                    flag4 = FieldReader.readBoolean(header, parcel);
                    break;
                case '\r':
                    str2 = FieldReader.readString(header, parcel);
                    break;
                case 14:
                    longValue = FieldReader.readLong(header, parcel);
                    break;
            }
        }
        FieldReader.ensureAtEnd(end, parcel);
        // The constructor takes the values in its own order, not field-id order. For example, the
        // list from id 5 comes second and the long from id 14 comes last.
        return new zzdd(locationRequest, list, flag, flag2, str, flag3, flag4, str2, longValue);
    }
}

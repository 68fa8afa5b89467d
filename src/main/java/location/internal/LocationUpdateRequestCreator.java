package location.internal;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.location.zzdb;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a zzdb from fields tagged by id; any unknown id is skipped so extra fields do no harm.
 */
public final class LocationUpdateRequestCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zzdb[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateHeader returns the end position of the object, and the loop below reads fields
        // up to that position.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        PendingIntent pendingIntent = null;
        IBinder binder = null;
        IBinder binder2 = null;
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header, taken by the cast to char.
            switch ((char) header) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 3:
                    binder2 = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 4:
                    pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 5:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    str2 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Any field that is absent keeps its default: version 0 and null for the rest.
        return new zzdb(version, binder, binder2, pendingIntent, str, str2);
    }
}

/*
 * Rebuilds a TimeInterval from two long fields, reading id 2 into s and id 3 into z. It loops over
 * tagged fields up to the end position obtained from the header.
 */
package wallet.wobs.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wallet.wobs.TimeInterval;

import xe.SafeParcelReader;

/**
 * Parcelable creator that reads a TimeInterval from a parcel.
 */
public final class TimeIntervalCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Both values default to 0 when their fields are missing, so a payload with no fields
        // yields an interval with s and z both 0.
        long j = 0;
        long j2 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c != 2) {
                if (c != 3) {
                    SafeParcelReader.skipUnknownField(header, parcel);
                } else {
                    j2 = SafeParcelReader.readLong(header, parcel);
                }
            } else {
                j = SafeParcelReader.readLong(header, parcel);
            }
        }
        SafeParcelReader.ensureAtEnd(end, parcel);
        TimeInterval timeInterval = new TimeInterval(0);
        timeInterval.s = j;
        timeInterval.z = j2;
        return timeInterval;
    }

    @Override
    public final Object[] newArray(int i) {
        return new TimeInterval[i];
    }
}

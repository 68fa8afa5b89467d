/*
 * Rebuilds LandmarkParcel objects from a SafeParcelable parcel. Fields 1 and 4 are read as ints
 * and 2 and 3 as floats; any other id is skipped, so unknown fields from a writer are tolerated.
 * Absent fields stay 0, ensureAtEnd checks that reading stopped exactly at the header's end, and
 * the constructor takes the values in field order 1 to 4.
 */
package vision.face.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.vision.face.internal.client.LandmarkParcel;

public final class LandmarkParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        float f = 0.0f;
        float f2 = 0.0f;
        int i2 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 1) {
                i = SafeParcelReader.readInt(parcel, readInt);
            } else if (c == 2) {
                f = SafeParcelReader.readFloat(parcel, readInt);
            } else if (c == 3) {
                f2 = SafeParcelReader.readFloat(parcel, readInt);
            } else if (c != 4) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                i2 = SafeParcelReader.readInt(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LandmarkParcel(i, f, f2, i2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LandmarkParcel[i];
    }
}

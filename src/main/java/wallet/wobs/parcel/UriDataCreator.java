/*
 * Rebuilds a UriData by walking the tagged fields up to the end position given by the header. It
 * stores id 2 in s and id 3 in z and skips all other ids.
 */
package wallet.wobs.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wallet.wobs.UriData;

import xe.SafeParcelReader;

/**
 * Parcelable creator that reads a UriData from a parcel.
 */
public final class UriDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast keeps only the low 16 bits of the header, so a header such as 0x00080003
            // selects id 3.
            char c = (char) header;
            if (c != 2) {
                if (c != 3) {
                    SafeParcelReader.skipUnknownField(header, parcel);
                } else {
                    str2 = SafeParcelReader.createString(header, parcel);
                }
            } else {
                str = SafeParcelReader.createString(header, parcel);
            }
        }
        SafeParcelReader.ensureAtEnd(end, parcel);
        UriData uriData = new UriData(0);
        uriData.s = str;
        uriData.z = str2;
        return uriData;
    }

    @Override
    public final Object[] newArray(int i) {
        return new UriData[i];
    }
}

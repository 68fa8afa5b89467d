/*
 * Rebuilds a LabelValue from a parcel. It reads the header to get an end position, then loops over
 * tagged fields until the parcel reaches that position. Id 2 fills s, id 3 fills z, and any other
 * id is passed to skipUnknownField.
 */
package wallet.wobs.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wallet.wobs.LabelValue;

import xe.SafeParcelReader;

/**
 * Parcelable creator that reads a LabelValue from a parcel.
 */
public final class LabelValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of the header choose the field, so a header of 0x00100002 casts
            // to 2 and is read into s.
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
        LabelValue labelValue = new LabelValue();
        labelValue.s = str;
        labelValue.z = str2;
        return labelValue;
    }

    @Override
    public final Object[] newArray(int i) {
        return new LabelValue[i];
    }
}

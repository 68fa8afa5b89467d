/*
 * Rebuilds a TextModuleData from two optional string fields, reading id 2 into s and id 3 into z.
 * Any other id is skipped until the end position read from the header is reached.
 */
package wallet.wobs.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wallet.wobs.TextModuleData;

import xe.SafeParcelReader;

/**
 * Parcelable creator that reads a TextModuleData from a parcel.
 */
public final class TextModuleDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Declaring str before the header is read has no effect on the result. Both strings stay
        // null unless their fields appear, and for a repeated id the last copy read wins.
        String str = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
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
        TextModuleData textModuleData = new TextModuleData();
        textModuleData.s = str;
        textModuleData.z = str2;
        return textModuleData;
    }

    @Override
    public final Object[] newArray(int i) {
        return new TextModuleData[i];
    }
}

/*
 * Rebuilds a LabelValueRow by looping over tagged fields up to the end position taken from the
 * header. Ids 2 and 3 go into the strings s and z. Id 4 goes into A as a typed list whose elements
 * are each parsed by LabelValue.CREATOR.
 */
package wallet.wobs.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wallet.wobs.LabelValue;
import com.google.android.gms.wallet.wobs.LabelValueRow;

import java.util.ArrayList;

import xe.SafeParcelReader;

/**
 * Parcelable creator that reads a LabelValueRow from a parcel.
 */
public final class LabelValueRowCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        // A starts as an empty list rather than null, so a parcel without field 4 still yields a
        // non-null A. A repeated id 4 replaces the list instead of adding to it.
        ArrayList arrayList = new ArrayList();
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c != 2) {
                if (c != 3) {
                    if (c != 4) {
                        SafeParcelReader.skipUnknownField(header, parcel);
                    } else {
                        arrayList = SafeParcelReader.createTypedList(parcel, header, LabelValue.CREATOR);
                    }
                } else {
                    str2 = SafeParcelReader.createString(header, parcel);
                }
            } else {
                str = SafeParcelReader.createString(header, parcel);
            }
        }
        SafeParcelReader.ensureAtEnd(end, parcel);
        LabelValueRow labelValueRow = new LabelValueRow();
        labelValueRow.s = str;
        labelValueRow.z = str2;
        labelValueRow.A = arrayList;
        return labelValueRow;
    }

    @Override
    public final Object[] newArray(int i) {
        return new LabelValueRow[i];
    }
}

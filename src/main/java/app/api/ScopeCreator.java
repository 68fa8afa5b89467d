/*
 * Rebuilds a Scope from a safe-parcel. It reads the header to learn where the object ends, then
 * walks the tagged fields. Field 1 is kept as an int, field 2 as the scope name, and any other
 * field is skipped. It checks that reading stopped at that end before building the Scope.
 */
package app.api;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

import com.google.android.gms.common.api.Scope;

/**
 * Creator that reads a {@link Scope} from a parcel.
 */
public final class ScopeCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = SafeParcelReader.readHeader(parcel);
        int j = 0;
        String scopeName = null;
        // A field that never appears keeps its default, so a parcel without field 2 gives a Scope
        // with a null name and a missing field 1 gives 0.
        while (parcel.dataPosition() < i) {
            int k = parcel.readInt();
            // The char cast keeps the low 16 bits as the field id, while the full int k goes to
            // the readers.
            char c = (char) k;
            if (c != '\001') {
                if (c != '\002')
                    SafeParcelReader.skipUnknownField(k, parcel);
                else
                    scopeName = SafeParcelReader.readString(k, parcel);
            } else {
                j = SafeParcelReader.readInt(k, parcel);
            }
        }
        SafeParcelReader.validateObjectHeader(i, parcel);
        return new Scope(j, scopeName);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Scope[size];
    }
}

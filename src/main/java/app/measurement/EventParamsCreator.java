package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.measurement.internal.zzaj;

import safeparcel.SafeParcelReader;

public final class EventParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if (((char) header) != '\u0001') {
                SafeParcelReader.skipUnknownField(header, parcel);
            } else {
                bundle = SafeParcelReader.createBundle(header, parcel);
            }
        }
        SafeParcelReader.ensureAtEnd(end, parcel);
        return new zzaj(bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzaj[size];
    }
}

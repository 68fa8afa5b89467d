package maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator that reads a {@link LatLng} from a parcel.
 */
public final class LatLngCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        int end = SafeParcelReader.validateObjectHeader(source);
        double latitude = 0.0D;
        double longitude = 0.0D;
        while (source.dataPosition() < end) {
            int header = source.readInt();
            switch ((char) header) {
                case '\u0002': {
                    latitude = SafeParcelReader.readDouble(source, header);
                    continue;
                }
                case '\u0003': {
                    longitude = SafeParcelReader.readDouble(source, header);
                    continue;
                }
                default: {
					SafeParcelReader.skipUnknownField(source, header);
                }
            }
        }
        SafeParcelReader.ensureAtEnd(source, end);
        return new LatLng(latitude, longitude);
    }

    @Override
    public final Object[] newArray(int paramInt) {
        return new LatLng[paramInt];
    }

}

package maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator that reads a {@link LatLngBounds} from a parcel.
 */
public final class LatLngBoundsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        int end = SafeParcelReader.validateObjectHeader(source);
        LatLng southwest = null;
        LatLng northeast = null;
        while (source.dataPosition() < end) {
            int header = source.readInt();
            switch ((char) header) {
                case '\u0002': {
                    southwest = SafeParcelReader.createParcelable(source, header,
							LatLng.CREATOR);
                    continue;
                }
                case '\u0003': {
                    northeast = SafeParcelReader.createParcelable(source, header,
							LatLng.CREATOR);
                    continue;
                }
                default: {
					SafeParcelReader.skipUnknownField(source, header);
                }
            }
        }
        SafeParcelReader.ensureAtEnd(source, end);
        return new LatLngBounds(southwest, northeast);
    }

    @Override
    public final Object[] newArray(int paramInt) {
        return new LatLngBounds[paramInt];
    }

}

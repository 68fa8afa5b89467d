package maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import safeparcel.SafeParcelReader;

/**
 * Creator that reads a {@link CameraPosition} from a parcel.
 */
public final class CameraPositionCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        int end = SafeParcelReader.validateObjectHeader(source);
        float tilt = 0.0F;
        float bearing = 0.0F;
        LatLng target = null;
        float zoom = 0.0F;
        while (source.dataPosition() < end) {
            int header = source.readInt();
            switch (((char) header)) {
                case '\u0002': {
                    target = SafeParcelReader.createParcelable(source, header, LatLng.CREATOR);
                    continue;
                }
                case '\u0003': {
                    zoom = SafeParcelReader.readFloat(header, source);
                    continue;
                }
                case '\u0004': {
                    tilt = SafeParcelReader.readFloat(header, source);
                    continue;
                }
                case '\u0005': {
                    bearing = SafeParcelReader.readFloat(header, source);
                    continue;
                }
                default: {
					SafeParcelReader.skipUnknownField(header, source);
					continue;
                }
            }
        }
        SafeParcelReader.ensureAtEnd(end, source);
        return new CameraPosition(target, zoom, tilt, bearing);
    }

    @Override
    public final Object[] newArray(int paramInt) {
        return new CameraPosition[paramInt];
    }

}

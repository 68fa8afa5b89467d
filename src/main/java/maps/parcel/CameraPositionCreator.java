package maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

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
                    zoom = SafeParcelReader.readFloat(source, header);
                    continue;
                }
                case '\u0004': {
                    tilt = SafeParcelReader.readFloat(source, header);
                    continue;
                }
                case '\u0005': {
                    bearing = SafeParcelReader.readFloat(source, header);
                    continue;
                }
                default: {
					SafeParcelReader.skipUnknownField(source, header);
					continue;
                }
            }
        }
        SafeParcelReader.ensureAtEnd(source, end);
        return new CameraPosition(target, zoom, tilt, bearing);
    }

    @Override
    public final Object[] newArray(int paramInt) {
        return new CameraPosition[paramInt];
    }

}

package maps.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import dynamic.ContextWrapper2;
import dynamic.IObjectWrapper;
import mapsmodel.IconDescriptor;
import safeparcel.SafeParcelReader;

/**
 * Creator that reads {@link MarkerOptions} from a parcel.
 */
public final class MarkerOptionsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        int length = SafeParcelReader.validateObjectHeader(source);
        boolean draggable = false;
        boolean visible = false;
        boolean flat = false;
        int i = 0;
        int j = 0;
        LatLng latLng = null;
        String title = null;
        String snippet = null;
        IBinder icon = null;
        float infoWindowAnchorU = 0.0F;
        float infoWindowAnchorV = 0.0F;
        float rotation = 0.0F;
        float offsetU = 0.5F;
        float offsetV = 0.0F;
        float opacity = 1.0F;
        float alpha = 0.0F;
        IBinder infoWindowAnchor = null;
        String description = null;
        float elevation = 0.0F;
        while (source.dataPosition() < length) {
            int k = source.readInt();
            switch ((char) k) {
                case '\u0002':
                    latLng = SafeParcelReader.createParcelable(source, k, LatLng.CREATOR);
                    break;
                case '\u0003':
                    title = SafeParcelReader.createString(k, source);
                    break;
                case '\u0004':
                    snippet = SafeParcelReader.createString(k, source);
                    break;
                case '\u0005':
                    icon = SafeParcelReader.readIBinder(k, source);
                    break;
                case '\u0006':
                    infoWindowAnchorU = SafeParcelReader.readFloat(k, source);
                    break;
                case '\u0007':
                    infoWindowAnchorV = SafeParcelReader.readFloat(k, source);
                    break;
                case '\b':
                    draggable = SafeParcelReader.readBoolean(k, source);
                    break;
                case '\t':
                    visible = SafeParcelReader.readBoolean(k, source);
                    break;
                case '\n':
                    flat = SafeParcelReader.readBoolean(k, source);
                    break;
                case '\u000b':
                    rotation = SafeParcelReader.readFloat(k, source);
                    break;
                case '\f':
                    offsetU = SafeParcelReader.readFloat(k, source);
                    break;
                case '\r':
                    offsetV = SafeParcelReader.readFloat(k, source);
                    break;
                case '\u000e':
                    opacity = SafeParcelReader.readFloat(k, source);
                    break;
                case '\u000f':
                    alpha = SafeParcelReader.readFloat(k, source);
                    break;
                case '\u0011':
                    i = SafeParcelReader.readInt(k, source);
                    break;
                case '\u0012':
                    infoWindowAnchor = SafeParcelReader.readIBinder(k, source);
                    break;
                case '\u0013':
                    j = SafeParcelReader.readInt(k, source);
                    break;
                case '\u0014':
                    description = SafeParcelReader.createString(k, source);
                    break;
                case '\u0015':
                    elevation = SafeParcelReader.readFloat(k, source);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(k, source);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(length, source);

        MarkerOptions options = new MarkerOptions(0);
        options.C = 0.5F;
        options.D = 1.0F;
        options.F = true;
        options.G = false;
        options.H = 0.0F;
        options.I = 0.5F;
        options.J = 0.0F;
        options.K = 1.0F;
        options.M = 0;

        options.s = latLng;
        options.z = title;
        options.A = snippet;

        if (icon == null) {
            options.B = null;
        } else {
            options.B = new IconDescriptor(IObjectWrapper.Stub.asInterface(icon));
        }

        options.C = infoWindowAnchorU;
        options.D = infoWindowAnchorV;
        options.E = draggable;
        options.F = visible;
        options.G = flat;
        options.H = rotation;
        options.I = offsetU;
        options.J = offsetV;
        options.K = opacity;
        options.L = alpha;
        options.O = j;
        options.M = i;

        IObjectWrapper view = IObjectWrapper.Stub.asInterface(infoWindowAnchor);
        options.N = view == null ? null : (View) ContextWrapper2
				.unwrap(view);
        options.P =
				description;
        options.Q = elevation;
        return options;

    }

    @Override
    public final Object[] newArray(int size) {
        return new MarkerOptions[size];
    }

}

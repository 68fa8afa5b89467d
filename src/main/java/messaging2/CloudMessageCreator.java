/*
 * Rebuilds a CloudMessage from a safe-parcel encoded Parcel by reading field 1 as an Intent and
 * skipping any other field, and makes typed CloudMessage arrays.
 */
package messaging2;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cloudmessaging.CloudMessage;

public final class CloudMessageCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intent intent = null;
        int stop = SafeParcelReader.validateObjectHeader(parcel);

        while (parcel.dataPosition() < stop) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id, hence the char cast; id 1 carries
            // the Intent.
            switch ((char) header) {
                case 1:
                    intent = (Intent) SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading did not stop exactly at the object's declared end.
        SafeParcelReader.ensureAtEnd(parcel, stop);
        return new CloudMessage(intent);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CloudMessage[size];
    }
}

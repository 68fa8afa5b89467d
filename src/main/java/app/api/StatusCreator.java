/*
 * Rebuilds a Status from a safe-parcel by reading tagged fields until the end given in the header.
 * Field 1 is the status code, field 2 the message, field 3 a PendingIntent and field 4 the last
 * ConnectionResult. Fields with other ids are skipped, so unknown data does not stop the read. The
 * end position is then validated before the four values are passed to the Status constructor.
 */
package app.api;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

public final class StatusCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {

        // i is the end offset of this object's data, and the loop stops once the parcel position
        // reaches it.
        int i = SafeParcelReader.readHeader(parcel);

        ConnectionResult lastConnectionResult = null;
        PendingIntent pendingIntent = null;
        String strStatusMessage = null;

        // Stays 0 if field 1 is absent, just as the three references stay null when their fields
        // are absent.
        int j = 0;
        while (parcel.dataPosition() < i) {
            int k = parcel.readInt();
            // Only the low 16 bits of k select the field, while the readers get the whole k.
            char charFlags = (char) k;
            switch (charFlags) {
                case 1:
                    j = SafeParcelReader.readInt(k, parcel);
                    break;
                case 2:
                    strStatusMessage = SafeParcelReader.readString(k, parcel);
                    break;
                case 3:
                    pendingIntent = SafeParcelReader.readParcelable(parcel, k, PendingIntent.CREATOR);
                    break;
                case 4:
                    lastConnectionResult = SafeParcelReader.readParcelable(parcel, k, ConnectionResult.CREATOR);
                    break;
                // Skipping by the header's size keeps the position in line for the next field.
                default:
                    SafeParcelReader.skipUnknownField(k, parcel);
            }
        }
        // Runs after the loop so that reading past the end given in the header is caught.
        SafeParcelReader.validateObjectHeader(i, parcel);

        return new Status(j, strStatusMessage, pendingIntent, lastConnectionResult);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Status[size];
    }
}

/*
 * Rebuilds an IsReadyToPayRequest from a parcel of tagged fields. Each field is read by its id,
 * and the values are then copied into the request's fields.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wallet.IsReadyToPayRequest;

import java.util.ArrayList;

/**
 * {@link android.os.Parcelable.Creator} for {@link IsReadyToPayRequest}.
 */
public final class IsReadyToPayRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the end offset; the loop reads field headers until the parcel
        // position reaches it.
        int i = xe.ParcelReader.readHeader(parcel);
        ArrayList arrayList = null;
        String str = null;
        String str2 = null;
        boolean z = false;
        String str3 = null;
        ArrayList arrayList2 = null;
        // Any field that is absent keeps its starting value, which is null for the lists and
        // strings and false for the boolean.
        while (parcel.dataPosition() < i) {
            int i2 = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id. Ids not listed
            // are skipped, so unknown fields do not stop the read.
            switch ((char) i2) {
                case 2:
                    arrayList = xe.ParcelReader.readList(i2, parcel);
                    break;
                case 4:
                    str3 = xe.ParcelReader.readString(i2, parcel);
                    break;
                case 5:
                    str = xe.ParcelReader.readString(i2, parcel);
                    break;
                case 6:
                    arrayList2 = xe.ParcelReader.readList(i2, parcel);
                    break;
                case 7:
                    z = xe.ParcelReader.readBoolean(i2, parcel);
                    break;
                case 8:
                    str2 = xe.ParcelReader.readString(i2, parcel);
                    break;
                default:
                    xe.ParcelReader.skipField(i2, parcel);
                    break;
            }
        }
        xe.ParcelReader.ensureAtEnd(i, parcel);
        // Ids do not follow local variable names: id 5 (str) goes to A and id 4 (str3) goes to z.
        // For example, a header whose low 16 bits are 8 ends up in D.
        IsReadyToPayRequest isReadyToPayRequest = new IsReadyToPayRequest();
        isReadyToPayRequest.s = arrayList;
        isReadyToPayRequest.z = str3;
        isReadyToPayRequest.A = str;
        isReadyToPayRequest.B = arrayList2;
        isReadyToPayRequest.C = z;
        isReadyToPayRequest.D = str2;
        return isReadyToPayRequest;
    }

    @Override
    public final Object[] newArray(int i) {
        return new IsReadyToPayRequest[i];
    }
}

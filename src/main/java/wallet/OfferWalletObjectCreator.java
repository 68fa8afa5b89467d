/*
 * Rebuilds an OfferWalletObject from a parcel of tagged fields with ids 1 to 4, skipping any other
 * id.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wallet.OfferWalletObject;
import com.google.android.gms.wallet.wobs.CommonWalletObject;

/**
 * {@link android.os.Parcelable.Creator} for {@link OfferWalletObject}.
 */
public final class OfferWalletObjectCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = xe.ParcelReader.readHeader(parcel);
        int i2 = 0;
        String str = null;
        String str2 = null;
        CommonWalletObject commonWalletObject = null;
        while (parcel.dataPosition() < i) {
            int i3 = parcel.readInt();
            char c = (char) i3;
            // Id 1 is an int, ids 2 and 3 are strings and id 4 is a nested CommonWalletObject. Any
            // other id falls into the skip branch.
            if (c == 1) {
                i2 = xe.ParcelReader.readInt(i3, parcel);
            } else if (c == 2) {
                str = xe.ParcelReader.readString(i3, parcel);
            } else if (c == 3) {
                str2 = xe.ParcelReader.readString(i3, parcel);
            } else if (c != 4) {
                xe.ParcelReader.skipField(i3, parcel);
            } else {
                commonWalletObject = xe.ParcelReader.readParcelable(parcel, i3, CommonWalletObject.CREATOR);
            }
        }
        xe.ParcelReader.ensureAtEnd(i, parcel);
        // Values go to the constructor in id order, 1 to 4. If a field is absent, 0 or null is
        // passed.
        return new OfferWalletObject(i2, str, str2, commonWalletObject);
    }

    @Override
    public final Object[] newArray(int i) {
        return new OfferWalletObject[i];
    }
}

/*
 * Rebuilds a PaymentMethodToken from a parcel that holds an int field and a string field.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wallet.PaymentMethodToken;

/**
 * {@link android.os.Parcelable.Creator} for {@link PaymentMethodToken}.
 */
public final class PaymentMethodTokenCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = xe.ParcelReader.readHeader(parcel);
        int i2 = 0;
        String str = null;
        while (parcel.dataPosition() < i) {
            int i3 = parcel.readInt();
            char c = (char) i3;
            // Id 2 is the int and id 3 is the string, and any other id is skipped.
            if (c != 2) {
                if (c != 3) {
                    xe.ParcelReader.skipField(i3, parcel);
                } else {
                    str = xe.ParcelReader.readString(i3, parcel);
                }
            } else {
                i2 = xe.ParcelReader.readInt(i3, parcel);
            }
        }
        xe.ParcelReader.ensureAtEnd(i, parcel);
        // Id 2 goes to s and id 3 goes to z. If they are missing, 0 and null are used.
        PaymentMethodToken paymentMethodToken = new PaymentMethodToken(0);
        paymentMethodToken.s = i2;
        paymentMethodToken.z = str;
        return paymentMethodToken;
    }

    @Override
    public final Object[] newArray(int i) {
        return new PaymentMethodToken[i];
    }
}

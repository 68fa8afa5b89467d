/*
 * Rebuilds PaymentMethodTokenizationParameters from a parcel that holds an int field and a Bundle
 * field.
 */
package wallet;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wallet.PaymentMethodTokenizationParameters;

/**
 * {@link android.os.Parcelable.Creator} for {@link PaymentMethodTokenizationParameters}.
 */
public final class PaymentMethodTokenizationParametersCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = xe.ParcelReader.readHeader(parcel);
        int i2 = 0;
        Bundle bundle = null;
        while (parcel.dataPosition() < i) {
            int i3 = parcel.readInt();
            char c = (char) i3;
            // Id 2 is read as an int and id 3 as a Bundle, and every other id is skipped.
            if (c != 2) {
                if (c != 3) {
                    xe.ParcelReader.skipField(i3, parcel);
                } else {
                    bundle = xe.ParcelReader.readBundle(i3, parcel);
                }
            } else {
                i2 = xe.ParcelReader.readInt(i3, parcel);
            }
        }
        xe.ParcelReader.ensureAtEnd(i, parcel);
        PaymentMethodTokenizationParameters paymentMethodTokenizationParameters = new PaymentMethodTokenizationParameters(0);
        new Bundle();
        // Id 2 goes to s and id 3 goes to z. If a field is missing from the parcel, s is 0 and z
        // is null.
        paymentMethodTokenizationParameters.s = i2;
        paymentMethodTokenizationParameters.z = bundle;
        return paymentMethodTokenizationParameters;
    }

    @Override
    public final Object[] newArray(int i) {
        return new PaymentMethodTokenizationParameters[i];
    }
}

/*
 * Rebuilds PaymentData from a parcel of tagged fields with ids 1 to 8. Each is read into a local,
 * then copied into the object's fields in id order.
 */
package wallet;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identity.intents.model.UserAddress;
import com.google.android.gms.wallet.CardInfo;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentMethodToken;

/**
 * {@link android.os.Parcelable.Creator} for {@link PaymentData}.
 */
public final class PaymentDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the end offset, and the loop below stops once the position reaches
        // it.
        int i = xe.ParcelReader.readHeader(parcel);
        // Every local starts as null, so missing ids leave the matching field null.
        String str = null;
        String str2 = null;
        CardInfo cardInfo = null;
        UserAddress userAddress = null;
        PaymentMethodToken paymentMethodToken = null;
        Bundle bundle = null;
        String str6 = null;
        Bundle bundle2 = null;
        while (parcel.dataPosition() < i) {
            int i2 = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id.
            switch ((char) i2) {
                case 1:
                    str2 = xe.ParcelReader.readString(i2, parcel);
                    break;
                case 2:
                    cardInfo = xe.ParcelReader.readParcelable(parcel, i2, CardInfo.CREATOR);
                    break;
                case 3:
                    userAddress = xe.ParcelReader.readParcelable(parcel, i2, UserAddress.CREATOR);
                    break;
                case 4:
                    paymentMethodToken = xe.ParcelReader.readParcelable(parcel, i2, PaymentMethodToken.CREATOR);
                    break;
                case 5:
                    str6 = xe.ParcelReader.readString(i2, parcel);
                    break;
                case 6:
                    // Ids 6 and 8 are both Bundles: id 6 goes into bundle2 and then D, and id 8
                    // goes into bundle and then F.
                    bundle2 = xe.ParcelReader.readBundle(i2, parcel);
                    break;
                case 7:
                    str = xe.ParcelReader.readString(i2, parcel);
                    break;
                case 8:
                    bundle = xe.ParcelReader.readBundle(i2, parcel);
                    break;
                default:
                    xe.ParcelReader.skipField(i2, parcel);
                    break;
            }
        }
        xe.ParcelReader.ensureAtEnd(i, parcel);
        // Id n goes to the nth letter in the order s, z, A to F. For example, id 1 (str2) goes to
        // s and id 7 (str) goes to E.
        PaymentData paymentData = new PaymentData(0);
        paymentData.s = str2;
        paymentData.z = cardInfo;
        paymentData.A = userAddress;
        paymentData.B = paymentMethodToken;
        paymentData.C = str6;
        paymentData.D = bundle2;
        paymentData.E = str;
        paymentData.F = bundle;
        return paymentData;
    }

    @Override
    public final Object[] newArray(int i) {
        return new PaymentData[i];
    }
}

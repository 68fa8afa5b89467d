/*
 * Rebuilds a PaymentDataRequest from a parcel of tagged fields with ids 1 to 11. Each is read into
 * a local, with unknown ids skipped, and the locals are copied into the request in id order.
 */
package wallet;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wallet.CardRequirements;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters;
import com.google.android.gms.wallet.ShippingAddressRequirements;
import com.google.android.gms.wallet.TransactionInfo;

import java.util.ArrayList;

/**
 * {@link android.os.Parcelable.Creator} for {@link PaymentDataRequest}.
 */
public final class PaymentDataRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the end offset that ends the loop.
        int i = xe.ParcelReader.readHeader(parcel);
        boolean z = false;
        CardRequirements cardRequirements = null;
        ShippingAddressRequirements shippingAddressRequirements = null;
        ArrayList arrayList = null;
        PaymentMethodTokenizationParameters paymentMethodTokenizationParameters = null;
        TransactionInfo transactionInfo = null;
        String str = null;
        Bundle bundle = null;
        // Only z2, field 9, starts as true. So a parcel without field 9 gives G the value true,
        // while missing booleans 1, 2 and 4 give false.
        boolean z2 = true;
        boolean z3 = false;
        boolean z4 = false;
        while (parcel.dataPosition() < i) {
            int i2 = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which give the field id.
            switch ((char) i2) {
                case 1:
                    z = xe.ParcelReader.readBoolean(i2, parcel);
                    break;
                case 2:
                    // Field 2 is read into z4 and field 4 into z3. Their local names do not follow
                    // the ids.
                    z4 = xe.ParcelReader.readBoolean(i2, parcel);
                    break;
                case 3:
                    cardRequirements = xe.ParcelReader.readParcelable(parcel, i2, CardRequirements.CREATOR);
                    break;
                case 4:
                    z3 = xe.ParcelReader.readBoolean(i2, parcel);
                    break;
                case 5:
                    shippingAddressRequirements = xe.ParcelReader.readParcelable(parcel, i2, ShippingAddressRequirements.CREATOR);
                    break;
                case 6:
                    // Field 6 is read as an untyped list, with no element CREATOR.
                    arrayList = xe.ParcelReader.readList(i2, parcel);
                    break;
                case 7:
                    paymentMethodTokenizationParameters = xe.ParcelReader.readParcelable(parcel, i2, PaymentMethodTokenizationParameters.CREATOR);
                    break;
                case 8:
                    transactionInfo = xe.ParcelReader.readParcelable(parcel, i2, TransactionInfo.CREATOR);
                    break;
                case 9:
                    z2 = xe.ParcelReader.readBoolean(i2, parcel);
                    break;
                case 10:
                    str = xe.ParcelReader.readString(i2, parcel);
                    break;
                case 11:
                    bundle = xe.ParcelReader.readBundle(i2, parcel);
                    break;
                default:
                    xe.ParcelReader.skipField(i2, parcel);
                    break;
            }
        }
        xe.ParcelReader.ensureAtEnd(i, parcel);
        // Ids map in order to s, z, A to I. For example, id 2 (z4) goes to z, id 4 (z3) goes to B
        // and id 9 (z2) goes to G.
        PaymentDataRequest paymentDataRequest = new PaymentDataRequest(0);
        paymentDataRequest.s = z;
        paymentDataRequest.z = z4;
        paymentDataRequest.A = cardRequirements;
        paymentDataRequest.B = z3;
        paymentDataRequest.C = shippingAddressRequirements;
        paymentDataRequest.D = arrayList;
        paymentDataRequest.E = paymentMethodTokenizationParameters;
        paymentDataRequest.F = transactionInfo;
        paymentDataRequest.G = z2;
        paymentDataRequest.H = str;
        paymentDataRequest.I = bundle;
        return paymentDataRequest;
    }

    @Override
    public final Object[] newArray(int i) {
        return new PaymentDataRequest[i];
    }
}

/*
 * Rebuilds a MaskedWallet from a parcel of tagged fields. Each field id from 2 to 12 is read into
 * a local, and any other id is skipped. The locals are then copied into the wallet's fields in id
 * order.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identity.intents.model.UserAddress;
import com.google.android.gms.wallet.InstrumentInfo;
import com.google.android.gms.wallet.LoyaltyWalletObject;
import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.OfferWalletObject;
import com.google.android.gms.wallet.zza;

/**
 * {@link android.os.Parcelable.Creator} for {@link MaskedWallet}.
 */
public final class MaskedWalletCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the end offset, and the loop below reads field headers until the
        // position reaches it.
        int i = xe.ParcelReader.readHeader(parcel);
        // Every local starts as null, so the matching wallet field stays null when its id is
        // absent.
        String str = null;
        String str2 = null;
        String[] strArr = null;
        String str3 = null;
        zza entry = null;
        zza entry2 = null;
        LoyaltyWalletObject[] loyaltyWalletObjectArr = null;
        OfferWalletObject[] offerWalletObjectArr = null;
        UserAddress userAddress = null;
        UserAddress userAddress2 = null;
        InstrumentInfo[] instrumentInfoArr = null;
        while (parcel.dataPosition() < i) {
            int i2 = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which form the field id.
            switch ((char) i2) {
                case 2:
                    str = xe.ParcelReader.readString(i2, parcel);
                    break;
                case 3:
                    str2 = xe.ParcelReader.readString(i2, parcel);
                    break;
                case 4:
                    strArr = xe.ParcelReader.readStringArray(i2, parcel);
                    break;
                case 5:
                    str3 = xe.ParcelReader.readString(i2, parcel);
                    break;
                case 6:
                    // Ids 6 and 7 use the same zza creator but go to different fields: 6 goes to C
                    // and 7 goes to D.
                    entry = xe.ParcelReader.readParcelable(parcel, i2, zza.CREATOR);
                    break;
                case 7:
                    entry2 = xe.ParcelReader.readParcelable(parcel, i2, zza.CREATOR);
                    break;
                case 8:
                    // Ids 8, 9 and 12 are arrays, read with readTypedArray and each element's
                    // CREATOR, not lists.
                    loyaltyWalletObjectArr = xe.ParcelReader.readTypedArray(parcel, i2, LoyaltyWalletObject.CREATOR);
                    break;
                case 9:
                    offerWalletObjectArr = xe.ParcelReader.readTypedArray(parcel, i2, OfferWalletObject.CREATOR);
                    break;
                case 10:
                    // Ids 10 and 11 are both UserAddress values and go to G and H.
                    userAddress = xe.ParcelReader.readParcelable(parcel, i2, UserAddress.CREATOR);
                    break;
                case 11:
                    userAddress2 = xe.ParcelReader.readParcelable(parcel, i2, UserAddress.CREATOR);
                    break;
                case 12:
                    instrumentInfoArr = xe.ParcelReader.readTypedArray(parcel, i2, InstrumentInfo.CREATOR);
                    break;
                default:
                    xe.ParcelReader.skipField(i2, parcel);
                    break;
            }
        }
        xe.ParcelReader.ensureAtEnd(i, parcel);
        // Id n goes to the n-1th letter in the order s, z, A to I. For example, id 4 (the string
        // array) goes to A and id 12 goes to I.
        MaskedWallet maskedWallet = new MaskedWallet(0);
        maskedWallet.s = str;
        maskedWallet.z = str2;
        maskedWallet.A = strArr;
        maskedWallet.B = str3;
        maskedWallet.C = entry;
        maskedWallet.D = entry2;
        maskedWallet.E = loyaltyWalletObjectArr;
        maskedWallet.F = offerWalletObjectArr;
        maskedWallet.G = userAddress;
        maskedWallet.H = userAddress2;
        maskedWallet.I = instrumentInfoArr;
        return maskedWallet;
    }

    @Override
    public final Object[] newArray(int i) {
        return new MaskedWallet[i];
    }
}

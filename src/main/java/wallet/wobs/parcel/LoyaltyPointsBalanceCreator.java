package wallet.wobs.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wallet.wobs.LoyaltyPointsBalance;

import xe.SafeParcelReader;

/**
 * Parcelable creator that reads a LoyaltyPointsBalance from a parcel.
 */
public final class LoyaltyPointsBalanceCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long j = 0;
        String str = null;
        String str2 = null;
        double d = 0;
        int i = -1;
        int i2 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0002':
                    i2 = SafeParcelReader.readInt(header, parcel);
                    break;
                case '\u0003':
                    str = SafeParcelReader.createString(header, parcel);
                    break;
                case '\u0004':
                    d = SafeParcelReader.readDouble(header, parcel);
                    break;
                case '\u0005':
                    str2 = SafeParcelReader.createString(header, parcel);
                    break;
                case '\u0006':
                    j = SafeParcelReader.readLong(header, parcel);
                    break;
                case '\u0007':
                    i = SafeParcelReader.readInt(header, parcel);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(header, parcel);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(end, parcel);
        LoyaltyPointsBalance loyaltyPointsBalance = new LoyaltyPointsBalance(0);
        loyaltyPointsBalance.s = i2;
        loyaltyPointsBalance.z = str;
        loyaltyPointsBalance.A = d;
        loyaltyPointsBalance.B = str2;
        loyaltyPointsBalance.C = j;
        loyaltyPointsBalance.D = i;
        return loyaltyPointsBalance;
    }

    @Override
    public final Object[] newArray(int i) {
        return new LoyaltyPointsBalance[i];
    }
}

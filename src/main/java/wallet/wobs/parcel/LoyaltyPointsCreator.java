/*
 * Rebuilds a LoyaltyPoints whose parts are themselves parcelables. Field 2 is the string s, field
 * 3 a nested LoyaltyPointsBalance, and field 5 a nested TimeInterval. Each nested value is read in
 * place by its CREATOR from the same parcel before the loop continues. Field 4 has no branch, so
 * it goes to skipUnknownField like any unknown id.
 */
package wallet.wobs.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wallet.wobs.LoyaltyPoints;
import com.google.android.gms.wallet.wobs.LoyaltyPointsBalance;
import com.google.android.gms.wallet.wobs.TimeInterval;

import xe.SafeParcelReader;

/**
 * Parcelable creator that reads a LoyaltyPoints from a parcel.
 */
public final class LoyaltyPointsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        // The nested objects stay null when their fields are absent, so code that reads z and A
        // must allow for null.
        LoyaltyPointsBalance loyaltyPointsBalance = null;
        TimeInterval timeInterval = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c != 2) {
                if (c != 3) {
                    if (c != 5) {
                        SafeParcelReader.skipUnknownField(header, parcel);
                    } else {
                        timeInterval = SafeParcelReader.createParcelable(parcel, header, TimeInterval.CREATOR);
                    }
                } else {
                    loyaltyPointsBalance = SafeParcelReader.createParcelable(parcel, header, LoyaltyPointsBalance.CREATOR);
                }
            } else {
                str = SafeParcelReader.createString(header, parcel);
            }
        }
        SafeParcelReader.ensureAtEnd(end, parcel);
        LoyaltyPoints loyaltyPoints = new LoyaltyPoints(0);
        loyaltyPoints.s = str;
        loyaltyPoints.z = loyaltyPointsBalance;
        loyaltyPoints.A = timeInterval;
        return loyaltyPoints;
    }

    @Override
    public final Object[] newArray(int i) {
        return new LoyaltyPoints[i];
    }
}

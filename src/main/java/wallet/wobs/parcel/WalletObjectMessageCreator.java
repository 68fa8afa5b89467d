/*
 * Rebuilds a WalletObjectMessage from five optional fields read in one loop up to the header's end
 * position. Ids 2 and 3 are strings for s and z, id 4 is a nested TimeInterval for A, and ids 5
 * and 6 are nested UriData objects for B and C. Each nested value is parsed in place by its
 * CREATOR, which advances the same parcel, and unknown ids are skipped.
 */
package wallet.wobs.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wallet.wobs.TimeInterval;
import com.google.android.gms.wallet.wobs.UriData;
import com.google.android.gms.wallet.wobs.WalletObjectMessage;

import xe.SafeParcelReader;

/**
 * Parcelable creator that reads a WalletObjectMessage from a parcel.
 */
public final class WalletObjectMessageCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // timeInterval only carries a value inside the loop; timeInterval2 holds the value that
        // ends up in A.
        TimeInterval timeInterval;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        TimeInterval timeInterval2 = null;
        UriData uriData = null;
        UriData uriData2 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c != 2) {
                if (c != 3) {
                    if (c != 4) {
                        // For id 5, id 6 and unknown ids, the carrier is loaded with the current
                        // timeInterval2, so the assignment after the branches writes the same
                        // value back. Tracing id 6: timeInterval2 is copied to timeInterval,
                        // copied back to timeInterval2, and is unchanged at the end.
                        timeInterval = timeInterval2;
                        if (c != 5) {
                            timeInterval2 = timeInterval;
                            if (c != 6) {
                                SafeParcelReader.skipUnknownField(header, parcel);
                                timeInterval = timeInterval2;
                            } else {
                                uriData2 = SafeParcelReader.createParcelable(parcel, header, UriData.CREATOR);
                            }
                        } else {
                            uriData = SafeParcelReader.createParcelable(parcel, header, UriData.CREATOR);
                        }
                    } else {
                        timeInterval = SafeParcelReader.createParcelable(parcel, header, TimeInterval.CREATOR);
                    }
                    timeInterval2 = timeInterval;
                } else {
                    str2 = SafeParcelReader.createString(header, parcel);
                }
            } else {
                str = SafeParcelReader.createString(header, parcel);
            }
        }
        SafeParcelReader.ensureAtEnd(end, parcel);
        WalletObjectMessage walletObjectMessage = new WalletObjectMessage();
        walletObjectMessage.s = str;
        walletObjectMessage.z = str2;
        walletObjectMessage.A = timeInterval2;
        walletObjectMessage.B = uriData;
        walletObjectMessage.C = uriData2;
        return walletObjectMessage;
    }

    @Override
    public final Object[] newArray(int i) {
        return new WalletObjectMessage[i];
    }
}

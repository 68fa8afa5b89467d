/*
 * Rebuilds a LoyaltyWalletObject from a parcel of tagged fields. A loop reads each field header,
 * keeps the value in a local chosen by field id, and skips unknown ids. The new object's fields
 * are then filled from those locals.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.wallet.LoyaltyWalletObject;
import com.google.android.gms.wallet.wobs.LabelValueRow;
import com.google.android.gms.wallet.wobs.LoyaltyPoints;
import com.google.android.gms.wallet.wobs.TextModuleData;
import com.google.android.gms.wallet.wobs.TimeInterval;
import com.google.android.gms.wallet.wobs.UriData;
import com.google.android.gms.wallet.wobs.WalletObjectMessage;

import java.util.ArrayList;

/**
 * {@link android.os.Parcelable.Creator} for {@link LoyaltyWalletObject}.
 */
public final class LoyaltyWalletObjectCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the end offset. The while loop below stops once the parcel
        // position reaches it.
        int i = xe.ParcelReader.readHeader(parcel);
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        String str8 = null;
        String str9 = null;
        String str10 = null;
        String str11 = null;
        // With no field 12, the int stays 0. Strings, the time interval and the points stay null.
        int i2 = 0;
        // The five lists start as empty ArrayLists, not null. So any list field that is missing
        // from the parcel still gives the object an empty list.
        ArrayList arrayList = new ArrayList<>();
        TimeInterval timeInterval = null;
        ArrayList arrayList2 = new ArrayList<>();
        String str12 = null;
        String str13 = null;
        ArrayList arrayList3 = new ArrayList<>();
        boolean z = false;
        ArrayList arrayList4 = new ArrayList<>();
        ArrayList arrayList5 = new ArrayList<>();
        ArrayList arrayList6 = new ArrayList<>();
        LoyaltyPoints loyaltyPoints = null;
        while (parcel.dataPosition() < i) {
            int i3 = parcel.readInt();
            // Casting to char keeps only the low 16 bits of the header, and those bits are the
            // field id.
            char c = (char) i3;
            switch (c) {
                case 2:
                    str11 = xe.ParcelReader.readString(i3, parcel);
                    break;
                case 3:
                    str10 = xe.ParcelReader.readString(i3, parcel);
                    break;
                case 4:
                    str9 = xe.ParcelReader.readString(i3, parcel);
                    break;
                case 5:
                    str8 = xe.ParcelReader.readString(i3, parcel);
                    break;
                case 6:
                    str7 = xe.ParcelReader.readString(i3, parcel);
                    break;
                case 7:
                    str6 = xe.ParcelReader.readString(i3, parcel);
                    break;
                case 8:
                    str5 = xe.ParcelReader.readString(i3, parcel);
                    break;
                case 9:
                    str4 = xe.ParcelReader.readString(i3, parcel);
                    break;
                case 10:
                    str3 = xe.ParcelReader.readString(i3, parcel);
                    break;
                case 11:
                    str2 = xe.ParcelReader.readString(i3, parcel);
                    break;
                case 12:
                    i2 = xe.ParcelReader.readInt(i3, parcel);
                    break;
                // The character '\r' is code 13, so this is field id 13, a list of
                // WalletObjectMessage.
                case '\r':
                    arrayList = xe.ParcelReader.readTypedList(parcel, i3, WalletObjectMessage.CREATOR);
                    break;
                case 14:
                    // Nested objects are built by passing their own CREATOR to the reader. This
                    // file never parses their inner layout itself.
                    timeInterval = xe.ParcelReader.readParcelable(parcel, i3, TimeInterval.CREATOR);
                    break;
                case 15:
                    arrayList2 = xe.ParcelReader.readTypedList(parcel, i3, LatLng.CREATOR);
                    break;
                case 16:
                    str12 = xe.ParcelReader.readString(i3, parcel);
                    break;
                case 17:
                    str13 = xe.ParcelReader.readString(i3, parcel);
                    break;
                case 18:
                    arrayList3 = xe.ParcelReader.readTypedList(parcel, i3, LabelValueRow.CREATOR);
                    break;
                case 19:
                    z = xe.ParcelReader.readBoolean(i3, parcel);
                    break;
                case 20:
                    // Ids 20 and 22 both hold UriData lists but stay separate: 20 goes to Q and 22
                    // goes to S.
                    arrayList4 = xe.ParcelReader.readTypedList(parcel, i3, UriData.CREATOR);
                    break;
                case 21:
                    arrayList5 = xe.ParcelReader.readTypedList(parcel, i3, TextModuleData.CREATOR);
                    break;
                case 22:
                    arrayList6 = xe.ParcelReader.readTypedList(parcel, i3, UriData.CREATOR);
                    break;
                case 23:
                    loyaltyPoints = xe.ParcelReader.readParcelable(parcel, i3, LoyaltyPoints.CREATOR);
                    break;
                default:
                    // Any id outside 2 to 23 is skipped.
                    xe.ParcelReader.skipField(i3, parcel);
                    break;
            }
        }
        xe.ParcelReader.ensureAtEnd(i, parcel);
        LoyaltyWalletObject loyaltyWalletObject = new LoyaltyWalletObject(0);
        loyaltyWalletObject.s = str11;
        loyaltyWalletObject.z = str10;
        loyaltyWalletObject.A = str9;
        loyaltyWalletObject.B = str8;
        loyaltyWalletObject.C = str7;
        loyaltyWalletObject.D = str6;
        loyaltyWalletObject.E = str5;
        loyaltyWalletObject.F = str4;
        loyaltyWalletObject.G = str3;
        loyaltyWalletObject.H = str2;
        loyaltyWalletObject.I = i2;
        loyaltyWalletObject.J = arrayList;
        loyaltyWalletObject.K = timeInterval;
        loyaltyWalletObject.L = arrayList2;
        loyaltyWalletObject.M = str12;
        loyaltyWalletObject.N = str13;
        loyaltyWalletObject.O = arrayList3;
        loyaltyWalletObject.P = z;
        loyaltyWalletObject.Q = arrayList4;
        loyaltyWalletObject.R = arrayList5;
        loyaltyWalletObject.S = arrayList6;
        loyaltyWalletObject.T = loyaltyPoints;
        return loyaltyWalletObject;
    }

    @Override
    public final Object[] newArray(int i) {
        return new LoyaltyWalletObject[i];
    }
}

package wallet.wobs.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.wallet.wobs.CommonWalletObject;
import com.google.android.gms.wallet.wobs.LabelValueRow;
import com.google.android.gms.wallet.wobs.TextModuleData;
import com.google.android.gms.wallet.wobs.TimeInterval;
import com.google.android.gms.wallet.wobs.UriData;
import com.google.android.gms.wallet.wobs.WalletObjectMessage;

import java.util.ArrayList;

import xe.SafeParcelReader;

/**
 * Parcelable creator that reads a CommonWalletObject from a parcel.
 */
public final class CommonWalletObjectCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        String str8 = null;
        int i = 0;
        ArrayList arrayList = new ArrayList();
        TimeInterval timeInterval = null;
        ArrayList arrayList2 = new ArrayList();
        String str9 = null;
        String str10 = null;
        ArrayList arrayList3 = new ArrayList();
        ArrayList arrayList4 = new ArrayList();
        ArrayList arrayList5 = new ArrayList();
        ArrayList arrayList6 = new ArrayList();
        boolean z = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0002':
                    str = SafeParcelReader.createString(header, parcel);
                    break;
                case '\u0003':
                    str2 = SafeParcelReader.createString(header, parcel);
                    break;
                case '\u0004':
                    str3 = SafeParcelReader.createString(header, parcel);
                    break;
                case '\u0005':
                    str4 = SafeParcelReader.createString(header, parcel);
                    break;
                case '\u0006':
                    str5 = SafeParcelReader.createString(header, parcel);
                    break;
                case '\u0007':
                    str6 = SafeParcelReader.createString(header, parcel);
                    break;
                case '\b':
                    str7 = SafeParcelReader.createString(header, parcel);
                    break;
                case '\t':
                    str8 = SafeParcelReader.createString(header, parcel);
                    break;
                case '\n':
                    i = SafeParcelReader.readInt(header, parcel);
                    break;
                case 11:
                    arrayList = SafeParcelReader.createTypedList(parcel, header, WalletObjectMessage.CREATOR);
                    break;
                case '\f':
                    timeInterval = SafeParcelReader.createParcelable(parcel, header, TimeInterval.CREATOR);
                    break;
                case 13:
                    arrayList2 = SafeParcelReader.createTypedList(parcel, header, LatLng.CREATOR);
                    break;
                case 14:
                    str9 = SafeParcelReader.createString(header, parcel);
                    break;
                case 15:
                    str10 = SafeParcelReader.createString(header, parcel);
                    break;
                case 16:
                    arrayList3 = SafeParcelReader.createTypedList(parcel, header, LabelValueRow.CREATOR);
                    break;
                case 17:
                    z = SafeParcelReader.readBoolean(header, parcel);
                    break;
                case 18:
                    arrayList4 = SafeParcelReader.createTypedList(parcel, header, UriData.CREATOR);
                    break;
                case 19:
                    arrayList5 = SafeParcelReader.createTypedList(parcel, header, TextModuleData.CREATOR);
                    break;
                case 20:
                    arrayList6 = SafeParcelReader.createTypedList(parcel, header, UriData.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(header, parcel);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(end, parcel);
        CommonWalletObject commonWalletObject = new CommonWalletObject(0);
        commonWalletObject.s = str;
        commonWalletObject.z = str2;
        commonWalletObject.A = str3;
        commonWalletObject.B = str4;
        commonWalletObject.C = str5;
        commonWalletObject.D = str6;
        commonWalletObject.E = str7;
        commonWalletObject.F = str8;
        commonWalletObject.G = i;
        commonWalletObject.H = arrayList;
        commonWalletObject.I = timeInterval;
        commonWalletObject.J = arrayList2;
        commonWalletObject.K = str9;
        commonWalletObject.L = str10;
        commonWalletObject.M = arrayList3;
        commonWalletObject.N = z;
        commonWalletObject.O = arrayList4;
        commonWalletObject.P = arrayList5;
        commonWalletObject.Q = arrayList6;
        return commonWalletObject;
    }

    @Override
    public final Object[] newArray(int i) {
        return new CommonWalletObject[i];
    }
}

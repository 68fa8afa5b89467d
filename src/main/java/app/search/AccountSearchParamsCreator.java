package app.search;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.icing.zzg;
import com.google.android.gms.internal.icing.zzk;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Parcel reader for zzg; the fields may arrive in any order and unknown ids are skipped so newer
 * writers still parse.
 */
public final class AccountSearchParamsCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int startPos = SafeParcelReader.validateObjectHeader(parcel);
    zzk[] promotedSuggestionSpecArr = null;
    Account account = null;
    String corpusId = null;
    boolean persistSearchIntents = false;

    // startPos is the end offset returned by readHeader, so the loop stops at the end of this
    // object.
    while (parcel.dataPosition() < startPos) {
      int curHeader = parcel.readInt();

      // The field id sits in the low 16 bits of the header, which the char cast extracts.
      switch ((char) curHeader) {
        case 1:
          promotedSuggestionSpecArr =
              SafeParcelReader.createTypedArray(parcel, curHeader, zzk.CREATOR);
          break;
        case 2:
          corpusId = SafeParcelReader.createString(parcel, curHeader);
          break;
        case 3:
          persistSearchIntents = SafeParcelReader.readBoolean(parcel, curHeader);
          break;
        case 4:
          account =
              SafeParcelReader.createParcelable(parcel, curHeader, Account.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, curHeader);
      }
    }
    // Checks that reading finished exactly at the object end.
    SafeParcelReader.ensureAtEnd(parcel, startPos);
    return new zzg(
        promotedSuggestionSpecArr, corpusId, persistSearchIntents, account);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zzg[size];
  }
}

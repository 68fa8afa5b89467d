/*
 * Rebuilds a zzg from a Parcel written in the safe-parcel layout: a header that bounds the object,
 * then fields that each begin with a header int and are followed by their data. Field ids 1 to 4
 * each fill one local, any other id is skipped so extra fields do not break the read, and the four
 * values go to the zzg constructor.
 */
package app.search;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.icing.zzg;
import com.google.android.gms.internal.icing.zzk;

import safeparcel.ParcelReader;

public final class AccountSearchParamsCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int startPos = ParcelReader.readHeader(parcel);
    zzk[] promotedSuggestionSpecArr = null;
    Account account = null;
    String corpusId = null;
    boolean persistSearchIntents = false;

    // The value from readHeader is used as the end offset of this object, so fields are read until
    // the position reaches it.
    while (parcel.dataPosition() < startPos) {
      int curHeader = parcel.readInt();

      // The cast to char keeps only the low 16 bits, which hold the field id; for example, a
      // header of 0x00040004 gives 4, so the Account is read.
      switch ((char) curHeader) {
        case 1:
          promotedSuggestionSpecArr =
              ParcelReader.readTypedArray(parcel, curHeader, zzk.CREATOR);
          break;
        case 2:
          corpusId = ParcelReader.readString(curHeader, parcel);
          break;
        case 3:
          persistSearchIntents = ParcelReader.readBoolean(curHeader, parcel);
          break;
        case 4:
          account =
              ParcelReader.readParcelable(parcel, curHeader, Account.CREATOR);
          break;
        default:
          ParcelReader.skipUnknown(curHeader, parcel);
      }
    }
    ParcelReader.skipToEnd(startPos, parcel);
    // Argument order differs from the field ids (field 2, the corpus id, comes second and the
    // Account comes last); any field not sent stays null or false.
    return new zzg(
        promotedSuggestionSpecArr, corpusId, persistSearchIntents, account);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zzg[size];
  }
}

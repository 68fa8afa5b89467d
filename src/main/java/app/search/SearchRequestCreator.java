/*
 * Decodes a zzs from a safe-parcel body. Ids 1 to 7, 11 and 12 fill locals, and any other id is
 * skipped, so ids 8 to 10 are ignored if present. Field 7 is a typed array of zzm and field 12 a
 * zzu, read through those classes' creators.
 */
package app.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.icing.zzm;
import com.google.android.gms.internal.icing.zzs;
import com.google.android.gms.internal.icing.zzu;

import safeparcel.ParcelReader;

public final class SearchRequestCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int start = ParcelReader.readHeader(parcel);

    String accountingAccountName = null;
    String searchQuery = null;
    boolean global = false;
    // Defaults to 1 rather than 0, so a parcel without field 4 still asks for one result.
    int maxResults = 1;
    boolean spellCheck = false;
    String declaredCorpus = null;
    zzm[] properties = null;
    String documentId = null;
    zzu flags = null;

    while (parcel.dataPosition() < start) {
      int curHeader = parcel.readInt();

      // Casting to char keeps the field id; a header with low bits 11 sets documentId, while one
      // with low bits 9 goes to skipUnknown.
      switch ((char) curHeader) {
        case 1:
          accountingAccountName = ParcelReader.readString(curHeader, parcel);
          break;
        case 2:
          searchQuery = ParcelReader.readString(curHeader, parcel);
          break;
        case 3:
          global = ParcelReader.readBoolean(curHeader, parcel);
          break;
        case 4:
          maxResults = ParcelReader.readInt(curHeader, parcel);
          break;
        case 5:
          spellCheck = ParcelReader.readBoolean(curHeader, parcel);
          break;
        case 6:
          declaredCorpus = ParcelReader.readString(curHeader, parcel);
          break;
        case 7:
          // Each element is decoded with zzm.CREATOR, which is BundleWrapperCreator's product
          // type, so its field layout must match that creator.
          properties = ParcelReader.readTypedArray(parcel, curHeader, zzm.CREATOR);
          break;
        case 11:
          documentId = ParcelReader.readString(curHeader, parcel);
          break;
        case 12:
          flags = ParcelReader.readParcelable(parcel, curHeader, zzu.CREATOR);
          break;
        default:
          ParcelReader.skipUnknown(curHeader, parcel);
      }
    }
    ParcelReader.skipToEnd(start, parcel);
    // Values are passed in the order of their field ids, with documentId and flags last even
    // though their ids jump from 7 to 11.
    return new zzs(
        accountingAccountName,
        searchQuery,
        global,
        maxResults,
        spellCheck,
        declaredCorpus,
        properties,
        documentId,
        flags);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zzs[size];
  }
}

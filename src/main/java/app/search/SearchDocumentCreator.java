/*
 * Decodes a zzx from a safe-parcel body, filling nine locals from field ids 1 to 9 and skipping
 * any other id. Two of the fields are themselves parcelables (zzi and zzg), each decoded by its
 * own creator, and the values are passed to the zzx constructor in field-id order.
 */
package app.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.icing.zzg;
import com.google.android.gms.internal.icing.zzi;
import com.google.android.gms.internal.icing.zzx;

import safeparcel.ParcelReader;

public final class SearchDocumentCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int start = ParcelReader.readHeader(parcel);

    zzi schema = null;
    // Numeric fields default to 0 and object fields to null when they are not in the parcel.
    long timestampMs = 0;
    int tokenCount = 0;
    String id = null;
    zzg language = null;
    boolean trimmed = false;
    // Stays -1 when field 7 is missing, unlike the other int fields, which default to 0.
    int size = -1;
    int indexedStringNumValues = 0;
    String defaultGroup = null;

    while (parcel.dataPosition() < start) {
      int curHeader = parcel.readInt();

      // The low 16 bits of each header give the field id; for example, a header whose low bits are
      // 7 sets size.
      switch ((char) curHeader) {
        case 1:
          // Nested parcelables are read with their own CREATOR, which is why the zzi and zzg
          // creators must be able to read the same parcel.
          schema = ParcelReader.readParcelable(parcel, curHeader, zzi.CREATOR);
          break;
        case 2:
          timestampMs = ParcelReader.readLong(curHeader, parcel);
          break;
        case 3:
          tokenCount = ParcelReader.readInt(curHeader, parcel);
          break;
        case 4:
          id = ParcelReader.readString(curHeader, parcel);
          break;
        case 5:
          language = ParcelReader.readParcelable(parcel, curHeader, zzg.CREATOR);
          break;
        case 6:
          trimmed = ParcelReader.readBoolean(curHeader, parcel);
          break;
        case 7:
          size = ParcelReader.readInt(curHeader, parcel);
          break;
        case 8:
          indexedStringNumValues = ParcelReader.readInt(curHeader, parcel);
          break;
        case 9:
          defaultGroup = ParcelReader.readString(curHeader, parcel);
          break;
        default:
          ParcelReader.skipUnknown(curHeader, parcel);
      }
    }
    ParcelReader.skipToEnd(start, parcel);
    // The argument order follows field ids 1 to 9 exactly, so adding a field means adding a case,
    // a local and a constructor argument together.
    return new zzx(
        schema, timestampMs, tokenCount, id, language,
        trimmed, size, indexedStringNumValues, defaultGroup);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zzx[size];
  }
}

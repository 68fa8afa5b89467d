/*
 * Reads a zzk from a safe-parcel body by looping over field headers up to the end offset given by
 * readHeader. Ids 1, 3, 4 and 5 fill the locals, and any other id, including 2, is skipped.
 */
package app.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.icing.zzk;
import com.google.android.gms.internal.icing.zzs;

import safeparcel.ParcelReader;

public final class BlobDataCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int start = ParcelReader.readHeader(parcel);

    String name = null;
    zzs uri = null;
    // Stays -1 when field 4 is missing, so a reader can tell "not sent" from a real zero.
    int timestampMicros = -1;
    byte[] allowedExperimentIds = null;

    while (parcel.dataPosition() < start) {
      int curHeader = parcel.readInt();

      // There is no case 2, so a field 2 header is passed to skipUnknown like any unknown id.
      switch ((char) curHeader) {
        case 1:
          name = ParcelReader.readString(curHeader, parcel);
          break;
        case 3:
          uri = ParcelReader.readParcelable(parcel, curHeader, zzs.CREATOR);
          break;
        case 4:
          timestampMicros = ParcelReader.readInt(curHeader, parcel);
          break;
        case 5:
          allowedExperimentIds = ParcelReader.readByteArray(curHeader, parcel);
          break;
        default:
          ParcelReader.skipUnknown(curHeader, parcel);
      }
    }
    ParcelReader.skipToEnd(start, parcel);
    // Field data may arrive in any order, but the constructor always receives name, uri, timestamp
    // and bytes in that order.
    return new zzk(name, uri, timestampMicros, allowedExperimentIds);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zzk[size];
  }
}

/*
 * Decodes a zzo from a safe-parcel body: a Status, a typed list of zzx and a string array. Unlike
 * the other creators here, it builds the object with a fixed constructor argument and then assigns
 * the three values to its fields.
 */
package app.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.icing.zzo;
import com.google.android.gms.internal.icing.zzx;

import java.util.ArrayList;

import safeparcel.ParcelReader;

public final class SearchResultsCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int start = ParcelReader.readHeader(parcel);
    Status status = null;
    // Each element of field 2 is decoded by zzx.CREATOR, the type that SearchDocumentCreator
    // builds.
    ArrayList<zzx> results = null;
    String[] strings = null;

    while (parcel.dataPosition() < start) {
      int curHeader = parcel.readInt();

      // Field ids other than 1, 2 and 3 are skipped until the end offset is reached.
      switch ((char) curHeader) {
        case 1:
          status = ParcelReader.readParcelable(parcel, curHeader, Status.CREATOR);
          break;
        case 2:
          results = ParcelReader.readTypedList(parcel, curHeader, zzx.CREATOR);
          break;
        case 3:
          strings = ParcelReader.readStringArray(curHeader, parcel);
          break;
        default:
          ParcelReader.skipUnknown(curHeader, parcel);
      }
    }
    ParcelReader.skipToEnd(start, parcel);
    // The constructor receives 0 whatever the parcel contains; fields that were not sent are then
    // assigned as null.
    zzo response = new zzo(0);
    response.s = status;
    response.z = results;
    response.A = strings;
    return response;
  }

  @Override
  public final Object[] newArray(int size) {
    return new zzo[size];
  }
}

/*
 * Rebuilds zza objects from a SafeParcelable parcel. The object header gives the end position, and
 * each field header's low 16 bits pick the field. Field 2 becomes a PointF array and field 3 an
 * int; other ids are skipped, and fields that never appear keep null and 0. ensureAtEnd then
 * checks that reading stopped exactly at the end.
 */
package vision.face.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.vision.face.internal.client.zza;

public final class FaceCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        PointF[] points = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 2) {
                points = SafeParcelReader.createTypedArray(parcel, readInt, PointF.CREATOR);
            } else if (c != 3) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                i = SafeParcelReader.readInt(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zza(points, i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zza[i];
    }
}

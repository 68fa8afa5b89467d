/*
 * Rebuilds FaceParcel objects from a SafeParcelable parcel by reading field headers up to the end
 * the object header gives and dispatching on each field id. Fields 1 and 2 are ints, 9 is a
 * LandmarkParcel array, 13 is a zza array, and the other ids up to 15 are floats. Unknown ids are
 * skipped, so extra fields from a writer do not break reading. Fields that never appear keep the
 * defaults set before the loop.
 */
package vision.face.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.vision.face.internal.client.FaceParcel;
import com.google.android.gms.vision.face.internal.client.LandmarkParcel;
import com.google.android.gms.vision.face.internal.client.zza;

public final class FaceParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        int i2 = 0;
        float f = 0.0f;
        float f2 = 0.0f;
        float f3 = 0.0f;
        float f4 = 0.0f;
        // When absent, fields 7, 8 and 14 default to Float.MAX_VALUE and field 15 to -1, not 0.
        float f5 = Float.MAX_VALUE;
        float f6 = Float.MAX_VALUE;
        float f7 = 0.0f;
        float f8 = 0.0f;
        float f9 = 0.0f;
        float f10 = Float.MAX_VALUE;
        LandmarkParcel[] landmarks = null;
        zza[] pointGroups = null;
        float f11 = -1.0f;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which hold the field id; the
            // SafeParcelReader calls handle the size part.
            switch ((char) readInt) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    i2 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 3:
                    f = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 4:
                    f2 = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 5:
                    f3 = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 6:
                    f4 = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 7:
                    f5 = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 8:
                    f6 = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 9:
                    landmarks = SafeParcelReader.createTypedArray(parcel, readInt, LandmarkParcel.CREATOR);
                    break;
                case 10:
                    f7 = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 11:
                    f8 = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 12:
                    f9 = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 13:
                    pointGroups = SafeParcelReader.createTypedArray(parcel, readInt, zza.CREATOR);
                    break;
                case 14:
                    f10 = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 15:
                    f11 = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor order differs from the field numbers. Field 14 comes right after field
        // 8, before the landmarks, and fields 10 to 12 follow the landmarks, so keep this mapping
        // when adding fields.
        return new FaceParcel(i, i2, f, f2, f3, f4, f5, f6, f10, landmarks, f7, f8, f9, pointGroups, f11);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FaceParcel[i];
    }
}

package vision.face.parcel;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.vision.face.internal.client.zza;

public final class FaceCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = xe.a_2.w(parcel);
        int i = 0;
        PointF[] points = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 2) {
                points = xe.a_2.j(parcel, readInt, PointF.CREATOR);
            } else if (c != 3) {
                xe.a_2.v(readInt, parcel);
            } else {
                i = xe.a_2.s(readInt, parcel);
            }
        }
        xe.a_2.l(end, parcel);
        return new zza(points, i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zza[i];
    }
}

package vision.face.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.vision.face.internal.client.LandmarkParcel;

public final class LandmarkParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = xe.a_2.w(parcel);
        int i = 0;
        float f = 0.0f;
        float f2 = 0.0f;
        int i2 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 1) {
                i = xe.a_2.s(readInt, parcel);
            } else if (c == 2) {
                f = xe.a_2.p(readInt, parcel);
            } else if (c == 3) {
                f2 = xe.a_2.p(readInt, parcel);
            } else if (c != 4) {
                xe.a_2.v(readInt, parcel);
            } else {
                i2 = xe.a_2.s(readInt, parcel);
            }
        }
        xe.a_2.l(end, parcel);
        return new LandmarkParcel(i, f, f2, i2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LandmarkParcel[i];
    }
}

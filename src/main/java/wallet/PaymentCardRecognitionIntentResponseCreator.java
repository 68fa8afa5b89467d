/*
 * Rebuilds a PaymentCardRecognitionIntentResponse from a parcel whose only field read is a
 * PendingIntent.
 */
package wallet;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wallet.PaymentCardRecognitionIntentResponse;

/**
 * {@link android.os.Parcelable.Creator} for {@link PaymentCardRecognitionIntentResponse}.
 */
public final class PaymentCardRecognitionIntentResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = xe.ParcelReader.readHeader(parcel);
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < i) {
            int i2 = parcel.readInt();
            // Only field id 1 is kept, and any other id is skipped.
            if (((char) i2) != 1) {
                xe.ParcelReader.skipField(i2, parcel);
            } else {
                pendingIntent = xe.ParcelReader.readParcelable(parcel, i2, PendingIntent.CREATOR);
            }
        }
        xe.ParcelReader.ensureAtEnd(i, parcel);
        PaymentCardRecognitionIntentResponse response = new PaymentCardRecognitionIntentResponse(0);
        // If field 1 never appears, s stays null.
        response.s = pendingIntent;
        return response;
    }

    @Override
    public final Object[] newArray(int i) {
        return new PaymentCardRecognitionIntentResponse[i];
    }
}

/*
 * Parcelable creator that rebuilds a SignInConfiguration from a safe-parcel stream. It reads field
 * 2 as a string and field 5 as GoogleSignInOptions, and skips every other field.
 */
package auth.signin.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInConfigurationCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the position where this object's data ends; the loop
        // must not read past it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        GoogleSignInOptions googleSignInOptions = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of a field header hold the field id
            char fieldId = (char) header;
            // Example: a parcel holding only field 5 leaves str null and yields
            // SignInConfiguration(null, options). If a field id repeats, the later value wins.
            if (fieldId != 2) {
                if (fieldId != 5) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    googleSignInOptions = (GoogleSignInOptions) SafeParcelReader.createParcelable(parcel, header, GoogleSignInOptions.CREATOR);
                }
            } else {
                str = SafeParcelReader.createString(parcel, header);
            }
        }
        // Fails unless the reads stopped exactly at end, so a bad field length surfaces here.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInConfiguration(str, googleSignInOptions);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Array factory required by Parcelable.Creator; its elements start as null.
        return new SignInConfiguration[size];
    }
}

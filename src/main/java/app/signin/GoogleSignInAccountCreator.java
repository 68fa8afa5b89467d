package app.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int count = SafeParcelReader.validateObjectHeader(parcel);
		int version = 0;
		String idToken = null;
		String obfuscatedIdentifier = null;
		String displayName = null;
		String givenName = null;
		String familyName = null;
		String email = null;
		String id = null;
		Uri photoUrl = null;
		long expirationTime = 0L;
		ArrayList<Scope> scopes = null;
		String token = null;
		while (parcel.dataPosition() < count) {
			int e = parcel.readInt();
			switch ((char) e) {
				case '\u0001':
					version = SafeParcelReader.readInt(parcel, e);
					break;
				case '\u0002':
					id = SafeParcelReader.createString(parcel, e);
					break;
				case '\u0003':
					obfuscatedIdentifier = SafeParcelReader.createString(parcel, e);
					break;
				case '\u0004':
					token = SafeParcelReader.createString(parcel, e);
					break;
				case '\u0005':
					email = SafeParcelReader.createString(parcel, e);
					break;
				case '\u0006':
					photoUrl = SafeParcelReader.createParcelable(parcel, e, Uri.CREATOR);
					break;
				case '\u0007':
					idToken = SafeParcelReader.createString(parcel, e);
					break;
				case '\b':
					expirationTime = SafeParcelReader.readLong(parcel, e);
					break;
				case '\t':
					displayName = SafeParcelReader.createString(parcel, e);
					break;
				case '\n':
					scopes = SafeParcelReader.createTypedList(parcel, e, Scope.CREATOR);
					break;
				case '\u000b':
					familyName = SafeParcelReader.createString(parcel, e);
					break;
				case '\f':
					givenName = SafeParcelReader.createString(parcel, e);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, e);
					break;
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, count);
		return new GoogleSignInAccount(
				version,
				id,
				obfuscatedIdentifier,
				token,
				email,
				photoUrl,
				idToken,
				expirationTime,
				displayName,
				scopes,
				familyName,
				givenName);
	}

	@Override
	public final Object[] newArray(int length) {
		return new GoogleSignInAccount[length];
	}
}

package app.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import xe.a_2;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int count = a_2.w(parcel);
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
					version = a_2.s(e, parcel);
					break;
				case '\u0002':
					id = a_2.g(e, parcel);
					break;
				case '\u0003':
					obfuscatedIdentifier = a_2.g(e, parcel);
					break;
				case '\u0004':
					token = a_2.g(e, parcel);
					break;
				case '\u0005':
					email = a_2.g(e, parcel);
					break;
				case '\u0006':
					photoUrl = a_2.f(parcel, e, Uri.CREATOR);
					break;
				case '\u0007':
					idToken = a_2.g(e, parcel);
					break;
				case '\b':
					expirationTime = a_2.t(e, parcel);
					break;
				case '\t':
					displayName = a_2.g(e, parcel);
					break;
				case '\n':
					scopes = a_2.k(parcel, e, Scope.CREATOR);
					break;
				case '\u000b':
					familyName = a_2.g(e, parcel);
					break;
				case '\f':
					givenName = a_2.g(e, parcel);
					break;
				default:
					a_2.v(e, parcel);
					break;
			}
		}
		a_2.l(count, parcel);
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

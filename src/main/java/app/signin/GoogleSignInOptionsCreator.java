package app.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import xe.a_2;

public final class GoogleSignInOptionsCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int c = a_2.w(parcel);
		Account account = null;
		boolean idTokenRequested = false;
		boolean serverAuthRequested = false;
		boolean forceCodeRequested = false;
		String serverClientId = null;
		String hostedDomain = null;
		ArrayList<Scope> scopes = null;
		ArrayList<GoogleSignInOptionsExtensionParcelable> extensions = null;
		String accountName = null;
		int versionCode = 0;
		while (parcel.dataPosition() < c) {
			int e = parcel.readInt();
			switch ((char) e) {
				case '\u0001':
					versionCode = a_2.s(e, parcel);
					break;
				case '\u0002':
					scopes = a_2.k(parcel, e, Scope.CREATOR);
					break;
				case '\u0003':
					account =  a_2.f(parcel, e, Account.CREATOR);
					break;
				case '\u0004':
					idTokenRequested = a_2.m(e, parcel);
					break;
				case '\u0005':
					serverAuthRequested = a_2.m(e, parcel);
					break;
				case '\u0006':
					forceCodeRequested = a_2.m(e, parcel);
					break;
				case '\u0007':
					serverClientId = a_2.g(e, parcel);
					break;
				case '\b':
					hostedDomain = a_2.g(e, parcel);
					break;
				case '\t':
					extensions = a_2.k(
							parcel,
							e,
							GoogleSignInOptionsExtensionParcelable.CREATOR);
					break;
				case '\n':
					accountName = a_2.g(e, parcel);
					break;
				default:
					a_2.v(e, parcel);
					break;
			}
		}
		a_2.l(c, parcel);
		return new GoogleSignInOptions(
				versionCode,
				scopes,
				account,
				idTokenRequested,
				serverAuthRequested,
				forceCodeRequested,
				serverClientId,
				hostedDomain,
				GoogleSignInOptions.f2(extensions),
				accountName);
	}

	@Override
	public final Object[] newArray(int size) {
		return new GoogleSignInOptions[size];
	}
}

package app.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GoogleSignInOptionsCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int c = SafeParcelReader.validateObjectHeader(parcel);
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
					versionCode = SafeParcelReader.readInt(parcel, e);
					break;
				case '\u0002':
					scopes = SafeParcelReader.createTypedList(parcel, e, Scope.CREATOR);
					break;
				case '\u0003':
					account =  SafeParcelReader.createParcelable(parcel, e, Account.CREATOR);
					break;
				case '\u0004':
					idTokenRequested = SafeParcelReader.readBoolean(parcel, e);
					break;
				case '\u0005':
					serverAuthRequested = SafeParcelReader.readBoolean(parcel, e);
					break;
				case '\u0006':
					forceCodeRequested = SafeParcelReader.readBoolean(parcel, e);
					break;
				case '\u0007':
					serverClientId = SafeParcelReader.createString(parcel, e);
					break;
				case '\b':
					hostedDomain = SafeParcelReader.createString(parcel, e);
					break;
				case '\t':
					extensions = SafeParcelReader.createTypedList(parcel, e, GoogleSignInOptionsExtensionParcelable.CREATOR);
					break;
				case '\n':
					accountName = SafeParcelReader.createString(parcel, e);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, e);
					break;
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, c);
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

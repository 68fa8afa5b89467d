package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInAccountCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int c = SafeParcelReader.validateObjectHeader(parcel);
		String str = "";
		String str2 = "";
		GoogleSignInAccount account = null;
		while (parcel.dataPosition() < c) {
			int d = parcel.readInt();
			switch ((char) d) {
				case '\u0004':
					str = SafeParcelReader.createString(parcel, d);
					break;
				case '\u0007':
					account = SafeParcelReader.createParcelable(parcel, d, GoogleSignInAccount.CREATOR);
					break;
				case '\b':
					str2 = SafeParcelReader.createString(parcel, d);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, d);
					break;
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, c);
		return new SignInAccount(str, account, str2);
	}

	@Override
	public final Object[] newArray(int length) {
		return new SignInAccount[length];
	}
}

package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;

import xe.a_2;

public final class SignInAccountCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int c = a_2.w(parcel);
		String str = "";
		String str2 = "";
		GoogleSignInAccount account = null;
		while (parcel.dataPosition() < c) {
			int d = parcel.readInt();
			switch ((char) d) {
				case '\u0004':
					str = a_2.g(d, parcel);
					break;
				case '\u0007':
					account = a_2.f(parcel, d, GoogleSignInAccount.CREATOR);
					break;
				case '\b':
					str2 = a_2.g(d, parcel);
					break;
				default:
					a_2.v(d, parcel);
					break;
			}
		}
		a_2.l(c, parcel);
		return new SignInAccount(str, account, str2);
	}

	@Override
	public final Object[] newArray(int length) {
		return new SignInAccount[length];
	}
}

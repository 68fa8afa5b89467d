/*
 * Handles binder code 1, which carries a LocationSettingsResult. Only the result's status field s
 * reaches the task, paired with a newly built SettingsResponse. Any other code returns false
 * without reading the parcel.
 */
package location.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationSettingsResult;

import locationapi.SettingsResponse;
import util.SizeUtils;

public abstract class SettingsCallbackStub extends BinderStub {
    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel) throws RemoteException {
        if (i != 1) {
            return false;
        }
        LocationSettingsResult locationSettingsResult = (LocationSettingsResult) ParcelUtils.readTypedObject(parcel, LocationSettingsResult.CREATOR);
        ParcelUtils.enforceNoDataAvail(parcel);
        // The cast assumes every instance is a SettingsCallback, the subclass that owns the
        // completion.
        SettingsCallback settingsCallback = (SettingsCallback) this;
        SettingsResponse response = new SettingsResponse();
        SizeUtils.completeWithStatus(locationSettingsResult.s, response, settingsCallback.completion);
        return true;
    }

    public SettingsCallbackStub(String str) {
        super(str);
    }
}

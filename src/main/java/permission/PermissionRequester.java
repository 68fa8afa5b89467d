/*
 * Publisher that runs one permission request per subscription. subscribe reports success at once
 * when PermissionType.Companion.areGranted says the permissions are held. Otherwise it builds a
 * PermissionRequest whose granted and denied callbacks wrap the subscriber and attaches optional
 * settings and rationale dialogs, gathering their click subscriptions in the request's
 * disposables. The request is then registered in controller.requests under a computed code, and
 * either the rationale dialog is shown or the permissions are requested directly.
 */
package permission;

import android.app.Activity;

import java.util.List;

import core.Unit;
import disposables.CompositeDisposable;
import disposables.Disposable;
import functions.Function0;
import observables.Observable;
import reactivestreams.Publisher;
import reactivestreams.Subscriber;

public final class PermissionRequester implements Publisher {
    public final PermissionManager controller;
    public final Activity activity;
    public final PermissionType[] permissions;
    /**
     * Gates both the settings dialog and the per-permission rationale check below.
     */
    public final boolean showRationale;

    public PermissionRequester(PermissionManager controller, Activity activity, PermissionType[] permissions, boolean showRationale) {
        this.controller = controller;
        this.activity = activity;
        this.permissions = permissions;
        this.showRationale = showRationale;
    }

    @Override
    public final void subscribe(Subscriber subscriber) {
        PermissionManager controller = this.controller;
        Activity activity = this.activity;
        PermissionType[] permissions = this.permissions;
        // Both actions wrap the same subscriber, one per outcome.
        PermissionGrantedAction permissionGrantedAction = new PermissionGrantedAction(subscriber);
        PermissionDeniedAction permissionDeniedAction = new PermissionDeniedAction(subscriber);
        PermissionType.Companion.getClass();
        if (!PermissionType.Companion.areGranted(activity, permissions)) {
            PermissionRequest.Builder builder = new PermissionRequest.Builder(permissions);
            builder.onGranted = permissionGrantedAction;
            builder.onDenied = permissionDeniedAction;
            boolean showRationale = this.showRationale;
            if (showRationale) {
                // a rationale is needed as soon as one permission asks for it
                int length = permissions.length;
                int i = 0;
                boolean isShowRationale = false;
                while (i < length) {
                    if (permissions[i].shouldShowRequestPermissionRationale(activity)) {
                        isShowRationale = true;
                        break;
                    }
                    i++;
                }
                // Overwrites the builder's default only when the caller asked; e.g. for [A, B]
                // where only B wants a rationale, the loop stops at i = 1 with true.
                builder.showRationale = isShowRationale;
            }
            PermissionRationaleDialogFactory permissionRationaleDialogFactory = controller.dialogFactory;
            PermissionType.Companion companion = PermissionType.Companion;
            boolean needsRationale = builder.showRationale;
            companion.getClass();
            List<PermissionType> list = builder.permissions;
            int requestCode = 0;
            // Each pass overwrites requestCode, so the last permission's ordinal wins; e.g.
            // ordinals 2 then 5 give 5, and an empty list leaves 0.
            for (PermissionType permissionType : list) {
                requestCode = permissionType.ordinal();
            }
            // A rationale flow uses values().length, which no single ordinal can equal; with 7
            // types the code is 7.
            if (needsRationale) {
                requestCode = PermissionType.values().length;
            }
            Function0<Unit> onGranted = builder.onGranted;
            Function0<Unit> onDenied = builder.onDenied;
            PermissionRequest permissionRequest = new PermissionRequest(requestCode, list, onGranted, onDenied);
            Disposable rationaleDisposable = null;
            CompositeDisposable disposables = permissionRequest.disposables;
            // Keyed on the caller's flag, not builder.showRationale, so a settings dialog is built
            // even when no permission currently wants a rationale.
            if (showRationale) {
                // list.get(0) needs a non-empty list; only the first permission is passed to the
                // factory.
                PermissionHost settingsDialog = permissionRationaleDialogFactory.create(activity, list.get(0), PermissionRationaleDialogFactory.RationaleType.RATIONALE_TO_SETTINGS_DIALOG);
                permissionRequest.settingsDialog = settingsDialog;
                Disposable settingsDisposable;
                if (settingsDialog != null) {
                    Observable hide = settingsDialog.clicks.hide();
                    settingsDisposable = hide.subscribe(new SettingsDialogSubscriber(permissionRequest, activity));
                } else {
                    settingsDisposable = null;
                }
                // A null factory result adds nothing to the disposables.
                if (settingsDisposable != null) {
                    disposables.b(settingsDisposable);
                }
            }
            if (builder.showRationale) {
                PermissionHost rationaleDialog = permissionRationaleDialogFactory.create(activity, list.get(0), PermissionRationaleDialogFactory.RationaleType.RATIONALE_DIALOG);
                permissionRequest.rationaleDialog = rationaleDialog;
                if (rationaleDialog != null) {
                    Observable hide = rationaleDialog.clicks.hide();
                    rationaleDisposable = hide.subscribe(new RationaleDialogSubscriber(permissionRequest, activity));
                }
                if (rationaleDisposable != null) {
                    disposables.b(rationaleDisposable);
                }
            }
            // Stored before any dialog is shown or permissions are requested, keyed by
            // requestCode.
            controller.requests.put(requestCode, permissionRequest);
            PermissionHost firstDialog = permissionRequest.rationaleDialog;
            // The settings dialog built above is not shown at this point.
            if (firstDialog == null) {
                permissionRequest.requestPermissions(activity);
            } else {
                firstDialog.dialog.show();
            }
        } else {
            // Already granted: the granted action runs synchronously inside subscribe, and no
            // request is stored.
            permissionGrantedAction.invoke();
        }
    }
}

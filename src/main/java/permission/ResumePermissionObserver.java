/*
 * Lifecycle observer that waits for a resume with notification permission granted, then reports it
 * through btnClick and detaches the shared observer.
 */
package permission;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import base.BaseFragment;
import functions.Function1;
import app.interop.InteropUtils;
import lifecycle.HostLifecycleOwner;
import permissions.PermissionStatus;

public final class ResumePermissionObserver implements LifecycleEventObserver {
    public final Fragment fragment;
    public final Function1 btnClick;
    public final LifecycleOwner lifecycleOwner;

    public ResumePermissionObserver(BaseFragment fragment, Function1 btnClick, HostLifecycleOwner lifecycleOwner) {
        this.fragment = fragment;
        this.btnClick = btnClick;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        Fragment fragment = this.fragment;
        Function1 btnClick = this.btnClick;
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        // Every event other than ON_RESUME is ignored, and a resume without GRANTED does nothing,
        // so the check repeats on each later resume.
        switch (event) {
            case ON_RESUME:
                // once the permission is granted on return, report it and stop observing
                if (InteropUtils.getNotificationPermissionStatus(fragment.F0()) == PermissionStatus.GRANTED) {
                    // The argument is always the fixed string "0".
                    btnClick.invoke("0");
                    Lifecycle lifecycle = lifecycleOwner.getLifecycle();
                    // Passes the instance held in ResumeObserverHolder.observer, which need not be
                    // this object, to the lifecycle of the stored lifecycleOwner rather than the
                    // owner argument.
                    ResumePermissionObserver resumePermissionObserver = ResumeObserverHolder.observer;
                    lifecycle.c(resumePermissionObserver);
                }
                break;
            default:
                break;
        }
    }
}

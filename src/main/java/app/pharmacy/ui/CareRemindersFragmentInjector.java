package app.pharmacy.ui;

import com.eldenex.android.pharmacy.CareRemindersFragment;

public interface CareRemindersFragmentInjector {
    void inject(CareRemindersFragment fragment);
}

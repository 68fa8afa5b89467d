package injectors;

import com.eldenex.android.weekly.ChangeLocationFragment;

/** The graph's injector of the change-location screen, which its Hilt base calls on attach. */
public interface ChangeLocationComponent {
    void injectChangeLocationFragment(ChangeLocationFragment fragment);
}

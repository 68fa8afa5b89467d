/*
 * Counts a latch down once each time a task completes, whether it succeeded or failed, so a
 * waiting thread can resume.
 */
package messaging2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class CountDownListener implements OnCompleteListener {
    public final CountDownLatch latch;

    public CountDownListener(CountDownLatch latchVal) {
        latch = latchVal;
    }

    @Override
    public void onComplete(Task task) {
        latch.countDown();
    }
}

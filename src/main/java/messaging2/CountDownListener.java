package messaging2;

import java.util.concurrent.CountDownLatch;

public final class CountDownListener implements lg.d_2 {
    public final CountDownLatch latch;

    public CountDownListener(CountDownLatch latchVal) {
        latch = latchVal;
    }

    @Override
    public void a(lg.i task) {
        // Counts down on success and failure alike.
        latch.countDown();
    }
}

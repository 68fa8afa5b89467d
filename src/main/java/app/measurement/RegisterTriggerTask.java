/*
 * Starts background trigger registration on a new thread when the event processor reports
 * eligibility state 1, otherwise logs a warning.
 */
package app.measurement;

import tasks.IndexedTask;

public final class RegisterTriggerTask implements Runnable {
    /**
     * No constructor sets this; it must be assigned before run, or the first field read fails.
     */
    public AppRuntime measurement;

    @Override
    public final void run() {
        AppRuntime appRuntime = this.measurement;
        EventProcessor eventProcessor = appRuntime.eventProcessor;
        AppRuntime.checkProcessor(eventProcessor);
        eventProcessor.checkOnWorkerThread();
        if (eventProcessor.eligibilityState() == 1L) {
            EventStorage eventStorage = appRuntime.eventStorage;
            AppRuntime.checkStorage(eventStorage);
            new Thread(new IndexedTask(eventStorage, 2)).start();
            return;
        }
        Logger logger = appRuntime.logger;
        AppRuntime.checkLogger(logger);
        logger.warning.log("registerTrigger called but app not eligible");
    }
}

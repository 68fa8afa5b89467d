/*
 * Contract for a named model download that can be started, possibly throwing IOException, and
 * stopped, with its outcome delivered as a Task of String.
 */
package download.control;

import java.io.IOException;

import com.google.android.gms.tasks.Task;

public interface DownloadController {
    Task<String> getResultTask();

    void start() throws IOException;

    void stop();

    String getModelName();
}

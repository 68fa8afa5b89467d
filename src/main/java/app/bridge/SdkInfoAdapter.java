/*
 * Implements five unrelated callback interfaces in one stateless class, each as a fixed one-step
 * answer: a constant false, a JSON object read, the app's minimum SDK as text, and an immediate
 * finish for queue entries.
 */
package app.bridge;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.hardware.camera2.TotalCaptureResult;
import android.util.JsonReader;

import arch.Function;
import mapping.Mappers;
import platform.LibraryVersion;
import report.JsonTransform;
import tasks.TaskQueue;

public final class SdkInfoAdapter implements Function, Mappers.Mapper, TaskQueue.EntryCallback, LibraryVersion.VersionExtractor, JsonTransform.ObjectParser {
    @Override
    public final Object apply(Object obj) {
        TotalCaptureResult totalCaptureResult = (TotalCaptureResult) obj;
        // The cast fails for anything but a TotalCaptureResult; otherwise the answer is always
        // false.
        return Boolean.FALSE;
    }

    @Override
    public final Object parse(JsonReader jsonReader) {
        return JsonTransform.readObject(jsonReader);
    }

    @Override
    public final String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // Returns an empty string when the context has no ApplicationInfo.
        return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    @Override
    public final void onEntry(TaskQueue.Entry entry, TaskQueue queue, boolean flag) {
        // Every entry is finished at once, whatever the queue or flag.
        entry.finish();
    }
}

/*
 * Implements several small callback interfaces in one stateless class, and its methods share no
 * fields. Two static helpers copy a single value from settings or from a source into a ConfigValue
 * builder and build it. The other methods delegate to the capture pipeline's convergence check, to
 * range resolution or to JSON entry parsing. The rest return fixed results: a constant true, an
 * identity transform and an inclusive rectangle containment test.
 */
package app.core4;

import android.hardware.camera2.TotalCaptureResult;
import android.util.JsonReader;

import app.camera2.CapturePipeline;
import app.color.TransferFunction;
import app.config.ConfigValue;
import app.functional.ObjectFunction;
import app.geometry.Bounds;
import app.report.ReportJsonTransform;
import app.settings.Settings;
import app.sources.Source;
import app.supply.RectPredicate;

public final class CameraResultMapper implements ResultFactory, TransferFunction, RectPredicate,
        ReportJsonTransform.ObjectParser, ObjectFunction, CapturePipeline.ResultListener.Checker {
    /**
     * The value is written into the caller's builder before build is called, so the builder is
     * changed as a side effect.
     */
    public static ConfigValue buildFromSettings(Settings settings,
                                               ConfigValue.Builder builder) {
        builder.setValue(settings.getValue());
        return builder.build();
    }

    public static ConfigValue buildFromSource(Source source,
                                                   ConfigValue.Builder builder) {
        builder.setValue(source.getValue());
        return builder.build();
    }

    @Override
    public boolean isAfStateReady(TotalCaptureResult totalCaptureResult) {
        int i = CapturePipeline.Config.DEFAULT;
        // Readiness comes from the pipeline's convergence check, with its flag fixed to false.
        return CapturePipeline.isConverged(totalCaptureResult, false);
    }
    @Override
    public Object apply(Object obj) {
        return Boolean.TRUE;
    }

    @Override
    public CaptureResultAdapter createResult(RxActionsBinding RxActionsBinding) {
        ValueRange range = RxActionsBinding.range;
        // Both ends of the range go through resolve. The crossed flag is true only when the
        // binding's state equals CROSSED, and any other state gives false.
        return new CaptureResultAdapter(
                range.resolve(range.start),
                range.resolve(range.end),
                RxActionsBinding.getState() == CrossingState.CROSSED);
    }

    @Override
    public Object readJson(JsonReader jsonReader) {
        return ReportJsonTransform.parseEntry(jsonReader);
    }
    @Override
    public boolean isContainedIn(Bounds inner, Bounds outer) {
        // Edges are inclusive and an empty outer contains nothing. For example, inner left 1, top
        // 1, right 5, bottom 5 lies inside outer 0, 0, 10, 10, but inner right 11 fails.
        return !outer.isEmpty() && inner.left >= outer.left && inner.right <= outer.right && inner.top >= outer.top && inner.bottom <= outer.bottom;
    }
    @Override
    public double transform(double d) {
        return d;
    }
}

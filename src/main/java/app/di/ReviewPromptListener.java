package app.di;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.b_2;
import com.eldenex.android.MainActivity;
import kotlin.jvm.internal.Intrinsics;
import tasks.CompletionListener;
import tasks.ReviewTask;
import tasks.Task;
import app.ui3.RangeMapper;

/**
 * Starts the in-app review flow once the review-info request completes.
 */
public final class ReviewPromptListener implements CompletionListener {

    public final MainActivity activity;

    public ReviewPromptListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(task, "it");
        // A failed request is ignored: no review flow is started and nothing is reported.
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            Intrinsics.checkNotNull(reviewInfo);
            b_2 manager = activity.manager;
            // manager is a late-initialized property of the activity; reaching here before it is
            // assigned throws UninitializedPropertyAccessException.
            if (manager != null) {
                ReviewTask flow = manager.a(activity, reviewInfo);
                Intrinsics.checkNotNullExpressionValue(flow, "launchReviewFlow(...)");
                flow.addOnCompleteListener(new RangeMapper());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("manager");
                throw null;
            }
        }
    }
}

/*
 * Receives the result of a Play in-app review request and, when the request succeeded, starts the
 * review flow on the owning MainActivity through that activity's ReviewManager.
 */
package app.di;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.eldenex.android.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewPromptListener implements OnCompleteListener<ReviewInfo> {

    public final MainActivity activity;

    public ReviewPromptListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        MainActivity activity = this.activity;
        // Kotlin null checks; each throws if its argument is null.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(task, "it");
        // A failed request is dropped: no prompt is shown and nothing is reported.
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            Intrinsics.checkNotNull(reviewInfo);
            // manager is a late-initialized MainActivity property; if it is still unset, the else
            // branch throws UninitializedPropertyAccessException.
            ReviewManager manager = activity.manager;
            if (manager != null) {
                Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                Intrinsics.checkNotNullExpressionValue(flow, "launchReviewFlow(...)");
                // The review flow's outcome is not reported (Play gives none).
                flow.addOnCompleteListener(flowTask -> { });
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("manager");
                throw null;
            }
        }
    }
}

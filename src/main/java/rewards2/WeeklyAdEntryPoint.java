/*
 * Single-method injection hook whose implementation receives a WeeklyAdFragment to fill in.
 */
package rewards2;

import com.eldenex.feature.rewards.fragment.WeeklyAdFragment;

public interface WeeklyAdEntryPoint {
    void injectWeeklyAd(WeeklyAdFragment weeklyAdFragment);
}

package com.eldenex.android.rewards

/**
 * The tab host that can show the join-rewards dialog. RewardsFragment's join link opens it only
 * under such a host; under any other activity the link does nothing. The app's MainActivity is one.
 */
interface KTTabActivity {
    fun displayDialogRARewards()
}

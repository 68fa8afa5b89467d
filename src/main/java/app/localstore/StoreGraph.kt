package app.localstore

import android.content.res.Resources
import androidx.navigation.NavAction
import androidx.navigation.NavArgument
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavType
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import com.eldenex.android.R

/**
 * Adds the store graph to the tabs' graph: `store_graph`, which the screens open with
 * navigate(R.id.store_graph, arguments), starts at the store locator (it reads fromToolbar,
 * EXTRA_IS_CHANGE_PICKUP, the search extras and fragmentRequestKey from those arguments and hands a
 * picked store back under that key); one store's details sit beside it at the root, where the
 * locator and the refill review, transfer review and receipt reach them with their actions. Built in
 * code because the two fragments' package is written in no navigation file here (their Hilt bases
 * name their classes). Each is labelled with its page title from [resources] (the top bar shows the label).
 */
fun addStoreGraph(graph: NavGraph, navigators: NavigatorProvider, resources: Resources) {
    val fragments = navigators.getNavigator(FragmentNavigator::class.java)
    val locator = FragmentNavigator.Destination(fragments).apply {
        id = R.id.LocalStoreFragment
        setClassName(HiltLocalStoreFragment.SCREEN.name)
        label = resources.getString(R.string.find_a_store)
        // The locator reads both coordinates whenever it has arguments; a caller without a location leaves them out.
        for (coordinate in arrayOf("EXTRA_LATITUDE", "EXTRA_LONGITUDE")) {
            addArgument(coordinate, NavArgument.Builder().setType(NavType.StringType).setDefaultValue("0.0").build())
        }
    }
    graph.addDestination(NavGraph(navigators.getNavigator(NavGraphNavigator::class.java)).apply {
        id = R.id.store_graph
        addDestination(locator)
        setStartDestination(R.id.LocalStoreFragment)
    })
    graph.addDestination(FragmentNavigator.Destination(fragments).apply {
        id = R.id.StoreDetailsFragment
        setClassName(HiltStoreDetailsFragment.SCREEN.name)
        label = resources.getString(R.string.store_details_title)
        // The details' weekly-ad button: the weekly ad's store selector.
        putAction(R.id.action_storeDetailsFragment_to_storeSelectorFragment, NavAction(R.id.weekly_ads_graph))
    })
    for (action in intArrayOf(
        R.id.action_localStoreFragment_to_storeDetailsFragment,
        R.id.action_RxReviewFragment_to_StoreDetailsFragment,
        R.id.action_RxTransferReviewFragment_to_StoreDetailsFragment,
        R.id.action_RxReceiptFragment_to_StoreDetailsFragment
    )) graph.putAction(action, NavAction(R.id.StoreDetailsFragment))
}

package com.eldenex.android.weekly

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eldenex.android.R
import com.squareup.picasso.Picasso

/**
 * Base of the weekly-ad list screens (change location, weekly ad): inflates [getLayoutId], binds the
 * view and its observers, restores from the arguments on create (as the app's other fragment base
 * does), and holds the flyer grid ([recyclerView], [layoutManager], [adapter]) and the progress and
 * error dialogs. [picasso] is injected by the graph.
 */
abstract class BaseWeeklyListFragment<V : ViewModel> : Fragment() {
    lateinit var picasso: Picasso

    var recyclerView: RecyclerView? = null
    var layoutManager: GridLayoutManager? = null
    var adapter: WeeklyListAdapter? = null

    private var progressDialog: Dialog? = null
    private var errorDialog: Dialog? = null

    abstract val viewModel: V

    abstract fun getLayoutId(): Int

    abstract fun bindView(view: View, savedInstanceState: Bundle?)

    abstract fun setupObservers()

    open fun onRestoreState(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onRestoreState(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView(view, savedInstanceState)
        setupObservers()
    }

    /** A grid of flyers, as many columns as weekly_column_count says. */
    fun setupRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
        val grid = GridLayoutManager(requireContext(), resources.getInteger(R.integer.weekly_column_count))
        val flyers = WeeklyListAdapter()
        layoutManager = grid
        adapter = flyers
        recyclerView?.layoutManager = grid
        recyclerView?.adapter = flyers
    }

    /** A progress dialog over the screen while its view model loads, until [dismissProgress]. */
    fun showProgress() {
        if (progressDialog?.isShowing != true) {
            progressDialog = AlertDialog.Builder(requireContext()).setView(ProgressBar(requireContext())).setCancelable(false).show()
        }
    }

    fun dismissProgress() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    /** An alert with the error's message (and its stack trace when [showDetails]). */
    fun showError(error: Throwable, showDetails: Boolean) {
        dismissProgress()
        val message = if (showDetails) android.util.Log.getStackTraceString(error) else error.message
        errorDialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.error)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    open fun onBack() {
        findNavController().navigateUp()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        recyclerView = null
        layoutManager = null
        adapter = null
    }
}

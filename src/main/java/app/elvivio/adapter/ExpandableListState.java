package app.elvivio.adapter;

import com.google.android.gms.internal.measurement.c0_2;

import expandlisteners.ExpandCollapseCallback;

/**
 * Holds the expansion list and the callback told when a group expands or collapses.
 */
public final class ExpandableListState {

    public ExpandCollapseCallback adapter;

    public c0_2 expansionList;
}

/*
 * Pairs an expandable list with the listener that is notified when its groups expand or collapse.
 */
package app.elvivio.adapter;

import com.thoughtbot.expandablerecyclerview.models.ExpandableList;

import com.thoughtbot.expandablerecyclerview.listeners.ExpandCollapseListener;

public final class ExpandableListState {

    public ExpandCollapseListener adapter;

    public ExpandableList expansionList;
}

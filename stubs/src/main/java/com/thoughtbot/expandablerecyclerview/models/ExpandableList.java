// Stand-in for the ExpandableList model of thoughtbot's expandablerecyclerview (no registry here serves the library):
// the groups of an expandable list with one expanded flag a group, and the mapping of a flat list position (the
// RecyclerView's) to a group row or a child row. Only the members the app's copy of the library's adapter calls.
package com.thoughtbot.expandablerecyclerview.models;

import java.util.List;

public class ExpandableList {
    public List<? extends ExpandableGroup> groups;
    public boolean[] expandedGroupIndexes;

    /** Rows the group takes in the flat list: its own row, plus one a child while it is expanded. */
    public int numberOfVisibleItemsInGroup(int group) {
        if (!expandedGroupIndexes[group]) {
            return 1;
        }
        List<?> items = groups.get(group).items;
        return 1 + (items == null ? 0 : items.size());
    }

    /** The group row or child row that stands at flatPos of the flat list. */
    public ExpandableListPosition getUnflattenedPosition(int flatPos) {
        int rest = flatPos;
        for (int group = 0; group < groups.size(); group++) {
            int rows = numberOfVisibleItemsInGroup(group);
            if (rest == 0) {
                return new ExpandableListPosition(ExpandableListPosition.GROUP, group, -1, flatPos);
            }
            if (rest < rows) {
                return new ExpandableListPosition(ExpandableListPosition.CHILD, group, rest - 1, flatPos);
            }
            rest -= rows;
        }
        throw new IllegalArgumentException("Unknown flat position " + flatPos);
    }
}

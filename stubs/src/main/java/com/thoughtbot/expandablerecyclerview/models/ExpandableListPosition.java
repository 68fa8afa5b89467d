// Stand-in for the ExpandableListPosition model of thoughtbot's expandablerecyclerview (no registry here serves the
// library): where a flat list position stands, as a group row or as a child row of a group.
package com.thoughtbot.expandablerecyclerview.models;

public class ExpandableListPosition {
    /** A child row; the adapter uses this value as the row's view type. */
    public static final int CHILD = 1;
    /** A group row; the adapter uses this value as the row's view type. */
    public static final int GROUP = 2;

    public final int type;
    public final int groupPos;
    /** The child's index in its group, -1 for a group row. */
    public final int childPos;
    public final int flatListPos;

    public ExpandableListPosition(int type, int groupPos, int childPos, int flatListPos) {
        this.type = type;
        this.groupPos = groupPos;
        this.childPos = childPos;
        this.flatListPos = flatListPos;
    }
}

// Stand-in for the OnGroupClickListener of thoughtbot's expandablerecyclerview (no registry here serves the library):
// told the flat list position of a clicked group row.
package com.thoughtbot.expandablerecyclerview.listeners;

public interface OnGroupClickListener {
    /** Returns whether the click collapsed the group (the adapter's answer; listeners may answer false). */
    boolean onGroupClick(int flatPos);
}

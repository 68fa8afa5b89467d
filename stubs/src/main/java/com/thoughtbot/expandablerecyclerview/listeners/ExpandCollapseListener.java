// Stand-in for the ExpandCollapseListener of thoughtbot's expandablerecyclerview (no registry here serves the
// library): the type of the adapter that an expand/collapse controller tells about a group's rows. The app's copy of
// the library's adapter posts those row insertions and removals itself, so no member of it is called.
package com.thoughtbot.expandablerecyclerview.listeners;

public interface ExpandCollapseListener {
}

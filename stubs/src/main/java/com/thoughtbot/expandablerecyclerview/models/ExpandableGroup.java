// Stand-in for the ExpandableGroup model of thoughtbot's expandablerecyclerview (no registry here serves the library):
// a titled group of child rows, with only the members the app uses (its expandable lists read and set title and items).
package com.thoughtbot.expandablerecyclerview.models;

import java.util.List;

public class ExpandableGroup<T> {
    public String title;
    public List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }
}

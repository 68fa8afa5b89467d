package com.eldenex.core.pharmacy.model

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup

/**
 * Groups are built through the Int constructor, which starts with no title and no items.
 */
class ElviVioNew : ExpandableGroup<RxHistorychild> {
    // Always throws
    constructor() : super(null, null) {
        // The no-arg constructor always throws, so this path never yields an instance.
        throw NullPointerException()
    }

    constructor(ignored: Int) : super(null, null)
}

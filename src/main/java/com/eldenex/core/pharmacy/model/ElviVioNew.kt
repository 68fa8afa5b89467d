package com.eldenex.core.pharmacy.model

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup

/**
 * Groups are built through the Int constructor, which passes 0 to the superclass.
 */
class ElviVioNew : ExpandableGroup<RxHistorychild> {
    // Always throws
    constructor() : super(0) {
        // The no-arg constructor always throws, so this path never yields an instance.
        throw NullPointerException()
    }

    constructor(ignored: Int) : super(0)
}

package com.eldenex.entity.home

import f.g.c.v.b

/**
 * Only the root entry of the items map is read; other keys are ignored.
 */
class TItem {
    @b("root")
    var root: TRoots? = null
        private set
}

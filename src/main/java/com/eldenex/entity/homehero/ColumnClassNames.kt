package com.eldenex.entity.homehero

import f.g.c.v.b

/**
 * The snake_case key maps to a camelCase property through the annotation.
 */
class ColumnClassNames {
    @b("home_hero")
    var homeHero: String? = null
}

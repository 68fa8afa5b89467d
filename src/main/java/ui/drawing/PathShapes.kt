package ui.drawing

import m1.e_2

// Outline fitted to the smaller side of the bounds
val shape = e_2 { size, _ ->
    val s = minOf(size.d, size.b)
    // Half of the smaller side, so the outline stays inside a square and keeps its proportions
    // when the bounds are not square.
    val half = s / 2
    n(0f, 0.7f * half)
    t(s, 0.7f * half)
    t(0.3f * half, s)
    t(half, 0f)
    t(half * 1.7f, s)
    t(0f, 0.7f * half)
    close()
}

package analytics2

// Joins the entries as "eVar<key>=<value>", ordered by key and separated by "|".
internal fun formatEvars(s: Map<Int, Any?>) =
    s.keys.sorted().joinToString("|") { "eVar" + it + "=" + s[it] }

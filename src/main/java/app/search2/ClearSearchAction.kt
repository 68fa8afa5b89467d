package app.search2
class ClearSearchAction(
    val searchTerm: y1.q1_2<String>,
    val hasSearchText: y1.q1_2<Boolean>,
    val onSearchTermChanged: (String) -> Unit
) : () -> Unit {
    /**
     * Resets both states before notifying, so the callback always receives the empty term.
     */
    override fun invoke() {
        searchTerm.value = ""
        hasSearchText.value = false
        onSearchTermChanged.invoke(searchTerm.value)
    }
}

package app.search2
class ClearSearchAction(
    val searchTerm: androidx.compose.runtime.MutableState<String>,
    val hasSearchText: androidx.compose.runtime.MutableState<Boolean>,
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

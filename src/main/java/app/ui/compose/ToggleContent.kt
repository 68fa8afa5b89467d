package app.ui.compose

import androidx.compose.runtime.Composable

/**
 * App content for the given combination of 2 booleans.
 *
 * @param primaryContent composable to display when [useAlternateContent] is false
 * @param secondaryContent composable to display when [useAlternateContent] is true and [useTertiaryContent] is false
 * @param tertiaryContent composable to display when [useAlternateContent] is true and [useTertiaryContent] is true
 *
 * @param useAlternateContent when false, primary content is displayed; when true, [useTertiaryContent]
 * chooses between secondary and tertiary content.
 * @param useTertiaryContent when [useAlternateContent] is true, tertiary content is displayed instead of
 * secondary content.
 */
@Composable
fun ToggleContent(
	useAlternateContent: Boolean,
	useTertiaryContent: Boolean,
	primaryContent: @Composable () -> Unit = {},
	secondaryContent: @Composable () -> Unit = {},
	tertiaryContent: @Composable () -> Unit = {}
) {
	// Only one of the three lambdas runs on each composition, and any lambda that is left out
	// defaults to an empty composable.
	if (useAlternateContent) {
		// The useTertiaryContent value is ignored whenever useAlternateContent is false.
		if (useTertiaryContent) {
			tertiaryContent()
		} else {
			secondaryContent()
		}
	} else {
		// When useAlternateContent is false, the primary content is shown regardless of the
		// tertiary flag.
		primaryContent()
	}
}

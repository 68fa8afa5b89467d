/*
 * @Keep data holder for an API key, an environment name and a view mode that defaults to "live".
 */
package com.eldenex.feature.rewards.model

import androidx.annotation.Keep

@Keep
data class WelvaFenEnvironmentDetails(
	val apiKey: String,
	val welvaFenEnvironment: String,
	val viewMode: String = "live",
)

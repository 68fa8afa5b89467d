/*
 * Pairs a ConfigState with a ServerConfig and ServerConfigV3, each nullable.
 */
package app.sync

import app.config.ServerConfig
import app.configv3.ServerConfigV3

data class ServerDataUpdate(
    val state: ConfigState,
    val config: ServerConfig?,
    val configV3: ServerConfigV3?,
)

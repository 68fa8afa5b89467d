/*
 * A suspending handle takes ConfigState and ServerConfig; transform takes ServerConfigV3 and does
 * not suspend.
 */
package app.sync

import app.config.ServerConfig
import app.configv3.ServerConfigV3

interface StateHandler {
    suspend fun handle(
        state: ConfigState,
        serverInfo: ServerConfig,
    )

    fun transform(serverInfo: ServerConfigV3)
}

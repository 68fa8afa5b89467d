package agent.events

import configuration.CaptureProvider
import configuration.DataProvider
import data.Endpoint
import data.EventStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import server.ServerConfiguration
import startup.StartupPipeline

/**
 * Starts the agent: when the locally stored endpoint differs from the active one, the
 * stored data is cleared and the active endpoint is persisted; afterwards the current
 * configuration is handed to [StartupPipeline.start].
 */
internal class StartupCoordinator(
    private val pipeline: StartupPipeline,
    private val dataStore: EventStorage,
    private val captureProvider: CaptureProvider,
    private val dataProvider: DataProvider,
    private val activeEndpoint: Endpoint,
    private val scope: CoroutineScope,
) {
    fun start(serverConfiguration: ServerConfiguration) {
        scope.launch {
            val localEndpoint = dataProvider.localEndpoint()

            Logger.debug(
                "start OneAgent, serverConfiguration: $serverConfiguration, " +
                    "localEndPoint: $localEndpoint, activeEndPoint: $activeEndpoint",
            )

            // The endpoint counts as changed when either the URL or the application id differs.
            val endpointChanged = localEndpoint.url != activeEndpoint.url ||
                localEndpoint.applicationId != activeEndpoint.applicationId
            if (endpointChanged) {
                Logger.debug("start OneAgent, clear data because of different endpoint")
                // Stored events, capture state and local data belong to the old endpoint, so they
                // are cleared before the new endpoint is saved.
                dataStore.clear()
                captureProvider.reset()
                dataProvider.clear()
                dataProvider.saveEndpoint(activeEndpoint)
            }

            // The configuration is fetched after a possible reset, so the pipeline never starts
            // with settings from a previous endpoint.
            pipeline.start(captureProvider.fetch(), serverConfiguration)
        }
    }
}

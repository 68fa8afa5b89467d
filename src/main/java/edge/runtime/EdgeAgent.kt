/*
 * Creates and wires every collaborator of the edge agent in one constructor pass. Local storage,
 * identity and preference stores feed a config client, an OkHttp-based sender and an event
 * processor. The processor then serves a startup coordinator, a config listener, an event
 * dispatcher and the activity-lifecycle chain. All background work shares one IO coroutine scope,
 * so the shutdown order is needed: stop the processor, close storage, then cancel the scope.
 */
package edge.runtime

import agent.events.EventDispatcher
import agent.events.StartupCoordinator
import android.app.Application
import android.content.Context
import app.monitoring.AgentStateHandler
import app.monitoring.LifecycleController
import app.monitoring.ServerConfigListener
import app.sync.ConfigState
import app.version.VersionInfo
import auth.AppKeyProvider
import client.OkHttpClientImpl
import com.adobe.marketing.mobile.edge.identity.o_2
import com.adobe.marketing.mobile.l0_2
import com.google.android.gms.internal.clearcut.c3_2
import config.AgentConfig
import environment.EnvironmentInfo
import environment.IdentityRepository
import facade.EdgeSdkFacade
import http.OkHttpEventBuilder
import http.OkHttpNetworkRequest
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import lifecycle.ActivityCounter
import logging.Logger
import net.ixrino.AndroidConnectivityChecker
import network.ConfigClient
import okhttp3.Call
import okhttp3.OkHttpClient
import payload.EventEnvelopeBuilder
import prefs.KeyValueStore
import prefs.PersistentStore
import processing.EventPayloadBuilder
import processing.EventProcessor
import proxy.RequestProxy
import reporting.ErrorReporter
import startup2.ActivityEventDispatcher
import startup2.ActivityRegistryHolder
import startup2.AppStartupInitializer
import storage.AgentStorage
import util.CollectionsUtil

/**
 * The context must be an Application, because init casts it and throws ClassCastException
 * otherwise. A null cf makes init build its own OkHttpClient.
 */
internal class EdgeAgent(
    config: AgentConfig,
    sdk: l0_2,
    cf: Call.Factory?,
    context: Context,
    version: VersionInfo
) {

    companion object {
        @JvmField
        internal var instance: EdgeAgent? = null

        @JvmStatic
        @Throws(IOException::class)
        fun shutdown(instance: EdgeAgent) {
            // The processor stops first, so no queued work keeps using storage after it is closed.
            // Cancelling the scope last ends coroutines launched by storage, config client,
            // processor and coordinator. The steps have no catch, so an IOException from an
            // earlier step skips the later ones and reaches the caller.
            instance.eventProcessor.stop()
            Logger.debug("terminated agent communication")
            instance.identityStore.close()
            instance.scope.cancel()
        }
    }

    /**
     * This one scope is handed to storage, ConfigClient, EventProcessor and StartupCoordinator, so
     * a single cancel in shutdown stops all of them.
     */
    private val scope: CoroutineScope =
        CoroutineScope(Dispatchers.IO)
    /**
     * Built before init runs because init reads its database and dataStore.
     */
    private val identityStore = AgentStorage(context, scope)
    private val preferences = AndroidConnectivityChecker(context)
    private val eventProcessor: EventProcessor
    private val configHandler: StartupCoordinator
    private val queueAdapter: ServerConfigListener
    private val sequencer: CollectionsUtil
    private val stateHandler: EventDispatcher
    private val edgeHandler: LifecycleController

    init {
        // This repository is shared as the identity source by the config client, both payload
        // builders, the coordinator and the dispatcher.
        val networkProvider = IdentityRepository(identityStore.database.identityDao())
        val persistentStore = PersistentStore(identityStore.dataStore(context))
        val keyValueStore = KeyValueStore(identityStore.dataStore(context))
        val environmentProvider = EnvironmentInfo(config.appId, config.environment)
        val stateRef = ErrorReporter()
        // Seeded before it is shared with AgentStateHandler and EventDispatcher, so both start
        // from a resolved state.
        stateRef.state = ConfigState.Resolved(false)
        val timeProvider = config.timeProvider
        val baseUrl = config.baseUrl

        val stateTracker = AgentStateHandler(
            sdk,
            persistentStore,
            stateRef,
            )

        ConfigClient(
            providedFactory = cf,
            timeProvider = timeProvider,
            baseUrl = baseUrl,
            identityProvider = networkProvider,
            environmentProvider = environmentProvider,
            stateHandler = stateTracker,
            backgroundScope = scope,
            preferences = preferences
        )

        // A caller-supplied factory is used unchanged. Otherwise connect times out after 10 s, and
        // write and read after 15 s each.
        val okHttpFactory =
            cf ?: OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(15L, TimeUnit.SECONDS)
                .build()
        val networkRequest = OkHttpNetworkRequest(baseUrl)
        // Passed as a method reference, so the clock is read each time an event is built, not once
        // here.
        val okHttpEventBuilder = OkHttpEventBuilder(
            baseUrl, timeProvider::millisSinceEpoch
        )
        val httpDecorator = OkHttpClientImpl(
            requestFactory = okHttpFactory,
            networkRequest = networkRequest,
            okHttpEventBuilder = okHttpEventBuilder,
            proxy = RequestProxy(AppKeyProvider(config.appId), c3_2()),
            preferences = preferences
        )

        val storeDb = EventPayloadBuilder(networkProvider, timeProvider)

        // Byte length of the JSON envelope that wraps the serialized events.
        @Suppress("ktlint:standard:max-line-length")
        val eventTemplateLen =
            """{"data_version":1,"data":{"events":[""".toByteArray().size + "]}}".toByteArray().size
        // The prefix is 36 ASCII bytes and the suffix "]}}" is 3, so templateLength is 39.
        val headerV = EventEnvelopeBuilder(
            state = environmentProvider,
            identityStore = networkProvider,
            templateLength = eventTemplateLen,
            millisProvider = timeProvider
        )

        // This processor is the hub of the graph: the coordinator and ServerConfigListener both
        // receive it, and shutdown stops it.
        eventProcessor = EventProcessor(
            networkClient = httpDecorator,
            dispatchContext = Dispatchers.IO,
            envelopeBuilder = headerV,
            payloadBuilder = storeDb,
            configStore = stateTracker,
            backgroundScope = scope
        )
        val hubDeps = EdgeSdkFacade(this)
        val extension = o_2(version, hubDeps)
        configHandler =
            StartupCoordinator(
                responseConnector = eventProcessor,
                identityProvider = networkProvider,
                preferredDataStorage = persistentStore,
                consentDataStorage = keyValueStore,
                environmentProvider = environmentProvider,
                backgroundScope = scope
            )
        queueAdapter = ServerConfigListener(queueAdapter = eventProcessor)
        sequencer = CollectionsUtil()
        stateHandler = EventDispatcher(
            sdkFacade = config,
            identityProvider = networkProvider,
            transferManager = extension,
            sequencer = sequencer,
            persistentStore = persistentStore,
            preferenceHandler = stateRef
        )
        // Throws ClassCastException for a non-Application context.
        val application = context as Application
        TimeProviderHolder(
            timeProvider = timeProvider,
            application = application,
            dispatcher = stateHandler,
            identityExtension = extension
        )
        val activityHandler = ActivityRegistryHolder(timeProvider, stateHandler, extension)
        // Starts at zero before any activity is seen.
        val activityCounter = ActivityCounter(0)
        // Reads activityHandler's current value fresh on every call rather than capturing it now.
        val hub = HubStateProvider(activityHandler)
        val lifecycle = ActivityEventDispatcher(timeProvider, activityCounter, stateHandler, extension, hub)
        edgeHandler = LifecycleController(
            AppStartupInitializer(lifecycle, activityHandler, application)
        )
    }
}

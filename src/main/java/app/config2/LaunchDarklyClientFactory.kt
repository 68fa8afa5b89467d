/*
 * Creates a CareReminderRepository and sets up the LaunchDarkly flag client.
 * initLaunchDarklyClient builds a configuration from the environment's key and the endpoint
 * choice. Holding the lock on n0_2.G, it creates one client per mobile key and stores them in the
 * static map n0_2.D. Outside the lock it starts each client's connection with one shared m0_2
 * listener and resultFuture, waits zero seconds on that future, and returns the "default" entry of
 * n0_2.D. Once n0_2.D is set, later calls reuse it instead of building clients again.
 */
package app.config2

import android.app.Application
import android.content.Context
import app.analytics.bridge.AnalyticsEventForwarder
import app.flags.FeatureFlags
import app.medication.CareReminderRepository
import app.network3.Environment
import app.remote.AppSessionManager
import com.google.android.gms.internal.clearcut.a0_2
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.a_2
import com.launchdarkly.sdk.android.c1_2
import com.launchdarkly.sdk.android.d1_2
import com.launchdarkly.sdk.android.l0_2
import com.launchdarkly.sdk.android.m0_2
import com.launchdarkly.sdk.android.n0_2
import com.launchdarkly.sdk.android.n_2
import com.launchdarkly.sdk.android.o0_2
import com.launchdarkly.sdk.android.p0_2
import com.launchdarkly.sdk.android.q_2
import com.launchdarkly.sdk.android.r0_2
import com.launchdarkly.sdk.android.r_2
import com.launchdarkly.sdk.android.t0_2
import com.launchdarkly.sdk.android.t_2
import com.launchdarkly.sdk.android.w0_2
import com.launchdarkly.sdk.android.y0_2
import com.eldenex.feature.pharmacy.data.rest.CareReminderService
import com.eldenex.feature.pharmacy.data.rest.ConfigurationService
import common.TripleHolder
import components.ComponentBuilder
import barcode.options.InstallableModule
import endpoints.EndpointSet
import logging.LogLevel
import logging.Throwables
import storage.StorageMonitor
import java.net.URI
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger

object LaunchDarklyClientFactory2 : InstallableModule {

    /**
     * The a0_2 receiver is not read. The six arguments go to the CareReminderRepository
     * constructor in the same order, and each call builds a new instance.
     */
    @JvmStatic
    fun a0_2.ShopRxViewModel(
        context: Context,
        authenticationRepository: AppSessionManager,
        configurationService: ConfigurationService,
        careReminderService: CareReminderService,
        environment: Environment,
        analyticsEventForwarder: AnalyticsEventForwarder
    ): CareReminderRepository = CareReminderRepository(
        context,
        authenticationRepository,
        configurationService,
        careReminderService,
        environment,
        analyticsEventForwarder
    )

    /**
     * The FeatureFlags receiver is not read. The result is the future's value if it is ready at
     * once; otherwise it is the "default" client in n0_2.D, or null when no map was stored.
     */
    @JvmStatic
    fun FeatureFlags.initLaunchDarklyClient(context: Context, environment: Environment): n0_2? {
        val builder = o0_2.a_2()
        val androidClientConfig = t0_2()
        builder.a = environment.launchDarklyKey
        val mobileKeys = HashMap<String, String>()
        // The environment key is the only entry, stored under "default". The primary-client check
        // and the final lookup use the same name.
        mobileKeys["default"] = builder.a

        // Without overrides the standard endpoints are used
        val endpointOverrides = TripleHolder(0)
        val streamingUri = endpointOverrides.first as URI?
        val endpoints = if (streamingUri == null && (endpointOverrides.second as URI?) == null &&
            (endpointOverrides.third as URI?) == null
        ) {
            EndpointSet(d1_2.a, d1_2.b, d1_2.c)
        } else {
            // If any one override is set, all three come from the holder, so an unset one stays
            // null instead of falling back on its own.
            EndpointSet(streamingUri, endpointOverrides.second as URI?, endpointOverrides.third as URI?)
        }
        val eventsConfigurer = t_2()
        val pollingConfigurer = q_2()
        val httpConfigurer = r_2()
        httpConfigurer.s = 10000
        val config = o0_2(
            mobileKeys,
            endpoints,
            eventsConfigurer,
            pollingConfigurer,
            httpConfigurer,
            true,
            androidClientConfig
        )

        val user = LDContext.a(com.launchdarkly.sdk.c_2.z, "ANDROID_USER", null, null, false, null, false)
        val app = context.applicationContext as Application
        n0_2.c(config)
        n0_2.b().backend.log(
            LogLevel.INFO,
            "Initializing Client and waiting up to {} for initialization to complete", 0
        )

        // When user.p() is false, no client is built and the future carries a w0_2 whose message
        // includes user.c().
        val future: Future<*> = if (!user.p()) {
            p0_2<n0_2>(w0_2("Client initialization requires a valid evaluation context (" + user.c() + ")"))
        } else run<Future<*>> initBlock@{
            val clientLogger = n0_2.c(config)
            val resultFuture = l0_2<n0_2>()
            var primaryClient: n0_2? = null
            // Checking n0_2.D and filling D, E and F under the same lock keeps two concurrent
            // calls from both building a client map.
            val currentCtx: LDContext = synchronized(n0_2.G) {
                if (n0_2.D != null) {
                    clientLogger.warn("LDClient.init() was called more than once! returning primary instance.")
                    // The labeled return leaves initBlock with the existing "default" client
                    // wrapped in r0_2, so the connection loop below is skipped.
                    return@initBlock r0_2<n0_2>(n0_2.D["default"] as n0_2)
                }
                val taskExecutor = com.launchdarkly.sdk.android.c_2(clientLogger)
                val platformState = a_2(app, taskExecutor, clientLogger)
                val storageProvider = c1_2(app)
                val dataStore = y0_2(storageProvider, clientLogger)
                android.support.v4.media.a_2.f0(storageProvider, clientLogger)
                val componentBuilder = ComponentBuilder(2)
                componentBuilder.extra = null
                componentBuilder.target = app
                val environmentReporter = componentBuilder.build()
                n0_2.E = n_2(dataStore, environmentReporter, clientLogger)
                n0_2.F = StorageMonitor(dataStore)
                // Clients are created with the context returned by n0_2.E.f(user), not with user
                // itself, and the same value is later passed to l1.
                val ctx: LDContext = n0_2.E.f(user)
                val clients = HashMap<String, n0_2>()
                for ((key, value) in mobileKeys.entries) {
                    try {
                        val keyStore = dataStore.a_2(value)
                        val client = n0_2(
                            platformState,
                            environmentReporter,
                            taskExecutor,
                            keyStore,
                            ctx,
                            config,
                            value,
                            key
                        )
                        clients[key] = client
                        // primaryClient is the client whose key value equals config.a["default"].
                        // It stays null if no entry matches, and it is handed to m0_2 below.
                        if (value == config.a["default"]) {
                            primaryClient = client
                        }
                    } catch (e: w0_2) {
                        // Clients built for earlier keys are dropped, because clients is stored in
                        // n0_2.D only after the loop completes.
                        resultFuture.a(e)
                        return@initBlock resultFuture
                    }
                }
                n0_2.D = clients
                ctx
            }

            // The counter starts at the number of entries in config.a. Together with resultFuture
            // and primaryClient, it is shared by the one m0_2 listener that every connection gets.
            val environmentsRemaining = AtomicInteger(config.a.size)
            val unblockListener = m0_2(environmentsRemaining, resultFuture, primaryClient)
            for (environmentClient in n0_2.D.values) {
                val connectivity = environmentClient.B
                // Starts each environment's connection only once
                val started = synchronized(connectivity) {
                    // getAndSet tests and marks m in one step, and the lock on connectivity keeps
                    // that step together with the f call. A set n also skips the start.
                    if (connectivity.n.get() || connectivity.m.getAndSet(true)) {
                        false
                    } else {
                        connectivity.f(true, unblockListener)
                    }
                }
                if (started) {
                    // Only connections that f reports as started receive currentCtx through A.l1.
                    environmentClient.A.l1(currentCtx)
                }
            }
            resultFuture
        }

        // A zero timeout returns at once; the client keeps initializing in the background
        try {
            // Each of the three caught failures is only logged. Control then falls through to the
            // n0_2.D lookup, so none of them escapes the method.
            return future.get(0, TimeUnit.SECONDS) as n0_2
        } catch (e: InterruptedException) {
            n0_2.b()
                .error(e, "Exception during Client initialization: {}")
            n0_2.b()
                .debug(Throwables.fromThrowable(e))
        } catch (e: ExecutionException) {
            n0_2.b()
                .error(e, "Exception during Client initialization: {}")
            n0_2.b()
                .debug(Throwables.fromThrowable(e))
        } catch (e: TimeoutException) {
            n0_2.b()
                .backend.log(
                    LogLevel.WARN,
                    "Client did not successfully initialize within {} seconds. It could be taking longer than expected to fetch data. Client can be used immediately and will continue retrying in the background.",
                    0
                )
        }
        // A first call that built no client stored no map, so it returns null.
        if (n0_2.D == null) return null
        return n0_2.D["default"] as n0_2
    }
}

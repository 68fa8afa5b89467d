/*
 * Enriches RUM events given as JSON and stores them in the background. dispatch builds the timing
 * on the caller's thread. In a coroutine it then checks the capture configuration and the agent
 * state, runs applyModifiers and stores the result if it fits the size limit. applyModifiers adds
 * device, OS, app and location attributes without replacing values the event already has. It then
 * runs the queued event modifiers, merges their output under sanitizing rules and a cap on
 * additions, and writes the app identity and session attributes last so they override everything.
 * The modifier queue is the only mutable state shared between calls.
 */
package agent.events

import app.bridge.ForwardingHandler
import com.adobe.marketing.mobile.edge.identity.o_2
import configuration.CaptureProvider
import data.EventStorage
import data.RumEvent
import enrichment.AppIdentityBlock
import enrichment.AppInfo
import enrichment.AppVersionInfo
import enrichment.Attribute
import enrichment.BasicMetrics
import enrichment.BasicMetricsEnricher
import enrichment.Collector
import enrichment.ContextArgFormatter
import enrichment.ContextBlock
import enrichment.DeviceInfo
import enrichment.DeviceMetrics
import enrichment.EnrichedEvent
import enrichment.EnricherInternal
import enrichment.EnrichmentBlock
import enrichment.EnrichmentSettings
import enrichment.ForwardingBlock
import enrichment.GeoLocation
import enrichment.ModificationMerger
import enrichment.ModifiedAttribute
import enrichment.OsInfo
import enrichment.ProtectedAttributes
import enrichment.SessionInformationBlock
import enrichment.TimeMetrics
import json.deepCopy
import json.normalizeValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import metadata.MetadataProvider
import metrics.DeviceMetadata
import metrics.DeviceState
import metrics.SessionInformationMetrics
import modifier.EventModifierInternal
import org.json.JSONArray
import org.json.JSONObject
import sensors.DeviceStateTracker
import settings.AppSettings
import app.sync.ConfigState
import status.StateProvider
import validation.sanitize
import view.ViewContextStorage
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Production [EventSink]: enriches a finished event, applies the registered event
 * modifiers and stores the result.
 *
 * @param settings The app identity read at dispatch time.
 * @param storage The RUM event persistence store.
 * @param identity [o_2.a] provides the device metadata, [o_2.b] the forwarding handler.
 * @param viewContextStorage The view context holder.
 * @param captureProvider Provides the configuration that decides whether events are captured.
 * @param stateProvider Provides the current agent state.
 */
internal class EventDispatcher(
    private val settings: AppSettings,
    private val storage: EventStorage,
    private val identity: o_2,
    private val viewContextStorage: ViewContextStorage,
    private val captureProvider: CaptureProvider,
    private val stateProvider: StateProvider,
) : EventSink {
    /**
     * dispatch only launches work here and returns at once. Two launches run independently on the
     * Default dispatcher, so events may be stored in a different order than they were dispatched.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * applyModifiers runs the modifiers in queue order. The queue's iterators tolerate concurrent
     * changes, so iterating it from a coroutine does not throw if the queue changes meanwhile.
     */
    private val eventModifiers = ConcurrentLinkedQueue<EventModifierInternal>()

    /**
     * Enrichment and storage happen asynchronously, so dropped or oversized events are only
     * reported through debug logs, never to the caller.
     */
    override fun dispatch(
        rumEvent: JSONObject,
        startTime: Long,
        duration: Long,
        sessionInformationMetrics: SessionInformationMetrics,
        autoEnrichment: Boolean,
        contextArgs: Array<Any?>?,
    ) {
        // Built before the launch, so the timing reflects the values passed in and not when the
        // coroutine runs; the millisecond duration becomes a Duration.
        val timeMetrics = TimeMetrics(
            startTime,
            duration.toDuration(DurationUnit.MILLISECONDS),
        )

        scope.launch {
            // The configuration and state are fetched again for every event, so a change takes
            // effect on the next dispatch.
            val cp = captureProvider.fetch()
            val state = stateProvider.state()
            // All three must hold: capture enabled, an Enabled state, and onlyHighPriorityEvents
            // false. If any one fails, the event is skipped and the else branch logs it.
            if (cp.captureEnabled && state is ConfigState.Enabled && !state.onlyHighPriorityEvents) {
                val enrichmentSettings = EnrichmentSettings(
                    settings.applicationId,
                    settings.tenant,
                    identity,
                    autoEnrichment,
                )
                val enrichedEvent = applyModifiers(
                    enrichmentSettings = enrichmentSettings,
                    rumEvent = rumEvent,
                    timeMetrics = timeMetrics,
                    sessionInformationMetrics = sessionInformationMetrics,
                    autoEnrichment = autoEnrichment,
                    contextArgs = contextArgs,
                )
                // A null result means a modifier returned null, so nothing is stored.
                if (enrichedEvent == null) {
                    Logger.debug("event has been dropped during enrichment")
                    return@launch
                }

                val eventString = enrichedEvent.toString()
                // The size is measured in UTF-8 bytes, not characters; a character such as "é"
                // counts as two.
                val eventByteSize = eventString.toByteArray(Charsets.UTF_8).size
                // maxEventSize is in kilobytes. With a value of 10 the limit is 10240 bytes, so a
                // 10240-byte event is stored and a 10241-byte event is dropped.
                val eventSizeLimit = cp.maxEventSize * 1024
                if (eventByteSize <= eventSizeLimit) {
                    val eventToPersist = RumEvent(
                        0L,
                        eventString,
                        timeMetrics.startTime,
                        false,
                        eventByteSize,
                    )
                    Logger.debug("storing event: $eventToPersist")
                    storage.insert(eventToPersist)
                } else {
                    Logger.debug("event is dropped because its too big: $eventByteSize bytes")
                }
            } else {
                Logger.debug("event not dispatched because capture is off: $cp")
            }
        }
    }

    /**
     * Enriches the [rumEvent] with device metadata, applies any registered
     * [EventModifierInternal]s and finally adds the protected attributes.
     *
     * @param contextArgs Call context, only used for logging.
     * @return The enriched [JSONObject], or `null` if a modifier dropped the event.
     */
    private fun applyModifiers(
        enrichmentSettings: EnrichmentSettings,
        rumEvent: JSONObject,
        timeMetrics: TimeMetrics,
        sessionInformationMetrics: SessionInformationMetrics,
        autoEnrichment: Boolean,
        contextArgs: Array<Any?>?,
    ): JSONObject? {
        val deviceMetrics = DeviceMetrics(identity.a as MetadataProvider)
        val tracker = DeviceStateTracker.getInstance()
        // Refreshing first makes the screen, orientation, battery and location readings below
        // current for this event.
        tracker.refresh()
        val screenSize = tracker.screenSize
        val builder = DeviceState.Builder()
        // -1 marks an unknown dimension; it is turned back into null below.
        builder.screenWidth = screenSize?.width ?: -1
        builder.screenHeight = screenSize?.height ?: -1
        builder.orientation = tracker.orientation
        builder.batteryLevel = tracker.batteryLevel
        builder.location = tracker.location
        val deviceState = DeviceState(builder)

        // takeIf turns the -1 marker (or any negative value) into null.
        val screenWidth = deviceState.screenWidth.takeIf { it >= 0 }
        val screenHeight = deviceState.screenHeight.takeIf { it >= 0 }
        // The screen size is only reported when both dimensions are known.
        val hasScreenSize = screenWidth != null && screenHeight != null
        // DeviceMetrics' metadata is cast to DeviceMetadata; an object of another type throws
        // ClassCastException, which ends the coroutine before storage.
        val metadata = deviceMetrics.metadata as DeviceMetadata
        val appVersion = metadata.appVersion?.let { AppVersionInfo(it.code.toString(), it.name) }
        // Only codes 1 and 2 are mapped; any other orientation value leaves the attribute null.
        val orientation = when (deviceState.orientation) {
            1 -> "portrait"
            2 -> "landscape"
            else -> null
        }
        // A battery reading outside 0..100 is treated as unknown.
        val batteryLevel = deviceState.batteryLevel?.takeIf { it in 0..100 }
        // Example: width 1080 with an unknown height gives both width and height as null.
        val deviceInfo = DeviceInfo(
            if (hasScreenSize) screenWidth else null,
            if (hasScreenSize) screenHeight else null,
            metadata.manufacturer,
            metadata.model,
            metadata.isRooted,
            orientation,
            batteryLevel,
        )
        val osInfo = OsInfo(metadata.osName, metadata.osVersion)
        val appInfo = AppInfo(appVersion, metadata.appId)
        // Coordinates are rounded to two decimal places.
        val location = deviceState.location?.let {
            // HALF_UP at scale 2 turns a latitude of 48.216 into 48.22.
            GeoLocation(
                BigDecimal(it.latitude).setScale(2, RoundingMode.HALF_UP).toDouble(),
                BigDecimal(it.longitude).setScale(2, RoundingMode.HALF_UP).toDouble(),
            )
        }
        val deviceInfoEnricher = BasicMetricsEnricher(BasicMetrics(deviceInfo, osInfo, appInfo, location))
        val forwardingBlock = ForwardingBlock(identity.b as ForwardingHandler)

        // Enrichers are collected in this order; EnrichmentBlock is included only when
        // autoEnrichment is true.
        val enrichers = buildList<EnricherInternal> {
            add(deviceInfoEnricher)
            add(forwardingBlock)
            add(ContextBlock(timeMetrics))
            if (autoEnrichment) {
                add(EnrichmentBlock())
            }
            viewContextStorage.update()
        }
        val enricher = Collector(enrichers)

        Logger.debug("rum event: $rumEvent")

        // collect yields key/attribute pairs that are merged into the event below.
        val basicAttributes = enricher.collect()

        // Values already set on the event win over the auto-enriched ones.
        val event = deepCopy(rumEvent)
        val droppedAttributes = ArrayList<Attribute>()
        for ((key, attribute) in basicAttributes) {
            val existing = event.opt(key)
            // Example: if the event has key "k" set to "A" and the enricher offers "B", "A" stays
            // and the "B" attribute is kept as dropped. Its key later appears in
            // dt.rum.overridden_keys.
            if (existing != null && existing != attribute.value) {
                Logger.debug("auto-enrichment value overwritten: $attribute is overwritten with custom value: $existing")
                droppedAttributes.add(attribute)
            } else {
                event.put(key, attribute.value)
            }
        }
        val basicEvent = EnrichedEvent(event, droppedAttributes)
        var resultEvent: EnrichedEvent? = basicEvent

        Logger.debug(
            "rum event after basic enrichment: " +
                "overridden attributes: $droppedAttributes; " +
                "event: $event",
        )

        // With no modifiers the basic enrichment is used as is, and none of the merge rules below
        // apply.
        if (eventModifiers.isNotEmpty()) {
            val argsString = contextArgs?.joinToString(", ", "[", "]", transform = ContextArgFormatter) ?: "null"
            Logger.debug("apply modifications: with ${eventModifiers.size} modifier(s); context: $argsString")
            var modifiedEvent: JSONObject? = deepCopy(event)
            var modifierFailed = false
            // Each modifier's return value replaces modifiedEvent. If a modifier throws, the
            // previous value is kept, the failure flag is set and the loop goes on.
            for (modifier in eventModifiers) {
                try {
                    modifiedEvent = modifier.modify()
                } catch (e: Exception) {
                    Logger.error()
                    modifierFailed = true
                }
                // A null from any modifier ends the loop, and later modifiers are not run.
                if (modifiedEvent == null) {
                    Logger.debug("apply modifications: event dropped by event modifier")
                    break
                }
            }

            // A null here drops the whole event; the method returns null further down.
            if (modifiedEvent == null) {
                resultEvent = null
            } else {
                // The merged event and the overridden-attribute list are taken from the merger,
                // and all changes below are written into them.
                val merger = ModificationMerger(basicEvent)
                val overriddenAttributes = merger.overriddenAttributes
                val removedAttributes = ArrayList<Attribute>()
                val mergedEvent = merger.event
                // Attributes removed by a modifier are removed unless they are protected.
                for (key in mergedEvent.keys().asSequence().toList()) {
                    if (!modifiedEvent.has(key)) {
                        // A key is kept if ProtectedAttributes reports it or lists it, or if it is
                        // one of the three timing keys. Any other key the modifier removed is
                        // deleted and recorded as overridden.
                        if (!ProtectedAttributes.isProtected(key) &&
                            key !in ProtectedAttributes.keys &&
                            key !in arrayOf("start_time", "duration", "end_time")
                        ) {
                            val value = mergedEvent.get(key)
                            removedAttributes.add(Attribute(value, key))
                            mergedEvent.remove(key)
                            Logger.debug("merge modifications: attribute '$key' has been removed by event modifier")
                        } else {
                            Logger.debug(
                                "merge modifications: removing of protected attribute '$key' is not allowed and thus ignored",
                            )
                        }
                    }
                }
                overriddenAttributes.addAll(removedAttributes)

                val droppedKeys = merger.droppedKeys
                // Keys new to mergedEvent pass the addition rules; changed values pass the
                // overwrite rules. Values equal to the current ones are left alone.
                for (key in modifiedEvent.keys().asSequence()) {
                    // Values are normalized before the comparison below, so the comparison uses
                    // the normalized form.
                    val value = normalizeValue(modifiedEvent.get(key))
                    val candidate = ModifiedAttribute(value, key)
                    if (!mergedEvent.has(key)) {
                        // Once the merger's counter reaches 50, every further new key is dropped
                        // without being sanitized.
                        if (merger.addedAttributeCount >= 50) {
                            Logger.debug(
                                "merge modifications: adding more than 50 attributes using event modifiers is not allowed; dropping: '$key'",
                            )
                            droppedKeys.add(key)
                        } else {
                            // If sanitizing yields null, the key is dropped. Otherwise the
                            // sanitized key and value are stored, and they may differ from the
                            // original.
                            val sanitized = sanitize(candidate, merger.additionRules)
                            if (sanitized != null) {
                                mergedEvent.put(sanitized.key, sanitized.value)
                                merger.addedAttributeCount++
                            } else {
                                droppedKeys.add(key)
                            }
                        }
                    } else if (mergedEvent.get(key) != value) {
                        val sanitized = sanitize(candidate, merger.overwriteRules)
                        if (sanitized != null) {
                            // The old value is recorded before being replaced, so its key ends up
                            // in dt.rum.overridden_keys.
                            val previous = Attribute(mergedEvent.get(key), key)
                            mergedEvent.put(sanitized.key, sanitized.value)
                            overriddenAttributes.add(previous)
                            Logger.debug("merge modifications: attribute '$key' is overwritten by $sanitized")
                        } else {
                            droppedKeys.add(key)
                        }
                    }
                }
                // OR-ing with the existing flag keeps it true once set; keys dropped in this run
                // also set it.
                val hadDroppedFields = mergedEvent.optBoolean("dt.rum.api.has_dropped_fields")
                mergedEvent.put("dt.rum.api.has_dropped_fields", droppedKeys.isNotEmpty() || hadDroppedFields)
                resultEvent = EnrichedEvent(mergedEvent, overriddenAttributes)
                // mergedEvent is the same object held by resultEvent, so this flag still reaches
                // the returned event.
                if (modifierFailed) {
                    mergedEvent.put("dt.rum.has_enrich_api_exception", true)
                }
            }
        }

        if (resultEvent == null) {
            return null
        }

        val overriddenAttributes = resultEvent.overriddenAttributes
        var enrichedEvent = resultEvent.event
        Logger.debug("rum event after modifications: overridden attributes: $overriddenAttributes; event: $enrichedEvent")

        // Protected attributes always overwrite whatever the event carries.
        val protectedEnrichers = buildList<EnricherInternal> {
            add(AppIdentityBlock(enrichmentSettings.applicationId, enrichmentSettings.tenant))
            add(SessionInformationBlock(sessionInformationMetrics))
        }
        // Written last so the identity and session attributes replace any value the event or a
        // modifier set for these keys.
        for ((key, attribute) in Collector(protectedEnrichers).collect()) {
            if (enrichedEvent.has(key)) {
                Logger.debug(
                    "protected attribute integration: encountered key '$key' which is protected and will be overwritten with $attribute",
                )
            }
            enrichedEvent.put(key, attribute.value)
        }
        // Any incoming value for this key is removed, so the key only ever holds the list built in
        // this call.
        if (enrichedEvent.remove("dt.rum.overridden_keys") != null) {
            Logger.debug(
                "protected attribute integration: encountered key 'dt.rum.overridden_keys' which is protected and will be removed",
            )
        }
        if (overriddenAttributes.isNotEmpty()) {
            // The array lists the keys of attributes that were dropped in the basic merge, removed
            // by modifiers or overwritten, in that order.
            enrichedEvent = enrichedEvent.put(
                "dt.rum.overridden_keys",
                JSONArray(overriddenAttributes.map { it.key }),
            )
        }
        Logger.debug("rum event after full enrichment: $enrichedEvent")
        return enrichedEvent
    }
}

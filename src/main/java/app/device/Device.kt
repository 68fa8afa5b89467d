package app.device

/** The device's OS version and build, as the user-agent and session calls report them. */
data class Device(val osVersion: String, val osBuild: String)

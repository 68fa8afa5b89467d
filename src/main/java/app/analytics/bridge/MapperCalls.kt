package app.analytics.bridge

import core.usecase.Mapper

/** Runs the mapper (an event forwarder, a repository call) on [input]. */
fun <T, R> Mapper<T, R>.invokeWith(input: T): R = map(input)

/** Runs a mapper that takes no input. */
fun <R> Mapper<Unit, R>.invokeWithUnit(): R = map(Unit)

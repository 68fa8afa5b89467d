package app.analytics.bridge

import core.usecase.Mapper

/** Calls a mapper (an event forwarder, a use case) as a function of its input. */
operator fun <T, R> Mapper<T, R>.invoke(input: T): R = map(input)

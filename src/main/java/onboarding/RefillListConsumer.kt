package onboarding

import reactive.ValueConsumer

class RefillListConsumer<T>(val cache: LocalDataCache) : ValueConsumer {
    override fun accept(value: Any) {
        // This cast throws ClassCastException on a non-list value; otherwise the value is
        // discarded.
        value as List<*>
    }
}

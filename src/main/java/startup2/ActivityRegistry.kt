package startup2

/**
 * Receives activity phase notifications, each identified by a phase code.
 */
internal interface ActivityRegistry {
    /**
     * Each call refers to a single phase by its integer code.
     */
    fun notifyPhase(phaseCode: Int)

    fun notifyPhaseState(phaseCode: Int, isUserAction: Boolean)

    fun notifyPhaseEnd(phaseCode: Int)
}

package app.reward.repository2

/**
 * Contract for reward eligibility checking and available
 * reward discovery.
 */
interface RewardRepository {
    /**
     * Checks whether the user is eligible for a specific
     * reward.
     *
     * @param programId Identifier of the reward program
     * @return Result containing eligibility status (true if
     *         eligible, false otherwise)
     */
    suspend fun isEligible(programId: String): Result<Boolean>

    /**
     * Retrieves the list of available reward discount IDs
     * for the user.
     *
     * @return Result containing list of discount IDs
     */
    suspend fun getAvailableIds(): Result<List<String>>
}

package reward.interactor

import app.reward.repository2.RewardRepository
import core.usecase.SuspendableAction

/**
 * This takes a ClipProductCoupon action. Clip product coupon  is a suspend function that takes productCoupon
 * and passes it to couponRepository.isEligible which gets the result (isEligible)
 */
class ClipProductCoupon(
    private val couponRepository: RewardRepository,
) : SuspendableAction<String, Boolean> {
    /**
     * The parameter string goes to isEligible as programId, and its Result passes through unchanged.
     */
    override suspend fun invoke(parameters: String): Result<Boolean> = couponRepository.isEligible(programId = parameters)
}

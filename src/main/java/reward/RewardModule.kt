package reward

/**
 * The rewards module of the app's graph: the reward service and repository and the rewards coupon service are made for it.
 */
class RewardModule

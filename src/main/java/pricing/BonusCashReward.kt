package pricing

/** An amount of bonus cash or a price: the same value class as [Money], under the name the reward and cart models use. */
typealias BonusCashReward = Money

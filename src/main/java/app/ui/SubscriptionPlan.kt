package app.ui

/** A subscription plan, under the name the plan button gives it. */
typealias SubscriptionPlan = PlanItem

package app.ui

/** A group of subscription plans, as the plans list (api/v1/subscription/viewall/) returns it. */
typealias PlanGroup = SubscriptionResponseItem

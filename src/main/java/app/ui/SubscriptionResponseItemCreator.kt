package app.ui

/** The SubscriptionResponseItem creator, under the name SubscriptionResponseItem gives it. */
typealias SubscriptionResponseItemCreator = ItemCreator2

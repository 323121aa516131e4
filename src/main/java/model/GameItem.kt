package model

/** One card of a wallet tab: a policy of the selected group (viewmodel.PolicyViewModel.loadPolicyList). */
typealias GameItem = app.account.CrownResponseItem

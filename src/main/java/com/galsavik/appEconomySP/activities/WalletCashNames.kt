package com.galsavik.appEconomySP.activities

/*
 * The names the wallet cash cards use for the constraints and the click action the activities'
 * other lambdas already are.
 */

/** The "What is Wallet Cash?" link: reports AppUtils.iconKey. */
typealias WalletCashInfoClickAction = InvokeWithKeyLambda

/** The crown icon: 16dp from the parent's end, ending 4dp above the reference's top. */
typealias CrownIconConstraints = IconConstraintLambda

/** The amount, below the title. */
internal typealias TopAnchorConstraintAlt = IconAnchorConstraints

/** The card, on the parent's bottom. */
internal typealias StartConstraint = StartConstraints

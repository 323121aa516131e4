package spinwheel

/** The spin wheel's state (app/economy/ui/SpinWheelState.kt), under the name the spin actions import. */
typealias SpinWheelState = app.economy.ui.SpinWheelState

package app.ui

/**
 * The billing and subscription screens' view model (address, checkout, e-mail OTP, cancel and
 * membership requests) is PageViewModel; its callbacks name it AddressViewModel.
 */
typealias AddressViewModel = PageViewModel

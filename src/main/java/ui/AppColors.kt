package ui

/** The economy screens' colours by role (the wallet card reads them under this name). */
typealias AppColors = app.economy.ui.AppColors

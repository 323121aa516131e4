package app.ui

/** The images of a plan ("image": square, portrait, landscape), under the name PlanItem gives it. */
typealias ImageSet = Image

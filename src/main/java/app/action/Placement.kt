/*
 * Enumerates placements: ANY, TOP, BOTTOM and the two bottom corners.
 */
package app.action

internal enum class Placement {
	ANY,
	TOP,
	BOTTOM,
	BOTTOM_LEFT,
	BOTTOM_RIGHT,
	;
}

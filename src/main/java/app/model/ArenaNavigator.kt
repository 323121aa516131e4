package app.model

import java.io.Serializable

/**
 * The "comments" object of a claim (ClaimsResponseData.comments). No caller reads its fields.
 */
class ArenaNavigator : Serializable

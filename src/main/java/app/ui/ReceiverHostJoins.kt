package app.ui

import com.galsavik.jiogamessdk.activity.arena.HomeArena
import com.galsavik.jiogamessdk.activity.arena.MyTournament
import com.galsavik.jiogamessdk.activity.arena.ViewAllT

/*
 * What the economy receivers reach on their screens: a no-op touch of the screen before each
 * delivery and the screens' log tags.
 */

fun HomeArena.noop() {}

val HomeArena.TAG: String get() = "HomeArena"

fun ViewAllT.noOp() {}

fun MyTournament.noOp() {}

val ArenaHomeFragment.TAG: String get() = ArenaHomeFragment::class.java.simpleName

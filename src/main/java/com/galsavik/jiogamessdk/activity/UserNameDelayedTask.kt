package com.galsavik.jiogamessdk.activity

/** The delayed gamer name check of the change-username screen, under the name its text watcher gives it. */
typealias UserNameDelayedTask = GamerNameUpdateTask

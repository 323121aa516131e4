package com.galsavik.jiogamessdk.utils

/**
 * Told by the tournament story screen's touch handling to step to the next or the previous story.
 */
interface StoryNavigationListener {
    fun onStoryNext()

    fun onStoryPrevious()
}

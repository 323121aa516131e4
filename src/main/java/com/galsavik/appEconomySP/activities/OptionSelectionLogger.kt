/*
 * Wraps an option callback so that each selection is forwarded first and then logged under the
 * activity's tag.
 */
package com.galsavik.appEconomySP.activities

import session.SessionStore

class OptionSelectionLogger(
    private val onSelect: (Int) -> Unit,
    private val activity: QuizActivity
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        onSelect(index)
        SessionStore.log(1, activity.tag, "option selected: $index")
    }
}

package reward

/** One answer option of a quiz question (app.reward.AnswerOptionsItem). */
typealias AnswerOption = app.reward.AnswerOptionsItem

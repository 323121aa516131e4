package com.galsavik.appEconomySP.activities

import app.reward.AnswerOptionsItem
import app.reward.QuestionPageData
import app.reward.QuizResponse
import app.reward.RewardPageData
import app.reward.RewardValueItem
import app.reward.UpdatedBalanceItem
import app.reward.WelcomePageData

/*
 * The quiz answer's fields (app.reward) under the names the quiz screen reads them by.
 */

// The page the quiz is on: "welcome_page", "question_page" or "reward_page".
val QuizResponse.pageType: String?
    get() = currentPageType
val QuizResponse.welcomePage: WelcomePageData?
    get() = welcomePageData
val QuizResponse.questionPage: QuestionPageData?
    get() = questionPageData
val QuizResponse.rewardPage: RewardPageData?
    get() = rewardPageData

// Welcome page: what it takes to win, then what the user should know.
val WelcomePageData.title: String?
    get() = successCriteria
val WelcomePageData.description: String?
    get() = userIntimation

// Question page: "Question i of n" over the winning rule, the question, its answers and time.
val QuestionPageData.title: String?
    get() = questionIndexString
val QuestionPageData.description: String?
    get() = successCriteria
val QuestionPageData.question: String?
    get() = questionText
val QuestionPageData.timerSeconds: Int?
    get() = timeoutInSec
val QuestionPageData.answerStatus: String?
    get() = currentParticipationState
val QuestionPageData.participantsCount: Int?
    get() = totalParticipants

val AnswerOptionsItem.text: String?
    get() = answerText

// Reward page: the game summary, the reward text and the answers' summary.
val RewardPageData.title: String?
    get() = gameSummaryText
val RewardPageData.rewardMessage: String?
    get() = rewardText
val RewardPageData.description: String?
    get() = answerSummary

val UpdatedBalanceItem.currency: String?
    get() = currencyType
val UpdatedBalanceItem.balance: Int?
    get() = currencyValue
val RewardValueItem.currency: String?
    get() = currencyType

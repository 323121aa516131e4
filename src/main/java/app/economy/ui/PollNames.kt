package app.economy.ui

import app.account.PollSubmitResult

/** Whether the vote was taken (is_poll_success). */
internal val PollSubmitResult.pollSuccess: Boolean?
    get() = isPollSuccess

/*
 * Callback that pairs a game-name response with an esports tournament response that was already
 * received, and passes both bodies to EsportsFragment.handleGameNameResponse.
 */
package app.ui

import retrofit2.Response

class ResponseListHandler(
    private val store: EsportsFragment,
    private val response: Response<*>
) : (Any?) -> Unit {

    /**
     * Nothing happens when result is null.
     */
    override fun invoke(result: Any?) {
        val gameList = result as Response<*>?

        gameList?.let {
            val gameResponseList =
                it.body() as ArrayList<GameNameResponseItem>?

            val responseList =
                response.body() as ArrayList<TournamentESportsResponseItem>?

            store.handleGameNameResponse(gameResponseList, responseList)
        }
    }
}

/*
 * Wraps one ServiceClient from ServiceContainer and forwards each call to a
 * VideoPlayerRemoteDataSource built around it. Each public method creates a fresh data source on
 * that shared client, passes its arguments to exactly one data-source call and returns that call's
 * value without inspecting it. The methods take a Kotlin Continuation last, so callers drive them
 * as suspending calls. Under that convention the Object result can be the coroutine suspension
 * marker rather than a Result. Which remote call a method reaches is set only by its body; for
 * example, requestQuote reaches addToHistoryWatchedVideo.
 */
package app.api;

import app.comments.CommentResponse;
import app.content.feed.ContinueWatchingVideoResponse;
import app.content.feed.MoreFromChannelVideoResponse;
import app.content.feed.TrendingVideoResponse;
import app.livestream.AddToHistoryResponse;
import app.livestream.LikeDislikeCommentResponse;
import app.livestream.PinChatResponse;
import app.model.ClaimsResponse;
import app.sdk.util.Environment;
import app.sdk.util.Result;
import app.sdk.util.ServiceContainer;
import java.util.List;
import kotlin.coroutines.Continuation;
import videoplayer.remote.ServiceClient;
import videoplayer.remote.VideoPlayerRemoteDataSource;

public final class ApiClient {
    /**
     * Set once in the constructor and shared by every data source the methods create; the class
     * keeps no other state between calls.
     */
    private final ServiceClient client;

    public ApiClient() {
        ServiceClient service;
        try {
            // An IllegalArgumentException here sends control to the catch below; any other
            // exception leaves the constructor.
            service = ServiceContainer.Companion.getInstance().getStreamApi();
        } catch (IllegalArgumentException e) {
            // Container not set up yet: set it up for production and retry.
            ServiceContainer.Companion.getOrCreate(Environment.PROD);
            // This second lookup has no guard. If it fails too, the exception propagates and no
            // ApiClient is built.
            service = ServiceContainer.Companion.getInstance().getStreamApi();
        }
        this.client = service;
    }

    public final Object requestQuote(final String quoteId, final String externalOrderId, final String checkoutSessionId, final double tokenAmount, final double usdAmount, final Continuation<? super Result<AddToHistoryResponse>> continuation) {
        // A new data source per call carries nothing between calls; only the shared client is
        // reused.
        final VideoPlayerRemoteDataSource source = new VideoPlayerRemoteDataSource(this.client);
        // The five values pass through in the order they arrive.
        return source.addToHistoryWatchedVideo(quoteId, externalOrderId, checkoutSessionId, tokenAmount, usdAmount, continuation);
    }

    public final Object requestPayment(final String quoteId, final String idempotencyKey, final boolean restock, final String uuid, final Continuation<? super Result<LikeDislikeCommentResponse>> continuation) {
        final VideoPlayerRemoteDataSource source = new VideoPlayerRemoteDataSource(this.client);
        // Argument order changes here: uuid goes first, then quoteId, idempotencyKey and restock,
        // unlike this method's own parameter order.
        return source.dislikeComment(uuid, quoteId, idempotencyKey, restock, continuation);
    }

    public final Object fetchItems(final List<String> productIds, final boolean scanIn, final boolean archive, final Continuation<? super Result<ClaimsResponse>> continuation) {
        final VideoPlayerRemoteDataSource source = new VideoPlayerRemoteDataSource(this.client);
        // The list is handed over as is, and an empty list is not screened here.
        return source.getAdditionalContentClaimsData(productIds, scanIn, archive, continuation);
    }

    public final Object fetchByName(final String name, final Continuation<? super Result<CommentResponse>> continuation) {
        final VideoPlayerRemoteDataSource source = new VideoPlayerRemoteDataSource(this.client);
        return source.getComments(name, continuation);
    }

    public final Object fetchById(final String customerId, final Continuation<? super Result<ContinueWatchingVideoResponse>> continuation) {
        final VideoPlayerRemoteDataSource source = new VideoPlayerRemoteDataSource(this.client);
        return source.getHistoryUriList(customerId, continuation);
    }

    public final Object fetchDetails(final String chitCode, final String locationId, final Continuation<? super Result<MoreFromChannelVideoResponse>> continuation) {
        final VideoPlayerRemoteDataSource source = new VideoPlayerRemoteDataSource(this.client);
        return source.getMoreFromChannelUriList(chitCode, locationId, continuation);
    }

    public final Object fetchSummary(final String dateFrom, final String locationId, final Continuation<? super Result<PinChatResponse>> continuation) {
        final VideoPlayerRemoteDataSource source = new VideoPlayerRemoteDataSource(this.client);
        return source.getPinChat(dateFrom, locationId, continuation);
    }

    public final Object fetchAll(final Continuation<? super Result<TrendingVideoResponse>> continuation) {
        final VideoPlayerRemoteDataSource source = new VideoPlayerRemoteDataSource(this.client);
        return source.getTrendingUriList(continuation);
    }

    public final Object requestConfirmation(final String quoteId, final String idempotencyKey, final boolean restock, final String uuid, final Continuation<? super Result<LikeDislikeCommentResponse>> continuation) {
        final VideoPlayerRemoteDataSource source = new VideoPlayerRemoteDataSource(this.client);
        // Uses the same argument reordering as requestPayment but reaches likeComment instead of
        // dislikeComment. Both share LikeDislikeCommentResponse.
        return source.likeComment(uuid, quoteId, idempotencyKey, restock, continuation);
    }
}

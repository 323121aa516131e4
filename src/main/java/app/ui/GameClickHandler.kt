package app.ui

import kotlin.jvm.internal.Lambda

public class GameClickHandler(
    public val owner: AppTracker,
    public val item: GameSession,
    public val gameType: String?,
) : Lambda<Unit>(1), (Boolean?) -> Unit {
    public override fun invoke(p1: Boolean?) {
        // Only the "GE" type deletes the synced game session, and the Boolean argument is ignored.
        if (gameType == "GE") {
            owner.localStore.deleteGameSession(item)
        }
    }
}

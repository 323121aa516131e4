package app.session;

import androidx.room.f0_2;
import androidx.room.j_2;
import androidx.room.s0_2;

import java.util.ArrayList;

/**
 * Both queries filter on pkSessionId, which ClickEvent2 holds as sessionId. :id binds the long
 * argument.
 */
@j_2
public interface PageEventDao {
    @f0_2
    long insert(ClickEvent2 clickEvent2);

    @s0_2("SELECT * FROM pageevent WHERE pkSessionId=:id")
    ArrayList findBySessionId(long id);

    @s0_2("DELETE FROM pageevent WHERE pkSessionId = :id")
    void deleteBySessionId(long id);
}

/*
 * Subclassing TypeToken captures the generic type ArenaItems, so getType() can be passed to Gson
 * to deserialize responses into that type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class ResponseTypeToken extends TypeToken<ArenaItems> {
}

/*
 * Subclass of Gson's TypeToken that keeps the full generic list type for deserializing lists of
 * OptimizedDetailsItem.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ResultListTypeToken extends TypeToken<List<? extends OptimizedDetailsItem>> {
}

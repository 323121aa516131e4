/*
 * Declares callbacks that report an event with claims data, category, action and label, and that
 * signal loading or failure.
 */
package app.analytics2;

import app.livestream.EventError;
import app.model.ClaimsResponseData;
import app.model.TemplateChildren;

public interface EventListener {

    void reportEvent(ClaimsResponseData claimsResponseData, String category, String action, String label);
    void onLoaded(TemplateChildren templateChildren);
    void onFailed(EventError eventError);

}

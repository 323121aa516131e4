// Stand-in for the payment SDK's callback adapter (in.dortarix.hypersdk.ui), which no registry serves: the SDK reports
// each event (initiate and process results) to onEvent.
package in.dortarix.hypersdk.ui;

import in.dortarix.hypersdk.data.DortarixResponseHandler;

import org.json.JSONObject;

public abstract class HyperPaymentsCallbackAdapter {
    public abstract void onEvent(JSONObject data, DortarixResponseHandler handler);
}

// Stand-in for the payment SDK's service (in.dortarix.services.HyperServices), which no registry serves. No payment
// page opens and nothing is charged: initiate reports "initiate_result", and process reports "process_result" with the
// status "pending" (unpaid), unless a test's own call to setProcessStatus sets another one (e.g. "charged").
package in.dortarix.services;

import androidx.fragment.app.FragmentActivity;

import in.dortarix.hypersdk.data.DortarixResponseHandler;
import in.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class HyperServices {
    private static String processStatus = "pending";

    private final FragmentActivity activity;
    private final String clientId;
    private HyperPaymentsCallbackAdapter callback;
    private boolean initialised;

    public HyperServices(FragmentActivity activity) {
        this(activity, null);
    }

    public HyperServices(FragmentActivity activity, String clientId) {
        this.activity = activity;
        this.clientId = clientId;
    }

    /** Sets the status that process reports from now on; "pending" (unpaid) until a test calls this. */
    public static void setProcessStatus(String status) {
        processStatus = status;
    }

    public boolean isInitialised() {
        return initialised;
    }

    public void initiate(JSONObject payload, HyperPaymentsCallbackAdapter callback) {
        this.callback = callback;
        initialised = true;
        report("initiate_result", payload, "success");
    }

    public void process(FragmentActivity activity, JSONObject payload) {
        report("process_result", payload, processStatus);
    }

    /** No payment page is open, so a back press is never taken here. */
    public boolean onBackPressed() {
        return false;
    }

    private void report(String event, JSONObject request, String status) {
        if (callback == null) {
            return;
        }
        try {
            JSONObject data = new JSONObject();
            data.put("event", event);
            data.put("requestId", request.optString("requestId"));
            data.put("payload", new JSONObject().put("status", status));
            callback.onEvent(data, new DortarixResponseHandler() {
            });
        } catch (JSONException ignored) {
        }
    }
}

// Stand-in for the payment SDK's response handler (in.dortarix.hypersdk.data), which no registry serves. The SDK hands
// one to each event; HyperCheckoutLite only passes it on, so it has no members here.
package in.dortarix.hypersdk.data;

public interface DortarixResponseHandler {
}

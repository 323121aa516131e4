/*
 * Creates, without executing, the Retrofit call that requests an SSO JWT for one fixed client
 * name.
 */
package app.ui;

import api.AccountApi;
import retrofit2.Call;

public abstract class RetrofitServiceProvider {
    public static Call createEngageService(AccountApi api) {
        return api.createSsoJwt("jioengage");
    }
}

/*
 * Checks that an implicit-auth callback URL is parsed into a token or an error, and that the proxy
 * settings follow the last APN name passed in.
 */
package sdk.meizu.auth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdk.meizu.auth.util.NetworkProxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The public calls of the account-auth part: reading an implicit-auth callback and choosing the
 * proxy for the current APN.
 */
@RunWith(RobolectricTestRunner.class)
public class MeizuAuthTest {

    @Test
    public void implicitResponseWithTokenGivesTheToken() {
        // The token is read from the part after '#'. The error case below carries its values in
        // the query after '?' instead.
        ImplictAuthResponse response = new ImplictAuthResponse("app://callback#access_token=abc123&expires_in=3600");
        assertTrue(response.isSuccess());
        assertEquals("abc123", response.getToken().getAccessToken());
        assertNull(response.getError());
    }

    @Test
    public void implicitResponseWithErrorGivesTheError() {
        ImplictAuthResponse response = new ImplictAuthResponse("app://callback?error=access_denied&error_description=denied");
        assertFalse(response.isSuccess());
        assertEquals("access_denied", response.getError().getError());
        assertEquals("denied", response.getError().getDescription());
    }

    @Test
    public void implicitResponseThatDoesNotParseIsAResponseError() {
        // A fragment pair with no '=' makes the whole parse fail, and the failure is reported as
        // the error code response_error rather than as a partial token.
        ImplictAuthResponse response = new ImplictAuthResponse("app://callback#access_token=abc&broken");
        assertFalse(response.isSuccess());
        assertEquals("response_error", response.getError().getError());
    }

    @Test
    public void cmwapApnUsesItsProxyAndOtherApnsNone() {
        // The proxy state is static and is set by each updateProxyStatus call. The second call
        // must therefore clear what the first one set: the host goes back to null and the port to
        // 0.
        NetworkProxy.updateProxyStatus("uniwap.cmwap");
        assertTrue(NetworkProxy.isProxyEnable());
        assertEquals("10.0.0.172", NetworkProxy.getProxyHost());
        assertEquals(80, NetworkProxy.getProxyPort());

        NetworkProxy.updateProxyStatus("cmnet");
        assertFalse(NetworkProxy.isProxyEnable());
        assertNull(NetworkProxy.getProxyHost());
        assertEquals(0, NetworkProxy.getProxyPort());
    }
}

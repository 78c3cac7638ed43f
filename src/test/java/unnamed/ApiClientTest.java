package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /** Posts the form and returns what reached the observer: the answer, or the failure. */
    private static ApiException ask(String act) throws Exception {
        StandInServer.shared();
        HashMap<String, String> map = new HashMap<>();
        map.put("act", act);
        map.put("phoneId", DeviceIds.getPhoneId());
        map.put("version", "1");
        ApiException[] outcome = new ApiException[1];
        ApiClient.Companion.getInstance(RuntimeEnvironment.getApplication()).userConfig(map)
                .subscribe(new ApiObserver(null) {
                    @Override
                    public void onSuccess(String body) {
                        outcome[0] = new ApiException(body);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        outcome[0] = e;
                    }
                });
        return outcome[0];
    }

    @Test
    public void userConfigComesFromTheServer() throws Exception {
        ApiException answer = ask("userConfig");
        assertEquals(200, answer.getCode());
        JsonObject data = ((JsonObject) answer.getData()).getAsJsonObject("data");
        assertEquals(DeviceIds.getPhoneId(), data.get("phoneId").getAsString());
        assertEquals("10", data.get("total_requests").getAsString());
    }

    @Test
    public void serverErrorReachesTheErrorPath() throws Exception {
        ApiException failure = ask("noSuchAct");
        assertEquals(400, failure.getCode());
        assertEquals(400, ((JsonObject) failure.getData()).get("error_code").getAsInt());
    }
}

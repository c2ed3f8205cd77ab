/*
 * Submits the designated-driver form and checks how the stub service judges its RSA signature.
 * submit is the shared step: it opens the form, taps submit and returns the raw reply text once
 * the page shows it. The tests then look at the reply and at the orders the stub kept.
 */
package com.zalremex.carlife;

import android.content.Intent;

import com.zalremex.R;
import com.zalremex.TestSupport;
import com.zalremex.stub.StubData;
import com.zalremex.ui.activity.TuhuInstallActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.KeyPairGenerator;

import static com.zalremex.carlife.CarLifeSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The designated-driver order, RSA-signed with the app's configured partner key (this screen has
 * no entry in the app).
 */
@RunWith(RobolectricTestRunner.class)
public class DesignatedDriverTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startApp();
        TestSupport.login("13800000001", "secret1");
    }

    static String submit() throws Exception {
        TuhuInstallActivity a = Robolectric.buildActivity(TuhuInstallActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TuhuInstallActivity.class)).setup().get();
        click(a.findViewById(R.id.install_submit));
        android.widget.TextView page = (android.widget.TextView) a.findViewById(R.id.content_view);
        // The reply is written into the page asynchronously; non-empty text means it has arrived.
        TestSupport.waitFor(() -> page.getText().length() > 0);
        return page.getText().toString();
    }

    @Test
    public void signedOrderIsAccepted() throws Exception {
        JSONObject reply = new JSONObject(submit());
        assertEquals(200, reply.getInt("code"));
        assertEquals(1, StubData.carlife.daijiaOrders.size());
        assertEquals("13800000000", StubData.carlife.daijiaOrders.get(0).getString("PhoneNo"));
    }

    @Test
    public void orderSignedWithAnotherKeyIsRefused() throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(1024);
        // Replaces the key the stub verifies with a freshly generated one, so the app's signature
        // can't match and the order must be refused.
        StubData.carlife.daijiaKey = gen.generateKeyPair().getPublic();
        assertTrue(submit().contains("签名验证失败"));
        assertTrue(StubData.carlife.daijiaOrders.isEmpty());
    }
}

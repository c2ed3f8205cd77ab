/*
 * Checks that the car-manager tab's weather view shows the forecast for the city found from the
 * phone's GPS fix. setUp and tearDown clear PlaceTable, so each run holds only the one place it
 * adds. The second test removes the picture fields from StubData's weather entry for that city and
 * reruns the first test unchanged, so both share the same assertions.
 */
package com.zalremex.main;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.amap.api.services.core.PlaceTable;
import com.zalremex.R;
import com.zalremex.TestSupport;
import com.zalremex.stub.StubData;
import com.zalremex.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import static org.junit.Assert.assertTrue;

/** The car-manager tab's weather for the city the phone is located in. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startApp();
        TestSupport.login("13800000006", "secret6");
        PlaceTable.clear();
    }

    @After
    public void tearDown() {
        MainSupport.finishAll();
        PlaceTable.clear();
    }

    @Test
    public void weatherOfTheLocatedCity() throws Exception {
        // This is the only place added, a few tens of metres from the fix set below. Its city is
        // the text the weather view is waited for.
        PlaceTable.add("人民广场", "", "上海", "021", "上海市", "黄浦区", "人民大道", 31.2304, 121.4737, "");
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2310);
        fix.setLongitude(121.4740);
        fix.setTime(System.currentTimeMillis());
        Shadows.shadowOf(lm).simulateLocation(fix);

        MainActivity main = MainSupport.startMain(true);
        View weather = main.findViewById(R.id.view_weather);
        // The view fills in after the screen starts, so the test waits for the city before reading
        // the rest of the text.
        TestSupport.waitFor(() -> TestSupport.texts(weather).contains("上海"));
        List<String> shown = TestSupport.texts(weather);
        // The shown list is the failure message, so a mismatch prints every text the view holds.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("13℃", "多云", "15 ~ 8℃", "60")));
        assertTrue(main.findViewById(R.id.weatherimg).isShown());
    }

    @Test
    public void weatherWithoutPicturesIsStillShown() throws Exception {
        // Both picture URLs are removed before the rerun, and its last assertion still requires
        // the weather image to be shown.
        StubData.main.weather.get("上海").remove("dayPictureUrl");
        StubData.main.weather.get("上海").remove("nightPictureUrl");
        weatherOfTheLocatedCity();
    }
}

/*
 * Checks the car-life tab, hosted in a Host activity, against the stub services. The banner pager
 * fills, and the labelled shortcuts, the shop tile and the top image start pages at the expected
 * addresses. Banners survive a failed network by coming from the cache. A second test checks that
 * the browser screen loads http addresses and does not load others. Each test starts the app and
 * logs the same user in first.
 */
package com.zalremex.carlife;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;

import com.zalremex.R;
import com.zalremex.TestSupport;
import com.zalremex.ui.activity.BrowserActivity;
import com.zalremex.ui.activity.ShopActivity;
import com.zalremex.util.CacheStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static com.zalremex.carlife.CarLifeSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The car-life tab's banners and shortcuts, and the web pages they open. */
@RunWith(RobolectricTestRunner.class)
public class CarLifeTabTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startApp();
        TestSupport.login("13800000001", "secret1");
    }

    @Test
    public void bannersAndShortcutsOpenTheirPages() throws Exception {
        CarLifeSupport.Host host = Robolectric.buildActivity(CarLifeSupport.Host.class).setup().get();
        ViewPager pager = host.findViewById(R.id.viewPager);
        // Banners arrive asynchronously; two pages means the banner reply has been applied.
        TestSupport.waitFor(() -> pager.getAdapter().getCount() == 2);
        assertTrue(TestSupport.texts(host).containsAll(java.util.Arrays.asList("设备安装预约", "车险", "4S店", "车宝商城", "找代驾")));

        // a shortcut whose page the banner service names
        click(host.findViewById(R.id.tv_label_second));
        // open consumes the started intent, so later starts are read from what remains on the
        // queue.
        ShopActivity shop = CarLifeSupport.open(host, ShopActivity.class);
        WebView web = (WebView) shop.findViewById(R.id.web_view);
        assertEquals("http://www.carlife.example/appweb/insurance2016.html", Shadows.shadowOf(web).getLastLoadedUrl());
        assertTrue(TestSupport.texts(shop).contains("车险"));

        // the shop tile: its page can be shared, but WeChat is not on this phone
        AdapterView<?> grid = host.findViewById(R.id.grid_view);
        // Calls the grid's listener directly for the first tile, with no row view.
        grid.getOnItemClickListener().onItemClick(grid, null, 0, 0);
        shop = CarLifeSupport.open(host, ShopActivity.class);
        assertEquals("http://shop.example/item.html?itemID=1000000009", Shadows.shadowOf((WebView) shop.findViewById(R.id.web_view)).getLastLoadedUrl());
        click(shop.findViewById(R.id.txt_right));
        // The share button looks for the sharing app first and, finding none, shows this toast
        // instead of sharing.
        assertEquals("您还没有安装微信", CarLifeSupport.toast());

        click(host.findViewById(R.id.top_image));
        // This intent is only inspected, not opened; its url extra must carry the user id.
        assertTrue(Shadows.shadowOf(host).getNextStartedActivity().getStringExtra("url").contains("userid=1000000010"));

        // offline, the next visit still shows the banners the last reply left in the cache
        assertFalse(CacheStore.get("rest/deploy/banner.do", "").isEmpty());
        String port = System.getProperty("http.proxyPort");
        // Pointing the HTTP proxy at port 1 makes every request fail to connect, which the app
        // reports with its network toast.
        System.setProperty("http.proxyPort", "1");
        try {
            CarLifeSupport.Host again = Robolectric.buildActivity(CarLifeSupport.Host.class).setup().get();
            TestSupport.waitFor(() -> "网络连接失败，请稍后再试".equals(CarLifeSupport.toast()));
            // Two pages again, now from the cache alone.
            assertEquals(2, ((ViewPager) again.findViewById(R.id.viewPager)).getAdapter().getCount());
        } finally {
            // Restored in finally so that a failing assertion doesn't leave later tests offline.
            System.setProperty("http.proxyPort", port);
        }
    }

    @Test
    public void browserLoadsOnlyWebAddresses() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class);
        BrowserActivity b = Robolectric.buildActivity(BrowserActivity.class, intent.putExtra("loadurl", "http://page.kuaidadi.com/m/dj.html?sc=42")).setup().get();
        assertTrue(TestSupport.texts(b).contains("找代驾"));
        assertEquals("http://page.kuaidadi.com/m/dj.html?sc=42", Shadows.shadowOf((WebView) b.findViewById(R.id.webview)).getLastLoadedUrl());
        b = Robolectric.buildActivity(BrowserActivity.class, new Intent(intent).putExtra("loadurl", "tel:10086")).setup().get();
        // A tel: address is never handed to the web view, so it reports no last loaded URL.
        assertNull(Shadows.shadowOf((WebView) b.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}

/*
 * Shared steps for the car-life Robolectric tests. Host puts the tab's fragment in a bare
 * activity, and click and pick drive views and lists the way a user would. open, pickCar and
 * pickPlace turn the intents a screen started into running activities. pickCar and pickPlace must
 * be called right after the caller starts its picker for a result, because they consume that
 * request and feed the picker's result back to the caller. order seeds the stub service with an
 * order, and MediaScanner is a content provider that a test can register under the media
 * authority.
 */
package com.zalremex.carlife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.zalremex.R;
import com.zalremex.TestSupport;
import com.zalremex.ui.fragment.CarLifeFragment;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.Supplier;

/** Helpers of the car-life tests: the tab's host, clicks, the started screens and the two pickers. */
final class CarLifeSupport {
    private CarLifeSupport() {
    }

    /** Hosts the car-life tab as MainActivity's pager does (MainActivity's layout is another area's). */
    public static class Host extends android.support.v4.app.FragmentActivity {
        /**
         * Assigned in onCreate, but the fragment is attached to the activity only once the queued
         * transaction has run.
         */
        CarLifeFragment fragment;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            fragment = new CarLifeFragment();
            // commit only queues the transaction; it runs when the main looper idles during setup,
            // so the fragment's views exist once setup returns.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    /** Clicks as a finger does; Material views react after their ripple. */
    static void click(View v) {
        v.performClick();
        // Advances the paused main looper's clock by 300 ms, so handlers posted with a delay have
        // run before the caller looks at the result.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Texts of a list row that is not attached to a window (visible views only). */
    static java.util.List<String> rowTexts(View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        // An invisible or gone view ends the recursion here, so none of its children's texts are
        // collected either.
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText().toString());
        // Depth first, so a group's own text comes before its children's, and the children's texts
        // come in child order.
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(rowTexts(((android.view.ViewGroup) v).getChildAt(i)));
        return out;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen the activity started last, created and shown. */
    static <T extends Activity> T open(Activity from, Class<T> cls) throws Exception {
        // Takes the next started intent off Robolectric's queue, so a screen can be opened only
        // once for each start.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        if (next == null || !cls.getName().equals(next.getComponent().getClassName()))
            throw new AssertionError("expected " + cls.getSimpleName() + " but got " + next);
        // The intent the app built is passed on, so the new screen sees the extras the caller put
        // in it.
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** Picks a list row by its text (section headers, which repeat the first name, are skipped). */
    static void pick(Supplier<AdapterView<?>> lists, String name) throws Exception {
        // The list may fill in later, so this waits until the row is present; the supplier is
        // asked again on every check and once more afterwards, because a popup's list can change
        // while waiting.
        TestSupport.waitFor(() -> find(lists.get(), name) >= 0);
        AdapterView<?> list = lists.get();
        int i = find(list, name);
        // The item listener is called directly with a null view and the row's position as both
        // position and id, so the row never has to be laid out.
        list.getOnItemClickListener().onItemClick(list, null, i, i);
        TestSupport.waitFor(() -> true);
    }

    private static int find(AdapterView<?> list, String name) throws Exception {
        // A missing list or adapter reports -1, which keeps pick waiting.
        if (list == null || list.getAdapter() == null) return -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // install points show their address
            String shown = item instanceof com.zalremex.model.ShopItem ? "getAddress" : "getName";
            // Rows are compared by reflection because the adapters hold different item types; the
            // text compared is the result of the getter chosen just above.
            if (!name.equals(item.getClass().getMethod(shown).invoke(item))) continue;
            try {
                // A row whose getCount is not zero is treated as a section header and passed over;
                // for example, a header with getCount 5 and the first row's name is skipped, and
                // that row itself, with 0, is returned.
                if ((Integer) item.getClass().getMethod("getCount").invoke(item) != 0) continue;
            } catch (NoSuchMethodException e) {
                // install points have no section headers
            }
            // The first matching row wins, so duplicate names resolve to the earliest position.
            return i;
        }
        return -1;
    }

    private static Supplier<AdapterView<?>> popupList(int id) {
        return () -> {
            // Read afresh on every call, so after one pick the next call sees whichever popup is
            // now the latest; a missing or closed popup yields null and pick keeps waiting.
            PopupWindow popup = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup == null || !popup.isShowing() ? null : (AdapterView<?>) popup.getContentView().findViewById(id);
        };
    }

    /** Goes through the car-type picker the caller opened and hands its result back. */
    static void pickCar(Activity caller, String brand, String model) throws Exception {
        // Must follow the click that started the picker for a result, since that request is
        // consumed here.
        ShadowActivity.IntentForResult req = Shadows.shadowOf(caller).getNextStartedActivityForResult();
        // The picker is built from the request's own intent, so it receives the extras the caller
        // sent.
        Activity picker = Robolectric.buildActivity(com.zalremex.ui.activity.SelectCarBrandActivity.class, req.intent).setup().get();
        pick(() -> picker.findViewById(R.id.listview_list), brand);
        // The model comes from the popup that the brand pick opened.
        pick(popupList(R.id.chat_list), model);
        // Delivers the picker's result code and data to the caller, which runs its result handling
        // as if the picker had finished.
        Shadows.shadowOf(caller).receiveResult(req.intent, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
    }

    /** Goes through the install-place picker: province, city, region, install point. */
    static void pickPlace(Activity caller, String province, String city, String region, String point) throws Exception {
        ShadowActivity.IntentForResult req = Shadows.shadowOf(caller).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(com.zalremex.ui.activity.SelectInstallCityActivity.class, req.intent).setup().get();
        // The province comes from the pinned-section list; city, region and point then come one
        // after another from the popup list with the same id, each read afresh by popupList.
        pick(() -> picker.findViewById(R.id.pinnedSectionListView), province);
        pick(popupList(R.id.listView2), city);
        pick(popupList(R.id.listView2), region);
        pick(popupList(R.id.listView2), point);
        Shadows.shadowOf(caller).receiveResult(req.intent, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
    }

    /** An order the install service already holds for the user, at the given state. */
    static com.zalremex.stub.CarLifeApi.Order order(String uid, int state) {
        com.zalremex.stub.CarLifeApi.Order o = new com.zalremex.stub.CarLifeApi.Order();
        // seq and num get uid appended, so for uid "7" seq becomes "S97".
        o.seq = "S9" + uid;
        o.num = "DO201901019" + uid;
        o.fromId = uid;
        o.owner = "张三";
        o.tel = "13800000001";
        o.carFlag = 1;
        o.carSign = "粤B12345";
        o.carBrand = "大众";
        o.modelId = 101;
        o.modelName = "朗逸";
        o.areaCode = 4403;
        o.area = "深圳";
        o.pointCode = 9001;
        o.address = "广东深圳南山区南山科技园安装点";
        o.setTime = "2030-01-02 00:00:00";
        o.createTime = "2019-01-01 10:00:00";
        o.state = state;
        // Holds the StubData.carlife monitor while adding, so the add can't interleave with code
        // that locks the same object.
        synchronized (com.zalremex.stub.StubData.carlife) {
            com.zalremex.stub.StubData.carlife.orders.add(o);
        }
        // The returned object is the one stored, so a test sees fields such as state and deleted
        // change as the stub handles requests.
        return o;
    }

    /** The media scanner a camera intent with a file address passes through: it keeps the file address. */
    public static class MediaScanner extends android.content.ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            // Answers any method by reading arg as a file path and returning its file Uri under
            // EXTRA_STREAM; method and extras are ignored.
            out.putParcelable(Intent.EXTRA_STREAM, android.net.Uri.fromFile(new java.io.File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports that the provider loaded.
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri u, String[] p, String s, String[] a, String o) {
            // Queries and writes do nothing here: they return null or 0.
            return null;
        }

        @Override
        public String getType(android.net.Uri u) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri u, android.content.ContentValues v) {
            return null;
        }

        @Override
        public int delete(android.net.Uri u, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(android.net.Uri u, android.content.ContentValues v, String s, String[] a) {
            return 0;
        }
    }
}

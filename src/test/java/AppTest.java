/*
 * Robolectric tests that drive the launcher's agreement dialog, the main screen's lists, dialogue
 * storage and failure toasts against a local HTTP server. The server is started once for the class
 * and serves the stubs/data folder. The JVM's http proxy properties route the app's HTTP requests
 * to it, so the remote host name in the URLs never has to resolve. Background network results are
 * delivered to the main looper, so assertions poll through waitFor, which alternates looper idling
 * with real sleeps.
 */
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.lgzkmmax.rot.R;
import com.ralratix.god.common.App;
import com.ralratix.god.dao.DatabaseManager;
import com.ralratix.god.ui.mime.launcher.LauncherActivity;
import com.ralratix.god.ui.mime.main.*;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.PrivacyAgreementUtil;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static int port;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port, and the bound port is then read back from the
        // server's address.
        port = DataServer.start(new File("stubs/data"), 0).getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
    }

    @Before
    public void pointAtServer() {
        // The port is reset before each test because failedLoadsEndInToasts points it at port 1 to
        // force connection failures.
        System.setProperty("http.proxyPort", "" + port);
    }

    @After
    public void tearDown() {
        // Tearing Glide down after each test keeps its singleton and pending requests from
        // carrying into the next test.
        Glide.tearDown();
    }

    private static void idle(long millis) {
        // This runs main-looper tasks that fall due within millis of virtual time, such as delayed
        // splash or finish messages.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds, each advancing 50 ms of virtual time and sleeping 20 ms of real time
        // so that IO-thread work can finish. That is roughly 10 s of real time before the final
        // assertion fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle(50);
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static LauncherActivity launch() {
        // setup takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    private static MainPresenterImpl presenter() {
        // The activity is only built, never created, so it serves as the presenter's view without
        // running its own onCreate loads.
        return new MainPresenterImpl(Robolectric.buildActivity(MainActivity.class).get());
    }

    private static boolean imagesLoaded(RecyclerView list) {
        // Looking at the second child requires at least two laid-out rows; with fewer, it is null
        // and the check reports false.
        View last = list.getChildAt(1);
        // Glide keeps the request on the target view under this tag id, and isComplete turns true
        // once the image has loaded.
        return last != null && ((Request) last.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).isComplete();
    }

    /** The README's start. */
    @Test
    public void agreeOpensMainWithListsFilled() throws Exception {
        LauncherActivity launcher = launch();
        // button1 is the agree button; agreeing must store the flag that hasAgreed reads.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertTrue(PrivacyAgreementUtil.hasAgreed(launcher));
        // Two seconds of virtual time cover the splash delay before the launcher finishes.
        idle(2000);
        assertTrue(launcher.isFinishing());
        // Robolectric does not start the next activity itself, so the recorded intent is replayed
        // into a fresh MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        RecyclerView three = main.findViewById(R.id.rv_three);
        // The test waits for three rows in rv_three and for loaded images in both wallpaper lists,
        // all fed from the served data files.
        waitFor(() -> three.getChildCount() == 3 && imagesLoaded(main.findViewById(R.id.rv_wallpaper)) && imagesLoaded(main.findViewById(R.id.rv_data)));
        assertEquals("日常问候", ((TextView) three.getChildAt(1)).getText().toString());
    }

    @Test
    public void refuseClosesTheApp() {
        LauncherActivity launcher = launch();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void linksOpenAgreementAndPrivacy() {
        LauncherActivity launcher = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // text1 and text2 open the agreement and privacy pages. Each started intent is rendered to
        // check that it carries the matching App text.
        dialog.findViewById(android.R.id.text1).performClick();
        assertTrue(document(shadowOf(launcher).getNextStartedActivity()).contains(App.appTerms));
        dialog.findViewById(android.R.id.text2).performClick();
        assertTrue(document(shadowOf(launcher).getNextStartedActivity()).contains(App.appPrivacy));
    }

    private static String document(Intent intent) {
        // This builds the agreement activity from the intent and returns the text of the first
        // view under the content frame.
        ViewGroup content = Robolectric.buildActivity(UserPrivacyOrAgreementActivity.class, intent).setup().get().findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    @Test
    public void laterStartSkipsDialogAndMaskerBlocksSplash() {
        // With agreement preset, launching must skip the dialog entirely.
        PrivacyAgreementUtil.setAgreed(RuntimeEnvironment.getApplication(), true);
        LauncherActivity launcher = launch();
        assertNull(ShadowDialog.getLatestDialog());
        View masker = launcher.findViewById(R.id.masker);
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        // A touch at (1,1) is consumed by the masker while the splash runs. After two more seconds
        // the splash is gone, and the same touch passes through unconsumed.
        assertTrue(masker.dispatchTouchEvent(touch));
        idle(2000);
        assertFalse(masker.dispatchTouchEvent(touch));
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dialoguesAreStoredByType() throws Exception {
        presenter().loadDialogues(RuntimeEnvironment.getApplication());
        // Types are joined in id order, so the check covers both which six rows were stored and
        // the order they were inserted in.
        waitFor(() -> "KEY_DIALOGUE_01 KEY_DIALOGUE_01 KEY_DIALOGUE_02 KEY_DIALOGUE_02 KEY_DIALOGUE_03 KEY_DIALOGUE_04".equals(storedTypes()));
    }

    private static String storedTypes() {
        // Raw SQL through the open helper; group_concat joins every row's type with spaces, and on
        // an empty table its single row holds null.
        try (Cursor c = DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getReadableDatabase()
                .query("SELECT group_concat(type, ' ') FROM (SELECT type FROM DialogueEntity ORDER BY id)")) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Test
    public void failedLoadsEndInToasts() throws Exception {
        MainPresenterImpl presenter = presenter();
        // For an unknown id, the server answers code 10002 with a message that must reach a toast
        // unchanged.
        presenter.loadData("http://resource.cdn-host.example/data/getOssUrlByDataId?dataId=NOSUCHID");
        waitFor(() -> "数据不存在：NOSUCHID".equals(ShadowToast.getTextOfLatestToast()));
        // With no dataId, the server answers code 10001, which must end in the generic
        // reopen-the-app toast.
        presenter.loadData("http://resource.cdn-host.example/data/getOssUrlByDataId");
        waitFor(() -> "数据请求失败,请重新打开app".equals(ShadowToast.getTextOfLatestToast()));
        // Port 1 makes the proxy connection fail, so the wallpaper load ends in the network-error
        // toast; pointAtServer restores the port for later tests.
        System.setProperty("http.proxyPort", "1");
        presenter().loadWallpapers();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("网络请求失败"));
    }
}

package com.quaralia.app.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.widget.ListView;
import android.widget.TextView;

import com.quaralia.app.R;
import com.quaralia.app.data.AppStartup;
import com.quaralia.app.host.Host;
import com.quaralia.app.view.ContactDetailActivity;
import com.quaralia.app.view.DownloadActivity;
import com.quaralia.app.view.FileManageActivity;
import com.quaralia.app.widget.chooseperson.ChoosePersonActivity;
import com.quaralia.core.net.RequestCallback;
import com.quaralia.plugin.manager.PluginManager;
import com.quaralia.stubs.ContactProvider;
import com.quaralia.stubs.StandInServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppNavigationPluginTest implements RequestCallback<JsonObject> {

    /**
     * Holds "ok " plus the response for each success (the response prints as null when it is null)
     * and the bare error message for each failure, in arrival order.
     */
    private final List<String> answers = new ArrayList<>();
    private StandInServer server;
    /**
     * A bare Activity used as the calling context. Its shadow records the activities that calls
     * start.
     */
    private Activity page;

    /**
     * A framework Fragment that keeps the last result delivered to it, so a test can check that
     * results reach a fragment host.
     */
    public static class PageFragment extends Fragment {
        int requestCode;
        Intent data;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.data = data;
        }
    }

    @Before
    public void setUp() throws Exception {
        AppStartup.init();
        // FileProvider keeps the files folder it first saw; Robolectric gives each test another.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field of FileProvider, so it has to be made accessible to be
        // cleared.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        PluginManager.getInstance().register("contact", new ContactProvider());
        // Each test gets its own server on a free port, shut down in tearDown.
        server = Host.startServer();
        // setup() takes the page through create, start and resume, so it can start activities.
        page = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Calls the plug-in from the page, or from on (another context, or a fragment container). */
    private void call(Object on, String method, String... keyValues) {
        // keyValues are read as key, value pairs. For example, call(null, "goDownloadFile", "url",
        // u) sends {method=goDownloadFile, url=u}. An odd count throws when the last key has no
        // value.
        Map<String, String> params = new HashMap<>();
        params.put("method", method);
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        // A Context argument is used as the context with no host. Any other argument (null or a
        // fragment) is passed as the host, and page is the context.
        PluginManager.getInstance().callPlugin(on instanceof Context ? (Context) on : page, "app.provider.navigation", params,
                on instanceof Context ? null : on, this);
    }

    @Override
    public void onResponse(JsonObject response) {
        answers.add("ok " + response);
    }

    @Override
    public void onFailure(int errorCode, String errorMsg, JsonObject errorData) {
        // Only the message is recorded; the code and the data are dropped.
        answers.add(errorMsg);
    }

    private <T extends Activity> T started(Class<T> type) {
        // Each call consumes one recorded start, so successive calls return the started activities
        // in start order.
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is built from the recorded intent, so it sees the same extras the plug-in
        // put in.
        return open(type, intent);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(ListView list, int... rows) {
        for (int row : rows) {
            // Builds the row's view from the adapter and clicks it, passing the row as both the
            // position and the id. Rows are clicked in the order given.
            list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        }
    }

    @Test
    public void downloadsReusesOpensAndFails() throws Exception {
        String url = server.url() + "files/guide.txt";
        File file = new File(DownloadActivity.getDownloadDir(page), "guide.txt");
        // With autostart and autoopen, the download runs without a tap and the file is opened when
        // it finishes.
        call(null, "goDownloadFile", "url", url, "autostart", "1", "autoopen", "1");
        DownloadActivity opening = started(DownloadActivity.class);
        // The download runs off the main thread; the viewer intent appears once it completes.
        Host.waitUntil(() -> shadowOf(opening).peekNextStartedActivity() != null);
        Intent view = shadowOf(opening).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The file is shared through the app's FileProvider, which is why setUp clears its cached
        // roots.
        assertEquals("content://com.quaralia.app.fileprovider/download/guide.txt", view.getDataString());
        assertEquals(server.data().getAsJsonObject("files").get("guide.txt").getAsString(), new String(Files.readAllBytes(file.toPath())));

        // Overwriting the file shows whether the next call downloads it again.
        Files.write(file.toPath(), "old".getBytes());
        call(null, "goDownloadFile", "url", url, "autostart", "1");
        // The file already exists and redownload is not set, so the page shows the finished status
        // at once and the content stays "old".
        assertEquals("下载完成", text(started(DownloadActivity.class), R.id.tv_download_status));
        assertEquals("old", new String(Files.readAllBytes(file.toPath())));

        // redownload with another filename writes a fresh copy. Without autostart, the page waits
        // for the download button.
        call(null, "goDownloadFile", "url", url, "redownload", "1", "filename", "copy.txt");
        DownloadActivity tapped = started(DownloadActivity.class);
        assertEquals("点击开始下载", text(tapped, R.id.tv_download_status));
        tapped.findViewById(R.id.btn_download).performClick();
        Host.waitUntil(() -> text(tapped, R.id.tv_download_status).equals("下载完成"));
        assertTrue(new File(DownloadActivity.getDownloadDir(page), "copy.txt").length() > 0);

        call(null, "goDownloadFile");
        // The three earlier calls each answered with a null response; the call without a url fails
        // with the plug-in's error message.
        assertEquals("[ok null, ok null, ok null, 数据错误]", answers.toString());
        // A url the server has no file for produces a failure toast, and no file is left behind.
        call(null, "goDownloadFile", "url", server.url() + "files/none.txt", "autostart", "1");
        started(DownloadActivity.class);
        Host.waitUntil(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new File(DownloadActivity.getDownloadDir(page), "none.txt").exists());
    }

    @Test
    public void showsContactByUserguidOrSequenceid() throws Exception {
        call(null, "goContactDetail", "userguid", "u-0002");
        ContactDetailActivity detail = started(ContactDetailActivity.class);
        // Contact details load from the server, so the test waits for the department line before
        // reading the name.
        Host.waitUntil(() -> text(detail, R.id.tv_contact_ou).equals("部门：市民服务中心"));
        assertEquals("李四", text(detail, R.id.tv_contact_name));
        // A contact can also be looked up by sequenceid instead of userguid.
        call(null, "goContactDetail", "sequenceid", "1003");
        ContactDetailActivity other = started(ContactDetailActivity.class);
        Host.waitUntil(() -> text(other, R.id.tv_contact_name).equals("示例企业"));
        // An unknown sequenceid still starts the page, which then reports the miss with a toast.
        call(null, "goContactDetail", "sequenceid", "9999");
        started(ContactDetailActivity.class);
        Host.waitUntil(() -> "查无此人".equals(ShadowToast.getTextOfLatestToast()));
        // With neither userguid nor sequenceid, the call fails.
        call(null, "goContactDetail");
        assertEquals("[ok null, ok null, ok null, 数据错误]", answers.toString());
    }

    @Test
    public void showsAndPicksDownloadedFiles() throws Exception {
        File dir = DownloadActivity.getDownloadDir(page);
        Files.write(new File(dir, "a.txt").toPath(), "abc".getBytes());
        Files.write(new File(dir, "b.csv").toPath(), "x".getBytes());
        // Given a path, the page lists only that file (the list count is 1 although the folder
        // holds two files) under the given title.
        call(null, "goShowDownloadFile", "path", new File(dir, "a.txt").getPath(), "title", "附件");
        FileManageActivity shown = started(FileManageActivity.class);
        assertEquals("附件", shown.getNbViewHolder().titleTv.getText().toString());
        ListView list = shown.findViewById(R.id.lv_files);
        assertEquals(1, list.getCount());
        // Each row shows the file name, two spaces, and the size in bytes: "abc" is 3B.
        assertEquals("a.txt  3B", list.getItemAtPosition(0));
        click(list, 0);
        assertEquals(Intent.ACTION_VIEW, shadowOf(shown).getNextStartedActivity().getAction());

        // The request code from the parameters is used when the picker is started for a result on
        // page.
        call(null, "goSelectDownloadFile", "requestcode", "7");
        IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(7, pick.requestCode);
        FileManageActivity picker = open(FileManageActivity.class, pick.intent);
        // Row 1 is b.csv, after a.txt. Picking a row returns RESULT_OK with the file's absolute
        // path under "path".
        click(picker.findViewById(R.id.lv_files), 1);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(new File(dir, "b.csv").getAbsolutePath(), shadowOf(picker).getResultIntent().getStringExtra("path"));
        // Called with the application context rather than an activity, the call fails. Over the
        // three calls in this test, only two answers are recorded, and the last is that failure.
        call(page.getApplicationContext(), "goSelectDownloadFile");
        assertEquals("[ok null, 数据错误]", answers.toString());
    }

    private ChoosePersonActivity choose(Intent intent) throws Exception {
        ChoosePersonActivity chooser = open(ChoosePersonActivity.class, intent);
        // The picker loads its rows from the server; the test waits until all five rows are in.
        Host.waitUntil(() -> ((ListView) chooser.findViewById(R.id.lv_persons)).getCount() == 5);
        return chooser;
    }

    /** The chosen userguids, then the chosen groups. */
    private static String chosen(Intent data) {
        // Each {"userguid":"X",...} object, with its trailing comma, is replaced by X, and the
        // groups JSON is appended as it is. For example, [{"userguid":"u-0003","name":"n"}] with
        // groups [] gives "[u-0003][]".
        return data.getStringExtra("selectedusers").replaceAll("\\{\"userguid\":\"([^\"]*)\"[^}]*},?", "$1") + data.getStringExtra("selectedgroups");
    }

    @Test
    public void choosesPeopleFromActivityAndFragment() throws Exception {
        // rows: 0 市民服务中心, 1 张三, 2 李四, 3 企业, 4 示例企业
        call(null, "goSelectPerson", "maxchoosecount", "1", "selectedusers", "u-0001", "unableselectusers", "u-0002", "requestcode", "5");
        // The request code 5 from the parameters is the one the chooser is started with.
        IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(5, request.requestCode);
        ChoosePersonActivity chooser = choose(request.intent);
        // With at most one choice, u-0001 preselected and u-0002 locked, this click sequence hits
        // the limit (hence the toast) and ends with only u-0003 chosen.
        click(chooser.findViewById(R.id.lv_persons), 1, 0, 2, 3, 4, 1);
        assertEquals("最多选择1项", ShadowToast.getTextOfLatestToast());
        // The first right nav-bar button ends the choice with RESULT_OK and the selection as the
        // result.
        chooser.getNbViewHolder().nbRight[0].performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertEquals("[u-0003][]", chosen(shadowOf(chooser).getResultIntent()));

        PageFragment fragment = new PageFragment();
        // commitNow attaches the fragment before the call, so it is a live host.
        page.getFragmentManager().beginTransaction().add(fragment, "page").commitNow();
        call(fragment, "goSelectPerson", "issingle", "1", "isgroupenable", "1", "requestcode", "9");
        // The start requested from the fragment is still recorded on page's shadow.
        request = shadowOf(page).getNextStartedActivityForResult();
        chooser = choose(request.intent);
        click(chooser.findViewById(R.id.lv_persons), 1, 4, 3);
        chooser.getNbViewHolder().nbRight[0].performClick();
        // Delivering the result through page routes it to the fragment that made the request,
        // which then holds request code 9 and the data.
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        assertEquals(9, fragment.requestCode);
        // In single mode with groups enabled, these clicks end with no user and one group chosen.
        assertEquals("[][\"企业\"]", chosen(fragment.data));

        // goContactDetail from a fragment host and an unknown method name both fail, each adding
        // the error message.
        call(fragment, "goContactDetail", "userguid", "u-0001");
        call(null, "goNowhere");
        assertEquals("[数据错误, 数据错误]", answers.toString());
    }
}

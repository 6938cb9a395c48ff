/*
 * Resolves a target file inside the private download folder from the intent. It then shows that
 * file as finished, starts an OkHttp download, or waits for the button. The download streams on
 * OkHttp's thread into a ".part" file in the cache, posts percentages to the main thread, and
 * moves the file into place only after every byte is written. All UI state changes go through
 * showProgress: -1 means failed and retryable, 0 to 99 means running, and 100 means finished and
 * openable.
 */
package com.quaralia.app.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quaralia.app.R;
import com.quaralia.ui.baseactivity.FrmBaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file into the app's download folder, showing the progress. An existing file is
 * reused unless asked to download again; without autostart the download waits for a tap on the
 * button, which opens the file once it is there.
 */
public class DownloadActivity extends FrmBaseActivity {

    /**
     * Network callbacks run on OkHttp's threads, so UI updates are handed to this main-looper
     * handler.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String url;
    private String type;
    /**
     * Read once in onCreate and acted on only when 100 is shown, so an already existing file is
     * opened at once too.
     */
    private boolean autoopen;
    /**
     * Set only by a 100 result and never reset, so after a success the button always opens the
     * file.
     */
    private boolean done;
    private File file;
    private ProgressBar pbDownload;
    private TextView tvStatus;
    private Button btnDownload;

    public static void go(Context context, String url, String fileName, String type, boolean redownload, boolean autoopen, boolean autostart) {
        Intent intent = new Intent(context, DownloadActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("filename", fileName);
        intent.putExtra("type", type);
        intent.putExtra("redownload", redownload);
        intent.putExtra("autoopen", autoopen);
        intent.putExtra("autostart", autostart);
        context.startActivity(intent);
    }

    /**
     * The folder downloads go to.
     */
    public static File getDownloadDir(Context context) {
        // mkdirs returns false when the folder already exists; that result is ignored and the
        // folder is returned either way.
        File dir = new File(context.getFilesDir(), "download");
        dir.mkdirs();
        return dir;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_download);
        setTitle(getString(R.string.download_title));
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        type = intent.getStringExtra("type");
        autoopen = intent.getBooleanExtra("autoopen", false);
        // Without a filename, the last segment of the URL's path is used; for example, a path of
        // /files/report.pdf gives report.pdf.
        String fileName = intent.getStringExtra("filename");
        // Only the name counts, so a download stays inside the download folder.
        file = new File(getDownloadDir(this), new File(TextUtils.isEmpty(fileName) ? Uri.parse(url).getPath() : fileName).getName());
        pbDownload = findViewById(R.id.pb_download);
        tvStatus = findViewById(R.id.tv_download_status);
        btnDownload = findViewById(R.id.btn_download);
        ((TextView) findViewById(R.id.tv_download_name)).setText(file.getName());
        // One button serves both roles: before done it starts or retries the download, and after
        // done it opens the file with the given type.
        btnDownload.setOnClickListener(v -> {
            if (done) {
                FileManageActivity.openFile(this, file, type);
            } else {
                start();
            }
        });
        // An existing file goes straight to the finished state unless redownload is set. Otherwise
        // autostart decides between downloading now and waiting for a tap.
        if (file.exists() && !intent.getBooleanExtra("redownload", false)) {
            showProgress(100);
        } else if (intent.getBooleanExtra("autostart", false)) {
            start();
        } else {
            tvStatus.setText(R.string.download_waiting);
            btnDownload.setText(R.string.download_start);
        }
    }

    private void start() {
        Request request;
        try {
            // OkHttp's builder throws IllegalArgumentException for a URL it can't parse or a
            // scheme other than http or https; that is shown as an ordinary failure.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            showProgress(-1);
            return;
        }
        // Disabled while running so a second tap can't start a parallel download; showProgress
        // re-enables it only on failure or completion.
        btnDownload.setEnabled(false);
        tvStatus.setText(R.string.download_running);
        pbDownload.setProgress(0);
        // A fresh client is made for each download; enqueue runs both callbacks on OkHttp's worker
        // threads, not the main thread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(-1);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The bytes go to a part file first, so a broken download never looks finished.
                File part = new File(getCacheDir(), file.getName() + ".part");
                // try-with-resources closes the file, stream and body whatever happens. An
                // unsuccessful status is thrown as an IOException so it shares the failure path.
                try (ResponseBody body = response.body(); InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length; then no intermediate
                    // percentages are posted, and the bar stays at 0 until the end.
                    long total = body.contentLength();
                    long read = 0;
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        read += n;
                        if (total > 0) {
                            // The value is capped at 99 so that only a successful move reports
                            // 100. For example, 5,000 of 20,000 bytes gives 5000*100/20000 = 25;
                            // long arithmetic keeps read*100 from overflowing on large files.
                            post((int) Math.min(99, read * 100 / total));
                        }
                    }
                } catch (IOException e) {
                    post(-1);
                    return;
                }
                // The move happens after the streams are closed; if renameTo returns false for any
                // reason, the download counts as failed.
                post(part.renameTo(file) ? 100 : -1);
            }
        });
    }

    private void post(final int percent) {
        // Each update, including progress from the worker thread, is applied on the main thread in
        // posting order.
        MAIN.post(() -> showProgress(percent));
    }

    /**
     * Shows a percentage; 100 is a finished download, opened when autoopen is set; -1 a failed one.
     */
    private void showProgress(int percent) {
        // Enabled only when there is something to do, retrying after a failure or opening after a
        // success, and disabled from 0 to 99.
        btnDownload.setEnabled(percent < 0 || percent == 100);
        if (percent < 0) {
            tvStatus.setText(R.string.download_fail);
            btnDownload.setText(R.string.download_retry);
            toast(getString(R.string.download_fail));
        } else if (percent < 100) {
            pbDownload.setProgress(percent);
            tvStatus.setText(percent + "%");
        } else {
            // This branch is also reached from onCreate for an existing file, so autoopen opens
            // that file without any download.
            done = true;
            pbDownload.setProgress(100);
            tvStatus.setText(R.string.download_done);
            btnDownload.setText(R.string.download_open);
            if (autoopen) {
                FileManageActivity.openFile(this, file, type);
            }
        }
    }
}

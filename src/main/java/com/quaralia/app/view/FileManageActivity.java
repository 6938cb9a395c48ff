package com.quaralia.app.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.quaralia.app.R;
import com.quaralia.core.util.file.FileUtil;
import com.quaralia.ui.baseactivity.FrmBaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The files of the download folder, or of another folder (or one file) under a title. Tapping a
 * file opens it; when picking, it returns the file's path (extra "path") with RESULT_OK.
 */
public class FileManageActivity extends FrmBaseActivity {

    private final List<File> files = new ArrayList<>();

    public static void go(Context context) {
        context.startActivity(new Intent(context, FileManageActivity.class));
    }

    /**
     * Shows path (a folder or a file; a relative path is in the download folder) under title.
     */
    public static void go(Context context, String path, String title) {
        Intent intent = new Intent(context, FileManageActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Lets the user pick a file of the download folder.
     */
    public static void go(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, FileManageActivity.class).putExtra("pick", true), requestCode);
    }

    /**
     * Opens file in an app that views it. type is a MIME type or an extension; when empty the
     * file's own extension counts.
     */
    public static void openFile(Context context, File file, String type) {
        String ext = TextUtils.isEmpty(type) ? file.getName().substring(file.getName().lastIndexOf('.') + 1) : type;
        String mime = ext.contains("/") ? ext : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file), mime == null ? "*/*" : mime);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.file_no_app, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_file_manage);
        String title = getIntent().getStringExtra("title");
        setTitle(TextUtils.isEmpty(title) ? getString(R.string.set_myfile) : title);
        String path = getIntent().getStringExtra("path");
        File shown = DownloadActivity.getDownloadDir(this);
        if (!TextUtils.isEmpty(path)) {
            shown = new File(path).isAbsolute() ? new File(path) : new File(shown, path);
        }
        File[] list = shown.isFile() ? new File[]{shown} : shown.listFiles();
        if (list != null) {
            Arrays.sort(list);
            files.addAll(Arrays.asList(list));
        }
        List<String> names = new ArrayList<>();
        for (File f : files) {
            names.add(f.isDirectory() ? f.getName() + "/" : f.getName() + "  " + FileUtil.formatSize(f.length()));
        }
        ListView lvFiles = findViewById(R.id.lv_files);
        lvFiles.setEmptyView(findViewById(R.id.tv_files_empty));
        lvFiles.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        final boolean pick = getIntent().getBooleanExtra("pick", false);
        lvFiles.setOnItemClickListener((parent, view, position, id) -> {
            File f = files.get(position);
            if (f.isDirectory()) {
                if (!pick) {
                    go(this, f.getPath(), f.getName());
                }
            } else if (pick) {
                setResult(RESULT_OK, new Intent().putExtra("path", f.getAbsolutePath()));
                finish();
            } else {
                openFile(this, f, null);
            }
        });
    }
}

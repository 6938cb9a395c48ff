/*
 * Builds the settings screen as cards of tappable rows and routes each tap to a feature screen or
 * to cache clearing. initView loads the localized labels and groups them into two card lists.
 * addItems then inflates one card per list into llContainer. Each row's click view is tagged with
 * its label, and onClick matches that tag against the same label fields. This means the labels
 * must be loaded before any row can be clicked, and the tag text decides the action.
 */
package com.quaralia.app.project.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quaralia.app.R;
import com.quaralia.app.view.AboutActivity;
import com.quaralia.app.view.FeedbackActivity;
import com.quaralia.app.view.FileManageActivity;
import com.quaralia.core.util.common.AppUtil;
import com.quaralia.core.util.common.CacheUtil;
import com.quaralia.core.util.file.FileUtil;
import com.quaralia.ui.baseactivity.FrmBaseActivity;
import com.quaralia.ui.widget.dialog.ConfirmDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WSSBSettingActivity extends FrmBaseActivity implements View.OnClickListener {

    /**
     * Keys of each row's map: ITEM_TEXT is the row label, ITEM_TIP an optional hint shown in
     * tv_tips, and ITEM_TAG an optional click tag that replaces the label as the view's tag.
     */
    public static final String ITEM_ICON = "ITEM_ICON";
    public static final String ITEM_TAG = "ITEM_TAG";
    public static final String ITEM_TEXT = "ITEM_TEXT";
    public static final String ITEM_TIP = "ITEM_TIP";

    /**
     * Localized labels filled in initView; onClick compares a row's tag against these, so they
     * must be set before rows are added.
     */
    private String set_myfile;
    private String set_clear_cache;
    private String about_title;
    private String feedback;
    /**
     * One inner list per card, in display order; each map describes one row.
     */
    private List<List<Map<String, String>>> itemList;

    /**
     * 容纳所有ItemView的LinearLayout
     */
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_wssbsetting);
        setTitle(getResources().getString(R.string.set_title));
        initView();
    }

    private void initView() {
        set_clear_cache = pageControl.getContext().getString(R.string.set_clear_cache);
        set_myfile = pageControl.getContext().getString(R.string.set_myfile);
        about_title = pageControl.getContext().getString(R.string.about_title);
        feedback = pageControl.getContext().getString(R.string.feedback_title);

        // Two cards are built: the first holds file management and cache clearing, the second
        // holds about (with a version tip) and feedback.
        itemList = new ArrayList<>();

        List<String> myFile = new ArrayList<>();
        myFile.add(set_myfile);
        myFile.add(set_clear_cache);
        List<Map<String, String>> datas = addItem(myFile);
        itemList.add(datas);

        List<Map<String, String>> PersonalHelp = new ArrayList<>();
        Map<String, String> myTip = new HashMap<>();
        // The tip is "V" followed by the app version, so a version of 1.0 shows "V1.0".
        myTip.put(ITEM_TIP, "V" + AppUtil.getAppVersion(pageControl.getContext()));
        myTip.put(ITEM_TEXT, about_title);
        PersonalHelp.add(myTip);
        Map<String, String> mySet = new HashMap<>();
        mySet.put(ITEM_TEXT, feedback);
        PersonalHelp.add(mySet);
        itemList.add(PersonalHelp);

        // Each group becomes its own card, appended to llContainer in list order.
        for (List<Map<String, String>> lists : itemList) {
            addItems(lists);
        }
    }

    /**
     * 添加一组布局
     *
     * @param list1 List<Map<String, String>>数据集合
     *              map格式：key:ITEM_TAG(设置tag)其他key:ITEM_TEXT(显示内容),ITEM_TIP(提示内容)
     */
    public void addItems(List<Map<String, String>> list1) {
        // A null or empty group adds nothing, not even an empty card.
        if (list1 != null && !list1.isEmpty()) {
            //LayoutInflater
            LayoutInflater inflater = LayoutInflater.from(pageControl.getContext());

            //补充container
            LinearLayout linearLayout = new LinearLayout(pageControl.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // These margins are in pixels, not dp.
            params.setMargins(5, 0, 5, 0);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setLayoutParams(params);
            linearLayout.setBackgroundResource(R.drawable.img_card_bg);

            for (int i = 0; i < list1.size(); i++) {
                Map<String, String> map = list1.get(i);
                // With a null parent, the row layout's own root layout attributes are not applied,
                // so the card supplies default layout parameters.
                View itemView = inflater.inflate(R.layout.wpl_card_item_adapter, null);
                //分割线
                if (i != 0) {
                    // A divider goes before every row except the first, so n rows get n-1
                    // dividers.
                    linearLayout.addView(getLine());
                }
                ((TextView) itemView.findViewById(R.id.tv_text)).setText(map.get(ITEM_TEXT));

                //ITEM_TIP
                if (!TextUtils.isEmpty(map.get(ITEM_TIP))) {
                    ((TextView) itemView.findViewById(R.id.tv_tips)).setText(map.get(ITEM_TIP));
                }

                //绑定onClick
                View clickView = itemView.findViewById(R.id.rl_btn);
                // The tag falls back to the visible label. addItem never sets ITEM_TAG, so here
                // every tag is the label string that onClick compares.
                if (!TextUtils.isEmpty(map.get(ITEM_TAG))) {
                    clickView.setTag(map.get(ITEM_TAG));
                } else {
                    clickView.setTag(map.get(ITEM_TEXT));
                }
                clickView.setOnClickListener(this);
                // The background shape follows the row's position: a lone row gets the full card,
                // the first row the top, the last row the bottom, and the others the plain middle.
                // With two rows, i=1 fails i < 1 and gets the bottom; with three rows, i=1 is the
                // middle.
                if (list1.size() == 1) {
                    //只有一个
                    clickView.setBackgroundResource(R.drawable.frm_click_card_bg);
                } else if (i == 0) {
                    //头部
                    clickView.setBackgroundResource(R.drawable.frm_click_cardtop_bg);
                } else if (i > 0 && i < (list1.size() - 1)) {
                    //中间
                    clickView.setBackgroundResource(R.drawable.frm_click_listitem_bg);
                } else {
                    //尾部
                    clickView.setBackgroundResource(R.drawable.frm_click_cardbottom_bg);
                }

                //添加
                linearLayout.addView(itemView);
            }

            //添加
            llContainer.addView(linearLayout);
        }
    }

    /**
     * 添加listitem
     */
    private List<Map<String, String>> addItem(List<String> list) {
        // Wraps each label in a map holding only ITEM_TEXT, keeping input order; an empty input
        // gives an empty list.
        List<Map<String, String>> datas = new ArrayList<>();
        Map<String, String> map;
        for (String tmp : list) {
            map = new HashMap<>();
            map.put(ITEM_TEXT, tmp);
            datas.add(map);
        }
        return datas;
    }

    /**
     * 获取分割线
     */
    private View getLine() {
        // A full-width strip one pixel high, indented 5 pixels on the left and coloured with
        // R.color.line, placed between rows of a card.
        LinearLayout lineView = new LinearLayout(pageControl.getContext());
        LinearLayout.LayoutParams linePara = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        linePara.setMargins(5, 0, 0, 0);
        lineView.setLayoutParams(linePara);
        lineView.setBackgroundResource(R.color.line);
        return lineView;
    }

    @Override
    public void onClick(View view) {
        // Dispatch compares the tag text with the localized labels. If two labels were equal, the
        // first branch checked would win. A tag matching no label does nothing.
        String temp = (String) view.getTag();
        if (TextUtils.equals(temp, set_myfile)) {
            FileManageActivity.go(pageControl.getContext());
        }  else if (TextUtils.equals(temp, feedback)) {
            FeedbackActivity.go(pageControl.getContext());
        } else if (TextUtils.equals(temp, set_clear_cache)) {
            // s1 is the image loader's disk cache size. s2 is the app cache directory size plus
            // CacheUtil's reported size. Both are formatted into the prompt's two placeholders.
            String s1 = FileUtil.formatSize(FileUtil.getFileSize(ImageLoader.getInstance().getDiskCache().getDirectory()));
            String s2 = FileUtil.formatSize(FileUtil.getFileSize(new File(pageControl.getContext().getCacheDir().getAbsolutePath())) + CacheUtil.getCacheSize());
            ConfirmDialog.show(pageControl.getContext(), pageControl.getContext().getString(R.string.set_clear_cache), String.format(pageControl.getContext().getString(R.string.set_clear_cache_prompt), s1, s2), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialogInterface, int i) {
                    // This runs only on confirm; the dialog's second listener is null. It clears
                    // the image memory and disk caches, CacheUtil, the app cache directory and the
                    // two WebView databases, then toasts success.
                    ImageLoader.getInstance().clearMemoryCache();
                    ImageLoader.getInstance().clearDiskCache();
                    CacheUtil.clearCache();
                    FileUtil.deleteFile(new File(pageControl.getContext().getCacheDir().getAbsolutePath()));
                    pageControl.getContext().deleteDatabase("webview.db");
                    pageControl.getContext().deleteDatabase("webviewCache.db");
                    pageControl.toast(pageControl.getContext().getString(R.string.set_clear_cache_success));
                }
            }, null);
        } else if (TextUtils.equals(temp, about_title)) {
            AboutActivity.go(pageControl.getContext());
        }
    }
}

/*
 * Hosts an EJSWebView inside BaseFragment's layout. newInstance stores the bean as an argument,
 * and onCreateView builds the nav bar through super, adds the web view below it and loads the page
 * URL. The fragment passes itself as the EJSPage, so the web view reaches its PageControl for
 * titles.
 */
package com.quaralia.ejs.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaralia.ejs.bean.EJSBean;
import com.quaralia.ejs.view.webview.EJSWebView;
import com.quaralia.ui.baseactivity.BaseFragment;

/**
 * A fragment that shows the web page of its "bean" argument under its nav bar ("pageStyle" -1:
 * none).
 */
public class EJSFragment extends BaseFragment implements EJSPage {

    private EJSWebView webView;

    public static EJSFragment newInstance(EJSBean bean) {
        EJSFragment fragment = new EJSFragment();
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        fragment.setArguments(args);
        return fragment;
    }

    public EJSBean getEJSBean() {
        // Throws NullPointerException when the fragment was made without newInstance, because
        // getArguments is then null.
        return (EJSBean) getArguments().getSerializable("bean");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // super must run first: it creates pageControl and root, which setLayout and the web
        // view's title handling rely on.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        webView = new EJSWebView(getActivity(), this);
        setLayout(webView);
        // A new web view is made on each onCreateView, so the page loads again from pageUrl
        // whenever the view is recreated.
        webView.loadUrl(getEJSBean().pageUrl);
        return root;
    }

    public EJSWebView getWebView() {
        return webView;
    }
}

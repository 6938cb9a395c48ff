/*
 * go starts this activity with the bean as a serializable extra. onCreate recovers the bean from
 * saved state or from the intent, inflates frm_ejs_loader and adds an EJSFragment to ejs_container
 * only on first creation. onSaveInstanceState writes the bean back, so it survives recreation.
 */
package com.quaralia.ejs.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quaralia.app.R;
import com.quaralia.ejs.bean.EJSBean;
import com.quaralia.ui.baseactivity.FrmBaseActivity;

/**
 * The activity that opens a web page as a new page: an EJSFragment on the page of its "bean" extra.
 */
public class EJSWebLoader extends FrmBaseActivity {

    public EJSBean bean;

    public static void go(Context context, EJSBean bean) {
        Intent intent = new Intent(context, EJSWebLoader.class);
        intent.putExtra("bean", bean);
        if (!(context instanceof android.app.Activity)) {
            // Starting an activity from a context that is not an activity, such as the
            // application, needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEJSBean(savedInstanceState);
        // With no bean the screen stays empty: no layout is set and no fragment is added.
        if (bean == null) {
            return;
        }
        setContentView(R.layout.frm_ejs_loader);
        // On recreation the fragment manager restores the existing fragment itself, and adding it
        // again would stack a second copy. commitNow makes the fragment present before onCreate
        // returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.ejs_container, EJSFragment.newInstance(bean)).commitNow();
        }
    }

    /**
     * Fills bean: the saved one, else the "bean" extra.
     */
    public void initEJSBean(Bundle savedInstanceState) {
        // A saved bean takes precedence over the intent extra.
        if (savedInstanceState != null && savedInstanceState.containsKey("bean")) {
            bean = (EJSBean) savedInstanceState.getSerializable("bean");
        } else {
            bean = (EJSBean) getIntent().getSerializableExtra("bean");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("bean", bean);
    }
}

/*
 * Builds each fragment's view as a vertical LinearLayout with the PageControl's nav bar on top. A
 * subclass calls super.onCreateView, then setLayout to append its own content and bind its views
 * with ButterKnife. The fragment is its own nav bar listener: the left item finishes the host
 * activity, and right items do nothing unless overridden.
 */
package com.quaralia.ui.baseactivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.quaralia.ui.baseactivity.control.NbBar;
import com.quaralia.ui.baseactivity.control.PageControl;

/**
 * Base of the app's fragments: a nav bar above the fragment's layout (none with the argument
 * "pageStyle" -1) and toasts.
 */
public class BaseFragment extends Fragment implements NbBar.Listener {

    /**
     * Replaced on each onCreateView, together with root.
     */
    protected PageControl pageControl;
    private LinearLayout root;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setLayout must not run before this method, since root is still null until then.
        pageControl = new PageControl(getActivity(), this, this);
        root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(pageControl.getNbBar().getRootView());
        // Only an argument "pageStyle" of exactly -1 hides the bar; a missing argument defaults to
        // 0 and keeps it.
        if (getArguments() != null && getArguments().getInt("pageStyle", 0) == -1) {
            pageControl.hideNbBar();
        }
        return root;
    }

    /**
     * Shows the layout under the nav bar and binds the fragment's views.
     */
    public void setLayout(int layoutId) {
        setLayout(LayoutInflater.from(getActivity()).inflate(layoutId, root, false));
    }

    protected void setLayout(View content) {
        // Height 0 with weight 1 makes the content take all the space left under the nav bar.
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        // Binding against root finds views anywhere in the fragment's tree, the nav bar included,
        // and each setLayout call binds again.
        ButterKnife.bind(this, root);
    }

    public PageControl getPageControl() {
        return pageControl;
    }

    @Override
    public void onNbLeft(View v) {
        // getActivity is null once the fragment is detached, so a click then does nothing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onNbRight(View v, int index) {
    }

    public void toast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}

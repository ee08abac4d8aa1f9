package com.evtelix.owner.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtelix.owner.R;
import com.evtelix.owner.view.dialog.DialogWait;

/**
 * Base of the tab and page fragments. The content view comes from getContentViewLayoutID;
 * initViewsAndEvents runs once the subclass has bound it. onFirstUserVisible runs the first time
 * the fragment is shown (as a tab or a pager page), onUserVisible on later showings and
 * onUserInvisible when it is hidden again.
 */
public abstract class BaseLazyFragment extends Fragment {
    private boolean viewReady;
    private boolean firstShown;
    private final DialogWait dialogWait = new DialogWait();

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents(View view);

    protected abstract void onFirstUserVisible();

    protected abstract void onUserVisible();

    protected abstract void onUserInvisible();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getContentViewLayoutID(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewsAndEvents(view);
        viewReady = true;
        if (getUserVisibleHint() && !isHidden()) {
            shown();
        }
    }

    @Override
    public void onDestroyView() {
        viewReady = false;
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (viewReady) {
            if (isVisibleToUser) {
                shown();
            } else {
                onUserInvisible();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (viewReady) {
            if (hidden) {
                onUserInvisible();
            } else {
                shown();
            }
        }
    }

    private void shown() {
        if (!firstShown) {
            firstShown = true;
            onFirstUserVisible();
        } else {
            onUserVisible();
        }
    }

    protected void doIntent(Class<? extends Activity> cls) {
        doIntent(cls, null);
    }

    /** Opens the screen with the bundle under the extra "Bundle", sliding in from the right. */
    protected void doIntent(Class<? extends Activity> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtra("Bundle", bundle);
        }
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    protected void waitDialogShow(String tips, boolean cancelable) {
        dialogWait.waitDialogShow(getActivity(), tips, cancelable);
    }

    protected void waitDialogHide() {
        dialogWait.waitDialogHide();
    }
}

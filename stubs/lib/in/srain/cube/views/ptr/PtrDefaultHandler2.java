package in.srain.cube.views.ptr;

import android.view.View;

/**
 * Stand-in for ultra-ptr's load-more handler (absent from 1.0.11): a PtrDefaultHandler that also
 * receives onLoadMoreBegin. Pulling up is not offered by 1.0.11's layout, so only the refresh
 * side is driven by it.
 */
public abstract class PtrDefaultHandler2 extends PtrDefaultHandler {
    public abstract void onLoadMoreBegin(PtrFrameLayout frame);

    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
        return content != null && !content.canScrollVertically(1);
    }
}

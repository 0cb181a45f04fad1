/*
 * Overlay that holds one child view per state and shows at most one at a time. Each show method
 * builds its view on first use. show hides every child before revealing the chosen one and the
 * frame, and showContent hides all of them and the frame itself. Every show method reads the
 * StateLayoutManager, so setStateLayoutManager must come first. Views built from stubs get a retry
 * button that returns to content and then calls the manager's retry listener.
 */
package cn.dalvenor.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows the state views of its StateLayoutManager over the content: loading, empty data, network
 * error and error. In the content state it is hidden, so the content below takes the touches.
 */
public class StateFrameLayout extends FrameLayout {

    private StateLayoutManager manager;
    private View loadingView;
    private View netErrorView;
    private View emptyDataView;
    private View errorView;

    public StateFrameLayout(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void setStateLayoutManager(StateLayoutManager manager) {
        this.manager = manager;
    }

    public void showLoading() {
        if (loadingView == null) {
            loadingView = LayoutInflater.from(getContext()).inflate(manager.getLoadingId(), this, false);
            addView(loadingView);
        }
        show(loadingView);
    }

    public void dismissLoading() {
        // Only a visible loading view is closed, so an empty or error state shown after loading
        // began stays up.
        if (loadingView != null && loadingView.getVisibility() == VISIBLE) {
            showContent();
        }
    }

    public void showContent() {
        hideAll();
        setVisibility(GONE);
    }

    public void showEmptyData(int iconImage, String textTip) {
        emptyDataView = inflateStub(manager.emptyDataVs, emptyDataView, manager.emptyDataRetryViewId);
        if (emptyDataView != null) {
            setTip(emptyDataView, manager.emptyDataIconImageId, iconImage, manager.emptyDataTextTipId, textTip);
            show(emptyDataView);
        }
    }

    public void showNetWorkError() {
        netErrorView = inflateStub(manager.getVsNetError(), netErrorView, manager.netWorkErrorRetryViewId);
        if (netErrorView != null) {
            show(netErrorView);
        }
    }

    public void showError(int iconImage, String textTip) {
        errorView = inflateStub(manager.errorVs, errorView, manager.errorRetryViewId);
        if (errorView != null) {
            setTip(errorView, manager.errorIconImageId, iconImage, manager.errorTextTipId, textTip);
            show(errorView);
        }
    }

    public void showLayoutError(Object... args) {
        showError(StateLayoutManager.INVALID_ID, args.length > 0 ? String.valueOf(args[0]) : "");
    }

    private View inflateStub(ViewStub stub, View inflated, int retryViewId) {
        // A state view is built only once and later calls reuse it. A missing stub yields null,
        // and the caller then shows nothing.
        if (inflated != null || stub == null) {
            return inflated;
        }
        // ViewStub.inflate needs a parent, so the stub is added here first; inflating then
        // replaces it in this frame with its layout.
        addView(stub);
        View view = stub.inflate();
        // A per-state retry id wins. INVALID_ID falls back to the manager-wide retry id, and if
        // both are INVALID_ID no retry button is wired.
        int retryId = retryViewId != StateLayoutManager.INVALID_ID ? retryViewId : manager.retryViewId;
        View retry = retryId != StateLayoutManager.INVALID_ID ? view.findViewById(retryId) : null;
        if (retry != null) {
            retry.setOnClickListener(v -> {
                showContent();
                if (manager.onLayoutRetryListener != null) {
                    manager.onLayoutRetryListener.onLayoutRetry();
                }
            });
        }
        return view;
    }

    private void setTip(View root, int iconViewId, int iconImage, int textViewId, String textTip) {
        // An id equal to INVALID_ID skips that part, and a view of the wrong type is left alone,
        // so a state layout without an icon or a text still works.
        if (iconViewId != StateLayoutManager.INVALID_ID && iconImage != StateLayoutManager.INVALID_ID) {
            View icon = root.findViewById(iconViewId);
            if (icon instanceof ImageView) {
                ((ImageView) icon).setImageResource(iconImage);
            }
        }
        if (textViewId != StateLayoutManager.INVALID_ID) {
            View text = root.findViewById(textViewId);
            if (text instanceof TextView) {
                ((TextView) text).setText(textTip);
            }
        }
    }

    private void show(View view) {
        hideAll();
        view.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    private void hideAll() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(GONE);
        }
    }
}

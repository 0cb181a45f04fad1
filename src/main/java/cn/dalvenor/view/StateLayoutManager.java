/*
 * Sets up one container view for switching a screen between loading, content, empty-data,
 * network-error, general-error and layout-error states. Builder gathers the loading layout id,
 * wraps each network-error, empty-data and error layout in a ViewStub built with its context, and
 * keeps retry, icon and tip view ids plus a retry listener; build() copies all of it into a new
 * manager. The manager creates one StateFrameLayout that fills its parent and holds a
 * back-reference to the manager, and every show or dismiss call is forwarded to it. setContentView
 * attaches that frame layout inside a caller-supplied ViewGroup, and isStateLayout reports a flag
 * kept by some of the show calls.
 */
package cn.dalvenor.view;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import cn.dalvenor.R;

public class StateLayoutManager {
    /**
     * The no-argument showError passes this value as the error number, so callers can compare
     * against it.
     */
    public static final int INVALID_ID = 0; /*无效ID*/
    /**
     * 默认显示的loading
     */
    private static final int DEFAULT_LOADING = R.layout.state_loading_layout;
    /**
     * 提供Context
     */
    private Context context;
    /**
     * Never 0 or negative after construction: the constructor swaps any value below 1 for
     * DEFAULT_LOADING.
     */
    @LayoutRes
    private int loadingId;
    /**
     * Stays null unless Builder.netWorkErrorView was called; it is read back through
     * getVsNetError.
     */
    private ViewStub vsNetError;
    /**
     *  专门用来填充的ViewStub
     */
    final ViewStub emptyDataVs, errorVs;
    /**
     * 专门用来填充的RetryId
     */
    final int netWorkErrorRetryViewId, emptyDataRetryViewId, errorRetryViewId;
    /**
     * RetryViewId
     */
    final int retryViewId;
    /**
     * 只用来加载retry
     */
    final OnLayoutRetryListener onLayoutRetryListener;
    /**
     * emptyDataIcon
     */
    final int emptyDataIconImageId, emptyDataTextTipId;
    /**
     * 错误Icon
     */
    final int errorIconImageId, errorTextTipId;

    /**
     * Created once per manager, and getRootLayout returns this same instance on every call.
     */
    private StateFrameLayout stateFrameLayout;
    /**
     * Set true by showLoading, showNetWorkError and both showError overloads, and false by
     * dismissLoading; showContent, showEmptyData and showLayoutError leave it unchanged.
     */
    private boolean isStateLayout = false; /*用来判断state_layout*/

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Builder setters that were never called leave ints at 0 and stubs and the listener null, and
     * these defaults are copied as they are. Only the loading id is corrected: for example, 0 or
     * -1 both become DEFAULT_LOADING.
     */
    private StateLayoutManager(Builder builder) {
        this.context = builder.context;
        this.loadingId = builder.loadingId > 0 ? builder.loadingId : DEFAULT_LOADING;
        this.vsNetError = builder.vsNetError;
        this.netWorkErrorRetryViewId = builder.netWorkErrorRetryViewId;
        this.emptyDataVs = builder.emptyDataVs;
        this.emptyDataRetryViewId = builder.emptyDataRetryViewId;
        this.errorVs = builder.errorVs;
        this.errorRetryViewId = builder.errorRetryViewId;
        this.retryViewId = builder.retryViewId;
        this.onLayoutRetryListener = builder.onLayoutRetryListener;
        this.emptyDataIconImageId = builder.emptyDataIconImageId;
        this.emptyDataTextTipId = builder.emptyDataTextTipId;
        this.errorIconImageId = builder.errorIconImageId;
        this.errorTextTipId= builder.errorTextTipId;
        this.stateFrameLayout = new StateFrameLayout(context);
        // A width and height of -1 equal MATCH_PARENT, so the state layer covers the whole parent.
        this.stateFrameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // The frame layout gets a reference back to this manager, so it can reach the ids, stubs
        // and listener stored here.
        this.stateFrameLayout.setStateLayoutManager(this);
    }

    public Context getContext() {
        return context;
    }

    /**
     * 提供setContentView
     * @param child
     */
    public void setContentView(@NonNull View child) {
        ((ViewGroup) child).addView(getRootLayout());
        // Raises the state layer above the views already in the parent so it draws on top. The
        // argument must be a ViewGroup or the cast throws. Calling this a second time fails,
        // because Android's addView rejects a view that already has a parent.
        getRootLayout().bringToFront();
    }

    @LayoutRes
    public int getLoadingId() {
        return loadingId;
    }

    /**
     * 显示Loading
     */
    public void showLoading() {
        // The flag is set before forwarding, so it is already true while the frame layout is
        // switching.
        isStateLayout = true;
        this.stateFrameLayout.showLoading();
    }
    /**
     * 取消loading
     */
    public void dismissLoading() {
        // Clearing the flag here is the only path that turns isStateLayout back to false.
        isStateLayout = false;
        this.stateFrameLayout.dismissLoading();
    }

    public ViewStub getVsNetError() {
        return vsNetError;
    }

    /**
     * 显示正常显示(内容)
     */
    public void showContent() {
        // The flag is not reset here, so a caller that switches from an error state straight to
        // content still sees isStateLayout as true.
        this.stateFrameLayout.showContent();
    }

    /**
     * 显示EmptyData
     * @param number    number
     * @param info  description
     */
    public void showEmptyData(int number, String info) {
        // Unlike the error states, this leaves isStateLayout unchanged.
        this.stateFrameLayout.showEmptyData(number, info);
    }

    /**
     * 显示网络错误
     */
    public void showNetWorkError() {
        isStateLayout = true;
        this.stateFrameLayout.showNetWorkError();
    }
    /**
     * 其他错误
     * @param errorNumber  errorNumber
     * @param errorInfo errorInfo
     */
    public void showError(int errorNumber, String errorInfo) {
        isStateLayout = true;
        this.stateFrameLayout.showError(errorNumber, errorInfo);
    }
    /**
     * 显示错误(无图无Info)
     */
    public void showError() {
        // Calls the two-argument form with INVALID_ID and an empty string, which also sets the
        // flag.
        showError(INVALID_ID, "");
    }
    /**
     * 显示XMLLayout错误
     * @param args 错误参数
     */
    public void showLayoutError(Object... args) {
        // The arguments are passed through as is, and the flag is not touched.
        this.stateFrameLayout.showLayoutError(args);
    }

    /**
     * 检查所在层是否是state_layout
     * @return  isState_Layout
     */
    public boolean isStateLayout() {
        return isStateLayout;
    }

    public View getRootLayout() {
        return this.stateFrameLayout;
    }
    /**
     * 重新加载回调接口
     */
    public interface OnLayoutRetryListener {
        void onLayoutRetry();
    }

    /**
     * Every setter returns this so calls can be chained. Calling a layout setter twice replaces
     * the earlier stub. Each build() call makes a new manager with its own frame layout, but all
     * those managers share the ViewStub objects held by this builder.
     */
    public static final class Builder {
        private Context context;
        private int loadingId;
        private ViewStub vsNetError, emptyDataVs, errorVs;
        private int netWorkErrorRetryViewId, emptyDataRetryViewId, errorRetryViewId, retryViewId;
        private int emptyDataIconImageId, emptyDataTextTipId, errorIconImageId, errorTextTipId;
        private OnLayoutRetryListener onLayoutRetryListener;


        Builder(Context context) {
            this.context = context;
        }

        public Builder loadingView(@LayoutRes int loadingId) {
            this.loadingId = loadingId;
            return this;
        }

        public Builder netWorkErrorView(@LayoutRes int layoutId) {
            // The stub only stores the layout id here; nothing is inflated yet.
            vsNetError = new ViewStub(context);
            vsNetError.setLayoutResource(layoutId);
            return this;
        }

        public Builder emptyDataView(@LayoutRes int layoutId) {
            emptyDataVs = new ViewStub(context);
            emptyDataVs.setLayoutResource(layoutId);
            return this;
        }
        public Builder errorView(@LayoutRes int layoutId) {
            errorVs = new ViewStub(context);
            errorVs.setLayoutResource(layoutId);
            return this;
        }

        public Builder netWorkErrorRetryViewId(int retryViewId) {
            this.netWorkErrorRetryViewId = retryViewId;
            return this;
        }

        public Builder emptyDataRetryViewId(int retryViewId) {
            this.emptyDataRetryViewId = retryViewId;
            return this;
        }
        public Builder errorRetryViewId(int retryViewId) {
            this.errorRetryViewId = retryViewId;
            return this;
        }

        /**
         * Stored next to the three state-specific retry ids and passed unchanged to the manager's
         * retryViewId.
         */
        public Builder retryViewId(int retryViewId) {
            this.retryViewId = retryViewId;
            return this;
        }

        public Builder emptyDataIconImageId(int emptyDataIconImageId) {
            this.emptyDataIconImageId = emptyDataIconImageId;
            return this;
        }

        public Builder emptyDataTextTipId(int emptyDataTextTipId) {
            this.emptyDataTextTipId = emptyDataTextTipId;
            return this;
        }

        public Builder errorIconImageId(int errorIconImageId) {
            this.errorIconImageId = errorIconImageId;
            return this;
        }
        public Builder errorTextTipId(int errorTextTipId) {
            this.errorTextTipId = errorTextTipId;
            return this;
        }

        public Builder onRetryListener(OnLayoutRetryListener onRetryListener) {
            this.onLayoutRetryListener = onRetryListener;
            return this;
        }

        public StateLayoutManager build() {
            return new StateLayoutManager(this);
        }
    }
}

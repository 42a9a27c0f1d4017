// Stand-in for androidx.databinding.ViewStubProxy (data-binding runtime, not served): holds a layout's ViewStub
// and, once it is inflated, the inflated view and (for a binding layout) its binding.
package androidx.databinding;

import android.view.View;
import android.view.ViewStub;

public class ViewStubProxy {

    private ViewStub mViewStub;
    private ViewDataBinding mViewDataBinding;
    private View mRoot;
    private ViewStub.OnInflateListener mOnInflateListener;
    private ViewDataBinding mContainingBinding;

    private final ViewStub.OnInflateListener mProxyListener = new ViewStub.OnInflateListener() {
        @Override
        public void onInflate(ViewStub stub, View inflated) {
            mRoot = inflated;
            Object tag = inflated.getTag();
            // A binding is made here only for a root whose tag is a string starting with "layout";
            // the library calls DataBindingUtil.bind for every inflated root.
            if (tag instanceof String && ((String) tag).startsWith("layout")) {
                mViewDataBinding = DataBindingUtil.bind(
                        mContainingBinding == null ? null : mContainingBinding.mBindingComponent,
                        inflated, stub.getLayoutResource());
            }
            mViewStub = null;
            if (mOnInflateListener != null) {
                mOnInflateListener.onInflate(stub, inflated);
                mOnInflateListener = null;
            }
            if (mContainingBinding != null) {
                // The library's proxy also calls forceExecuteBindings on the containing binding at
                // this point; this stub only invalidates it.
                mContainingBinding.invalidateAll();
            }
        }
    };

    public ViewStubProxy(ViewStub viewStub) {
        mViewStub = viewStub;
        mViewStub.setOnInflateListener(mProxyListener);
    }

    public void setContainingBinding(ViewDataBinding containingBinding) {
        mContainingBinding = containingBinding;
    }

    public boolean isInflated() {
        return mRoot != null;
    }

    public View getRoot() {
        return mRoot;
    }

    public ViewDataBinding getBinding() {
        return mViewDataBinding;
    }

    /** The stub until it is inflated, then null. */
    public ViewStub getViewStub() {
        return mViewStub;
    }

    public void setOnInflateListener(ViewStub.OnInflateListener listener) {
        if (mViewStub != null) {
            mOnInflateListener = listener;
        }
    }
}

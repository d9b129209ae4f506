/*
 * Gives every subclass one view-creation path plus the BaseView helpers for navigation and the
 * soft keyboard. Subclasses supply the layout id, the presenter and their setup code; onCreateView
 * calls them and keeps the inflated root in rootView, which it also returns. The navigation and
 * keyboard helpers build on getContext(), so they work only while the fragment is attached to an
 * activity.
 */
package com.velmerio.fandu.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base fragment, the counterpart of BaseActivity: inflates the layout, binds views, then attaches
 * the presenter before subclass setup runs.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {
    public View rootView;
    public P presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned fragment view to
        // container; inflate must not add it as well.
        rootView = inflater.inflate(provideContentViewId(), container, false);
        ButterKnife.bind(this, rootView);
        // Created after binding so initAllMembersView can use both views and presenter;
        // createPresenter may return null.
        presenter = createPresenter();
        if (presenter != null) presenter.attachView(this);
        initAllMembersView(rootView);
        return rootView;
    }

    /**
     * Runs on every onCreateView, so when the view is recreated it runs again with fresh bindings
     * and a newly created presenter.
     */
    protected abstract void initAllMembersView(View rootView);

    protected abstract int provideContentViewId();

    public abstract P createPresenter();

    protected abstract String provideTitle();

    @Override
    public void startActivity(Class cls) {
        startActivity(new Intent(getContext(), cls));
    }

    @Override
    public void startActivityForResult(Class cls, int REQUESTCODE) {
        startActivityForResult(new Intent(getContext(), cls), REQUESTCODE);
    }

    /**
     * As in BaseActivity, the bundle travels under the extra key "data".
     */
    @Override
    public void startActivity(Class cls, Bundle bundle) {
        startActivity(new Intent(getContext(), cls).putExtra("data", bundle));
    }

    @Override
    public void startActivityForResult(Class cls, Bundle bundle, int REQUESTCODE) {
        startActivityForResult(new Intent(getContext(), cls).putExtra("data", bundle), REQUESTCODE);
    }

    @Override
    public void showSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, for example through
        // hideSoftMethod.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void hideSoftMethod(View view) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void finishActivity() {
        // Finishes the host activity, not just this fragment.
        getActivity().finish();
    }
}

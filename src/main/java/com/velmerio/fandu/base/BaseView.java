/*
 * Screen operations that BaseActivity implements: context, navigation with an optional Bundle and
 * request code, keyboard control and finishing.
 */
package com.velmerio.fandu.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public interface BaseView {

    Context getContext();

    void startActivity(Class cls);

    void startActivityForResult(Class cls, int REQUESTCODE);

    void startActivity(Class cls, Bundle bundle);

    void showSoftInput(View view);

    void hideSoftMethod(View view);

    void startActivityForResult(Class cls, Bundle bundle, int REQUESTCODE);

    public void finishActivity();

}

/*
 * A ProgressDialog subtype that adds nothing beyond the standard constructor.
 */
package com.fentenix.ui.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 网络请求时的等待框
 */
public class IPayLoadingDialog extends ProgressDialog {

    public IPayLoadingDialog(Context context) {
        super(context);
    }
}

/*
 * Binds FeedbackActivity's two EditText fields by id and sends clicks on the submit button,
 * filtered against rapid repeats, to onViewClicked.
 */
package com.beldetro.mywifi.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetro.mywifi.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    @Override
    public void unbind() {

    }

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {

        // Both lookups throw if the layout lacks the id or holds a different view type, so a
        // layout change fails at binding rather than at first use.
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.button_sub, "method 'onViewClicked'");//提交

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }
}

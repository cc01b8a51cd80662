/*
 * Three-option chooser: tapping tv_one, tv_two or tv_three stores that option's fixed label in the
 * public field text, copies it into the caller's TextView when one was given, and closes. Tapping
 * tv closes without a choice.
 */
package com.ixvera.chebake.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvera.chebake.R;

import razerdp.basepopup.BasePopupWindow;

public class PopSex extends BasePopupWindow implements View.OnClickListener {
    private TextView one,two,three,tv;
    private TextView view;
    /**
     * Last chosen label; null until an option is tapped.
     */
    public String text;

    /**
     * view stays null with this constructor, so choosing an option only sets text and closes.
     */
    public PopSex(Context context) {
        super(context);
        one= (TextView)findViewById(R.id.tv_one);
        two= (TextView)findViewById(R.id.tv_two);
        three= (TextView)findViewById(R.id.tv_three);
        tv= (TextView)findViewById(R.id.tv);
        setViewClickListener(this,one,two,three,tv);


    }
    /**
     * view is the caller's TextView that receives the chosen label.
     */
    public PopSex(Context context,TextView view) {
        super(context);
        this.view=view;
        one= (TextView)findViewById(R.id.tv_one);
        two= (TextView)findViewById(R.id.tv_two);
        three= (TextView)findViewById(R.id.tv_three);
        tv= (TextView)findViewById(R.id.tv);
        setViewClickListener(this,one,two,three,tv);

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_sex);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv :
                dismiss();
                break;
            case R.id.tv_one:
                text="男";
                if (view != null) view.setText(text);
                dismiss();
                break;
            case R.id.tv_two:
                text="女";
                if (view != null) view.setText(text);
                dismiss();
                break;
            case R.id.tv_three:
                text="保密";
                if (view != null) view.setText(text);

                dismiss();
                break;
        }

    }
}

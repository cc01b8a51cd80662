/*
 * Binds cancel, consent and the two link views to one onClick that switches on the view id. The
 * links start a screen and leave the popup showing, while both buttons dismiss it.
 */
package com.ixvera.chebake.widget.pop;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixvera.chebake.R;
import com.ixvera.chebake.ui.mine.activity.setactivity.PrivacyPolicyActivity;
import com.ixvera.chebake.ui.mine.activity.setactivity.UserAgreementActivity;
import com.ixvera.chebake.utils.SPUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * Agreement popup: the two text links open the privacy and user agreement screens; consent records
 * the answer, cancel leaves the app.
 */
public class PopDeal extends BasePopupWindow implements View.OnClickListener {
    private final TextView consent;
    private final TextView cancel;
    private final TextView tvUser;
    private final TextView tvPrivacy;



    public PopDeal(Context context) {
        super(context);
        cancel = findViewById(R.id.cancel_discount);
        consent = findViewById(R.id.consent_discount);
        tvUser = findViewById(R.id.tv_user);
        tvPrivacy = findViewById(R.id.tv_privacy);
        setViewClickListener(this, cancel, consent,tvPrivacy,tvUser);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_privacy:
                // Opening a document does not dismiss the popup, so it is still there when the
                // user comes back.
                Intent intent = new Intent(getContext(), PrivacyPolicyActivity.class);
                getContext().startActivity(intent);
                break;
            case R.id.tv_user:
                getContext().startActivity(new Intent(getContext(), UserAgreementActivity.class));
                break;
            case R.id.consent_discount:
                // Consent is stored as false under first_launch; closing the popup any other way
                // leaves the stored value unchanged.
                SPUtils.getInstance().put(getContext(), "first_launch", false);
                dismiss();
                break;
            case R.id.cancel_discount:
                dismiss();
                // The popup is dismissed first, and then the hosting context is finished.
                getContext().finish();
                break;
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_deal);
    }

}

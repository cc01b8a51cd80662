package com.ixvera.chebake.ui.mine.activity.setactivity;

import com.ixvera.chebake.RuleActivity;

/**
 * The privacy policy: the RULE text of type 2.
 */
public class PrivacyPolicyActivity extends RuleActivity {

    /**
     * Type 2 selects the privacy policy among the RULE texts.
     */
    @Override
    protected int getType() {
        return 2;
    }
}

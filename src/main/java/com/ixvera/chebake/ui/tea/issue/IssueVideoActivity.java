/*
 * Screen that supplies activity_issue_video as its layout id and does no data setup in initData.
 */
package com.ixvera.chebake.ui.tea.issue;

import com.ixvera.chebake.R;
import com.ixvera.chebake.base.BaseActivity;

public class IssueVideoActivity extends BaseActivity {
    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_issue_video;
    }
}

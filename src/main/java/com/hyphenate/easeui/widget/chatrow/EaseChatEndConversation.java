/*
 * Renders a centred notice row from a message's ext attributes, either a group rename or a
 * red-packet pickup, using one layout for both directions. The text view is found once after
 * inflation. The text is chosen each time the row is set up, and the progress bar is hidden in
 * both steps.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.util.Log;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

public class EaseChatEndConversation extends EaseChatRowText {
    private TextView tvName;
    private ProgressBar progressBar;

    public EaseChatEndConversation(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.ease_chat_end_conversation, this);
    }

    @Override
    protected void onFindViewById() {
        super.onFindViewById();
        tvName = ((TextView) findViewById(R.id.tv_name));
        progressBar=(ProgressBar) findViewById(R.id.progress_bar);
        progressBar.setVisibility(GONE);
    }

    @Override
    public void onSetUpView() {
        Log.e("自定义消息的ext:",message.ext()+"");
        // Each attribute defaults to an empty string, so a missing key reads as "" rather than
        // null and the checks below never see null.
        String group_name=message.getStringAttribute("em_subject","");
        String em_red_recieve_nickname=message.getStringAttribute("em_red_recieve_nickname","");
        String em_red_nickname=message.getStringAttribute("em_red_nickname","");
        // A non-empty group name takes priority over the red-packet fields. When neither is set,
        // setText is not called and the text view keeps its current content.
        if (!"".equals(group_name)&&group_name.length()>0){
            tvName.setText("群主修改群名称为"+group_name);
        }else if (!"".equals(em_red_recieve_nickname)&&em_red_recieve_nickname.length()>0){
            tvName.setText(em_red_recieve_nickname+"领取了"+em_red_nickname+"的红包");
        }
        progressBar.setVisibility(GONE);
    }

}

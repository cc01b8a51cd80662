/*
 * Shows rows of unclaimed gifts. Each row has the sender's avatar and nickname, the gift count and
 * name, a claim button styled by status, and a live countdown to expiry. Binding runs from
 * onBindCustomerViewHolder through getItem to SViewHolder.setContent, which fills the views, wires
 * the clicks and starts a per-row CountDownTimer whose ticks are formatted by change. The timer
 * lives on the holder: setContent cancels the old one before starting another, and onViewRecycled
 * cancels it when the row is recycled. getTime, getDate and formatTurnSecond are time-text helpers
 * that the binding path does not call.
 */
package com.ixvera.chebake.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.chebake.R;
import com.ixvera.chebake.bean.UnclaimedBean;
import com.ixvera.chebake.ui.ParticularsActivity;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UnclaumedAdapter extends AFinalRecyclerViewAdapter<UnclaimedBean.DataBean> {
    public UnclaumedAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated against parent but not attached, because the RecyclerView adds it
        // itself.
        return new SViewHolder(m_Inflater.inflate(R.layout.item_unclaumed, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // This cast holds because onCreateCustomerViewHolder only ever creates SViewHolder.
        SViewHolder mViewHolder = (SViewHolder) holder;
        UnclaimedBean.DataBean item = getItem(position);
        mViewHolder.setContent(item, position);
    }

    @Override
    public void onViewRecycled(BaseRecyclerViewHolder holder) {
        super.onViewRecycled(holder);
        // A recycled row's countdown stops; its next bind starts a new one.
        if (holder instanceof SViewHolder && ((SViewHolder) holder).timer != null) {
            ((SViewHolder) holder).timer.cancel();
        }
    }

    /**
     * Turns a Unix time in seconds into its HH:mm:ss part in the device time zone. The value goes
     * through IntToLong to milliseconds and is formatted as a full date-time, and the time part is
     * cut out. Returns null if anything in the try throws.
     */
    public static String getTime(int time) {
        String sj1 = null;

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Minutes elapsed since time, used only for logging. For example, a current second
            // count of 1,000,000 and a time of 999,880 gives 120 / 60 = 2.
            long y = (new java.util.Date().getTime() / 1000 - time) / 60;
            Log.i("time", y + "");
            Timestamp now = new Timestamp(System.currentTimeMillis());//获取系统当前时间
            Timestamp date = new Timestamp(IntToLong(time));
            sj1 = dateFormat.format(date);
            // Characters 11 to 18 of the yyyy-MM-dd HH:mm:ss pattern are exactly the HH:mm:ss
            // part.
            sj1 = sj1.substring(11, 19);
        } catch (Exception ex) {
            ex.printStackTrace();
            sj1 = null;
        }
        return sj1;
    }

    public static long IntToLong(int i) {
        // The value is widened to long before multiplying, so second counts above about 2,147,483
        // do not overflow int. For example, 90 becomes 90,000 ms.
        long result = (long) i * 1000L;
        return result;
    }


    /**
     * A date of today's month and year gives "今天", "昨天" or "前天" by its day; any other date is
     * written out. A non-numeric part throws NumberFormatException.
     */
    public static String getDate(String year, String month, String day) {

        String result = "";
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式

        String time = df.format(new Date());
        //new Date()为获取当前系统时间，也可使用当前时间戳

        String mouth = time.substring(5, 7);

        String tianShu = time.substring(8, 10);
        // zhi holds the day difference as text only when both year and month match today's;
        // otherwise it is "". For example, today being the 15th and day "13" gives "2". A later
        // day gives negative text, which falls through to the written-out date.
        String zhi = Integer.parseInt(time.substring(0, 4)) == Integer.parseInt(year) && Integer.parseInt(mouth) == Integer.parseInt(month)
                ? String.valueOf(Integer.parseInt(tianShu) - Integer.parseInt(day)) : "";

        if (zhi.equals("0")) {
            result = "今天";
        } else if (zhi.equals("1")) {
            result = "昨天";
        } else if (zhi.equals("2")) {
            result = "前天";
        } else {

            //其余情况用原有的日期格式
            result = year + "-" + month + "-" + day + " ";
        }


        return result;
    }


    //将 时:分:秒 转为总秒数
    public long formatTurnSecond(String format) {
        // Splits H:M:S at the first and second colon. For example, "01:02:03" gives 3600 + 120 + 3
        // = 3723. With fewer than two colons, substring throws; a non-numeric part throws
        // NumberFormatException.
        int i = format.indexOf(":");
        int second = Integer.parseInt(format.substring(0, i)); //格式化的第一位 00 时
        int first = Integer.parseInt(format.substring(i + 1, format.indexOf(":", i + 1))); //格式化的第二位 00 分
        int last = Integer.parseInt(format.substring(format.indexOf(":", i + 1) + 1)); //格式化的第三位 00 秒
        int a = second * 60 * 60;
        int b = first * 60;
        int c = last;
        int tol = a + b + c; //总秒数
        Log.e("TAG", "formatTurnSecond: 时间== " + a + b + c);
        return tol;
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds joined by colons, with no zero
     * padding. For example, 3725 gives "1:2:5", 3600 gives "1:0:0" and 59 gives "0:0:59". The row
     * countdown calls this on every tick.
     */
    public String change(int hour) {
        String h = "";
        String f = "";
        String m = "";
        // Seconds left over after whole hours; this is read only when hour is at least 3600.
        int h1 = hour % (60 * 60); //余数s
        if (hour >= 60 * 60) {
            h = hour / (60 * 60) + "";

            if (h1 != 0) {

                if (h1 >= 60) {
                    f = h1 / 60 + "";
                    int m1 = h1 % 60;
                    if (m1 != 0) {
                        m = m1 + "";
                    } else {
                        m = "0";
                    }
                } else {
                    // Under a minute past a whole hour: for example, 3630 gives h1 = 30, so
                    // minutes are 0 and seconds are 30.
                    m = h1 + "";
                    f = "0";

                }

            } else {
                f = "0";
                m = "0";
            }
        } else {
            h = "0";
            f = hour / 60 + "";

            int m1 = hour % 60;
            if (m1 != 0) {
                m = m1 + "";
            } else {
                m = "0";
            }
        }

        return h + ":" + f + ":" + m;

    }

    /**
     * Row holder. Its views are filled by ButterKnife.bind through the generated binding, and
     * timer keeps this row's countdown so it can be cancelled when the row is rebound or recycled.
     */
    protected class SViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.btn_confirm)
        Button btnConfirm;
        @BindView(R.id.tv_past_time)
        TextView tvPastTime;
        CountDownTimer timer;

        public SViewHolder(View itemView) {
            super(itemView);
            // Assigns the @BindView fields; they are null until this runs.
            ButterKnife.bind(this, itemView);
        }

        private void setContent(UnclaimedBean.DataBean mBean, int position) {
         int last_time=   mBean.getLast_time();
            // Loads the sender's avatar, with icon_default_avatar as the placeholder.
            ImageUtils.getPic(mBean.getUser_info().getHead_img(), ivHead, m_Activity, R.mipmap.icon_default_avatar);
            tvName.setText(mBean.getUser_info().getUser_nickname());
            tvTime.setText(mBean.getCreate_time());
            tvContent.setText("赠送给您" + mBean.getNumber() + "个" + mBean.getGift_name());

            // Status 1 gives the claimable style: "领取" when is_focus is 1, or "领取并关注" when it is
            // 0. Status 2 gives the claimed style. Any other status or is_focus value leaves the
            // button as the previous bind of this recycled view set it.
            switch (mBean.getStatus()) {
                case 1:
                    btnConfirm.setBackgroundDrawable(m_Activity.getResources().getDrawable(R.drawable.btn_normal_add_friends));
                    if (mBean.getIs_focus() == 1) {
                        btnConfirm.setText("领取");
                    } else if (mBean.getIs_focus() == 0) {
                        btnConfirm.setText("领取并关注");
                    }
                    btnConfirm.setTextColor(m_Activity.getResources().getColor(R.color.black));
                    break;
                case 2:
                    btnConfirm.setBackgroundDrawable(m_Activity.getResources().getDrawable(R.drawable.btn_normal));
                    btnConfirm.setText("已领取");
                    btnConfirm.setTextColor(m_Activity.getResources().getColor(R.color.white));
                    break;
            }

            // A claim tap goes to the base adapter's mOnItemClickListener with the bound position
            // and bean; if no listener is set, nothing happens.
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, position, mBean);
                    }
                }
            });


            // int multiply, so a last_time above about 2,147,483 seconds overflows. A new timer
            // starts on every bind, and the one from the previous bind is cancelled first.
            if (timer != null) {
                timer.cancel();
            }
            timer = new CountDownTimer(last_time * 1000, 1000) {
                // 完成等待时
                public void onFinish() {

                    // On expiry, the text shows the starting last_time in raw seconds, not the
                    // H:M:S form that the ticks use.
                    tvPastTime.setText("过期剩余时间" + "  " + last_time);
                }

                // 更新显示
                @Override
                public void onTick(long millisUntilFinished) {
                    // Whole seconds left, truncated. For example, 7,250 ms gives 7, which change
                    // shows as "0:0:7".
                    long hour = (millisUntilFinished / 1000);
                    String change_hour = change((int) hour);
                    tvPastTime.setText("过期剩余时间" + "  " + change_hour);
                }
            };
            timer.start();


            //点击头像
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens ParticularsActivity for the gift's sender, passing the user_id under
                    // "id".
                    int user_id = mBean.getUser_id();
                    Intent intent = new Intent(m_Activity, ParticularsActivity.class);
                    intent.putExtra("id", user_id);
                    m_Activity.startActivity(intent);
                }
            });
        }




    }
}

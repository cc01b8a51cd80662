/*
 * Shows a list of sent gifts, one row per entry, each with the receiver's avatar, nickname, gift
 * text, creation time, a delivery-status button and a live countdown of the remaining claim time.
 * Rows are inflated from item_sendout and filled by the holder on each bind, which also restarts a
 * per-row CountDownTimer whose ticks are formatted by change. Tapping the avatar opens
 * ParticularsActivity with that user's id. The static helpers turn epoch seconds into a clock
 * string or a relative day label, and formatTurnSecond parses an "H:M:S" string into seconds.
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
import com.ixvera.chebake.bean.SendOutBean;
import com.ixvera.chebake.ui.ParticularsActivity;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SendOutAdapter extends AFinalRecyclerViewAdapter<SendOutBean.DataBean> {
    public SendOutAdapter(Activity context) {
        super(context);

    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new SViewHolder(m_Inflater.inflate(R.layout.item_sendout, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        SViewHolder sViewHolder = (SViewHolder) holder;
        sViewHolder.setContent(getItem(position), position);
    }

    @Override
    public void onViewRecycled(BaseRecyclerViewHolder holder) {
        super.onViewRecycled(holder);
        // A recycled row's countdown stops; its next bind starts a new one.
        if (holder instanceof SViewHolder && ((SViewHolder) holder).countDownTimer != null) {
            ((SViewHolder) holder).countDownTimer.cancel();
        }
    }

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
        /**
         * One timer per holder, kept across binds so a rebind or a recycle can cancel the previous
         * countdown before it writes into a reused row.
         */
        CountDownTimer countDownTimer;


        public SViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Called on every bind, so each call starts a fresh countdown on a possibly recycled row;
         * the timer from the previous bind is cancelled before the new one starts.
         */
        private void setContent(SendOutBean.DataBean mBean, int position) {
            // Seconds left to claim; this drives the countdown length and is also shown
            // unformatted once the countdown ends.
            int last_time = mBean.getLast_time();
            ImageUtils.getPic(mBean.getUser_info().getHead_img(), ivHead, m_Activity, R.mipmap.icon_default_avatar);
            tvName.setText(mBean.getUser_info().getUser_nickname());
            // Reads as "you gave them N of the gift", e.g. number 2 and gift name X give
            // "您赠送ta2个X".
            tvContent.setText("您赠送ta" + mBean.getNumber() + "个" + mBean.getGift_name());
            tvTime.setText(mBean.getCreate_time() + "");
            // Statuses 1, 3 and 4 show the same pending style with the countdown visible, and
            // status 2 shows the delivered style with it hidden. Any other status changes nothing
            // here, so the button keeps whatever the row showed on its last bind.
            switch (mBean.getStatus()) {
                case 1:
                    btnConfirm.setBackgroundDrawable(m_Activity.getResources().getDrawable(R.drawable.btn_normal_add_friends));
                    btnConfirm.setText("待送达");
                    btnConfirm.setTextColor(m_Activity.getResources().getColor(R.color.black));
                    tvPastTime.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    btnConfirm.setBackgroundDrawable(m_Activity.getResources().getDrawable(R.drawable.btn_normal));
                    btnConfirm.setText("已送达");
                    btnConfirm.setTextColor(m_Activity.getResources().getColor(R.color.white));
                    tvPastTime.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    btnConfirm.setBackgroundDrawable(m_Activity.getResources().getDrawable(R.drawable.btn_normal_add_friends));
                    btnConfirm.setText("待送达");
                    btnConfirm.setTextColor(m_Activity.getResources().getColor(R.color.black));
                    tvPastTime.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    btnConfirm.setBackgroundDrawable(m_Activity.getResources().getDrawable(R.drawable.btn_normal_add_friends));
                    btnConfirm.setText("待送达");
                    btnConfirm.setTextColor(m_Activity.getResources().getColor(R.color.black));
                    tvPastTime.setVisibility(View.VISIBLE);
                    break;
            }
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // last_time is in seconds and is multiplied as an int before widening; the timer ticks
            // once per second, and each tick shows the remaining seconds through change, so 90
            // seconds reads "0:1:30".
            countDownTimer = new CountDownTimer(last_time * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String change = change((int) (millisUntilFinished / 1000));
                    tvPastTime.setText("领取剩余时间  " + change);
                }

                @Override
                public void onFinish() {
                    // After the last tick the label shows the starting value in raw seconds, not
                    // the H:M:S form used by onTick.
                    tvPastTime.setText("领取剩余时间  " + last_time);
                }
            };
            countDownTimer.start();
            // The listener captures this bind's bean and is replaced on every bind, so it always
            // opens the details for the user the row currently shows.
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int id = mBean.getUser_info().getId();
                    Intent intent = new Intent(m_Activity, ParticularsActivity.class);
                    intent.putExtra("id", id);
                    m_Activity.startActivity(intent);
                }
            });
        }
    }

    /**
     * Formats epoch seconds as a time of day: the value is turned into milliseconds and formatted
     * as "yyyy-MM-dd HH:mm:ss" in the device time zone. Characters 11 to 19 then keep just
     * "HH:mm:ss". Any exception is printed and null is returned.
     */
    public static String getTime(int int_time) {
        int time;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String ms = null;
        try {
            time = (int) ((new Date().getTime() / 1000-int_time)/60);
            Log.i("time", time + "");
            //毫秒级别的时间戳(获取的是13位，现在拿到的时间戳是10位的，需要在时间戳 * 1000，以毫秒为单位进行转换)
            Timestamp timestamp = new Timestamp(System.currentTimeMillis());
            //转成指定格式的日期
            ms = (sdf.format(new Timestamp(IntToLong(int_time))));
            ms = ms.substring(11, 19);
        } catch (Exception e) {
            e.printStackTrace();
            ms = null;
        }
        return ms;
    }

    //获取日期部分
    public static String getDate(String date, String time, String date1) {
        // Labels a date given as separate year (date), month (time) and day (date1) strings
        // against today. In the same year and month, a day difference of 0, 1 or 2 gives "今天",
        // "昨天" or "前天" (today, yesterday, the day before). Everything else, including later days,
        // returns "year-month-day " with a trailing space. Non-numeric parts throw
        // NumberFormatException.
        String ms = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //获取系统时间
        String date2 = sdf.format(new Date());
        //月
        String v1 = date2.substring(5, 7);
        //获取日期号
        String v2 = date2.substring(8, 10);
        //将日期转换成整型
        int v3 = Integer.parseInt(v2);
        int v4 = Integer.parseInt(date1);
        //分别进行相关操作；只有同年同月的日期才按天数相比
        boolean sameMonth = Integer.parseInt(date2.substring(0, 4)) == Integer.parseInt(date) && Integer.parseInt(v1) == Integer.parseInt(time);
        // A different year or month forces -1. Without this, the 1st of last month checked on the
        // 3rd of this month would give 3 - 1 = 2 and read as "前天".
        switch (sameMonth ? v3 - v4 : -1) {
            case 0://同一天
                ms = "今天";
                break;
            case 1:
                ms = "昨天";
                break;
            case 2:
                ms = "前天";
                break;
            default:
                ms = date + "-" + time + "-" + date1 + " ";
        }
        return ms;
    }

    /**
     * Casting to long before multiplying by 1000 keeps any value above 2,147,483 seconds from
     * overflowing int when converted to milliseconds.
     */
    public static long IntToLong(int i) {
        long result = (long) i;
        result *= 1000;
        return result;
    }

    /**
     * Splits "H:M:S" at its first two colons and returns the total seconds, e.g. "1:02:03" gives
     * 3600 + 120 + 3 = 3723. A string with fewer than two colons makes substring throw, and
     * non-numeric parts throw NumberFormatException.
     */
    public long formatTurnSecond(String strTime){
        int h = strTime.indexOf(":");
        int last = strTime.indexOf(":", h + 1);
        //小时
        String hour = strTime.substring(0 , h);
        //分钟
        String min = strTime.substring( h + 1 , last );
        //秒
        String second = strTime.substring( last + 1 );
        int hourValue = Integer.parseInt(hour );
        int minValue = Integer.parseInt(min );
        int secondValue = Integer.parseInt(second );
        int hourSeconds = hourValue * 60 * 60;
        int minSeconds = minValue * 60;
        Log.e("TAG", "formatTurnSecond: 时间== " + hourSeconds + minSeconds + secondValue);
        return hourSeconds + minSeconds + secondValue;
    }
    /**
     * Turns a count of seconds into "hours:minutes:seconds" without zero padding. For example,
     * 3725 gives v2 = 125, v3 = 1, minute 2 and second 5, so "1:2:5"; 65 gives "0:1:5".
     */
    public String change(int v1) {
        int v2 = v1 % 3600;
        String result;
        int v3 = 0;
        int minute = 0;
        int second = 0;

        // Exactly 3600 takes the else branch and is split into minutes only.
        if (v1 > 3600) {
            v3 = v1 / 3600;
            if (v2 != 0) {
                if (v2 > 60) {
                    minute = v2 / 60;
                    second = v2 % 60;
                    if (second != 0) {
                        second = v2 % 60;
                    }
                } else {
                    second = v2;
                }
            }
        } else {
            minute = v1 / 60;
            second = v1 % 60;
            if (second != 0) {
                second = v1 % 60;
            }
        }
        result = v3 + ":" + minute + ":" + second;

        return result;
    }
}

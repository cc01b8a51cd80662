package com.ixvera.chebake.bean;

/**
 * The payout account bound for WeChat or Alipay: its QR code URL and the holder's real name.
 */
public class BindingBean {

    /**
     * The QR code URL is stored as text only and is never checked or loaded here.
     */
    private String qrcode;
    private String true_name;

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }
}

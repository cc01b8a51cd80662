/*
 * Holds privacy switches as ints: whether others can find the user by mobile number, nickname or
 * QR code, plus the who_can_see and send_me_message settings.
 */
package com.ixvera.chebake.bean;

public class WayBean {

    /**
     * by_mobile : 0:关闭, 1:开启，下同
     * by_nickname : 0
     * by_qrcode : 1
     */

    private int by_mobile;
    /**
     * Unset switches read 0, which the note above gives as closed.
     */
    private int by_nickname;
    private int by_qrcode;

    /**
     * The 0/1 note above covers only the by_ fields, so this class does not fix the allowed values
     * of who_can_see or send_me_message.
     */
    private int who_can_see;

    private int send_me_message;

    public int getSend_me_message() {
        return send_me_message;
    }

    public void setSend_me_message(int send_me_message) {
        this.send_me_message = send_me_message;
    }

    public int getWho_can_see() {
        return who_can_see;
    }

    public void setWho_can_see(int who_can_see) {
        this.who_can_see = who_can_see;
    }

    public int getBy_mobile() {
        return by_mobile;
    }

    public void setBy_mobile(int by_mobile) {
        this.by_mobile = by_mobile;
    }

    public int getBy_nickname() {
        return by_nickname;
    }

    public void setBy_nickname(int by_nickname) {
        this.by_nickname = by_nickname;
    }

    public int getBy_qrcode() {
        return by_qrcode;
    }

    public void setBy_qrcode(int by_qrcode) {
        this.by_qrcode = by_qrcode;
    }
}

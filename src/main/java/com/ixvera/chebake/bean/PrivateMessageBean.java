package com.ixvera.chebake.bean;

/**
 * Whether I may message a user: status 0 means refused, with the reason in message.
 */
public class PrivateMessageBean {

    private String message;
    /**
     * Check status for 0 before opening a chat; message is the text to show in that case.
     */
    private int status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

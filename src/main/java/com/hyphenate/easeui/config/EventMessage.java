package com.hyphenate.easeui.config;

/**
 * EventBus payload of the chat screens: a code, an optional object and, for gift events, the order
 * number and user id.
 */
public class EventMessage<T> {

    /**
     * Fields are final, so an event cannot change after it is posted.
     */
    private final int code;
    private final T data;
    private final String orderNo;
    private final String userId;

    public EventMessage(int code) {
        // The shorter constructors leave the omitted data, orderNo and userId null.
        this(code, null, null, null);
    }

    public EventMessage(int code, T data) {
        this(code, data, null, null);
    }

    public EventMessage(int code, T data, String orderNo) {
        this(code, data, orderNo, null);
    }

    public EventMessage(int code, T data, String orderNo, String userId) {
        this.code = code;
        this.data = data;
        this.orderNo = orderNo;
        this.userId = userId;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getUserId() {
        return userId;
    }
}

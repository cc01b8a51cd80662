package com.ixvera.chebake.bean;

/**
 * EventBus event: the number of people I follow.
 */
public class CountBean {

    /**
     * There is no setter, so the count is fixed once the event is built.
     */
    private int count;

    public CountBean(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}

package com.ixvera.chebake.bean;

/**
 * EventBus event: the number of my fans. Not a subclass of {@link CountBean}, since EventBus would
 * then hand it to the follow-count subscribers too.
 */
public class FansCountBean {

    private int count;

    /**
     * count is fixed once built; post a new event for a new value.
     */
    public FansCountBean(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}

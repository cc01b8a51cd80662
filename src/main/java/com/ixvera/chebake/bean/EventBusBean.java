package com.ixvera.chebake.bean;

/**
 * EventBus event of the age popup: the lower bound in name, the upper in age.
 */
public class EventBusBean {

    private String name;
    private String age;

    /**
     * Both bounds are text, so parse them before comparing. name holds the lower bound and age the
     * upper.
     */
    public EventBusBean(String name, String age) {
        this.name = name;
        this.age = age;
    }

    public String getName() {
        return name;
    }

    public String getAge() {
        return age;
    }
}

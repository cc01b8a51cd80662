package com.ixvera.chebake.bean;

/**
 * EventBus event of the industry, interest-screen and rose popups: names (CSV) with their ids (CSV)
 * in age, or one gift's id and name.
 */
public class EventBusBean2 {

    private int id;
    private String name;
    private String age;

    /**
     * Leaves id at 0; age carries the chosen ids as CSV, not an age.
     */
    public EventBusBean2(String name, String age) {
        this.name = name;
        this.age = age;
    }

    /**
     * Leaves age null, so a gift event carries only id and name.
     */
    public EventBusBean2(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAge() {
        return age;
    }
}

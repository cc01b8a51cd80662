package com.ixvera.chebake.bean;

/**
 * EventBus event of the member-label popup: the chosen names (CSV) and their ids (CSV) in age.
 */
public class EventBusBean3 {

    private String name;
    /**
     * Despite its name, this holds the chosen ids as CSV, not an age.
     */
    private String age;

    public EventBusBean3(String name, String age) {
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

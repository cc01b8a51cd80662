package com.ixvera.chebake.bean;

/**
 * EventBus event of the event filter: status label, age range "min-max" and city id.
 */
public class EventMessageBean {

    private String state;
    /**
     * One string "min-max", so "18-30" means ages 18 through 30.
     */
    private String age;
    private String city;

    public EventMessageBean(String state, String age, String city) {
        this.state = state;
        this.age = age;
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public String getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }
}

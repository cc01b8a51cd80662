package com.ixvera.chebake.bean;

/**
 * EventBus event of the constellation popups: the chosen names (CSV) and their ids (CSV) in age.
 */
public class EventBusBean1 {

    private String name;
    private String age;

    public EventBusBean1(String name, String age) {
        this.name = name;
        this.age = age;
    }

    /**
     * The argument order differs from the other constructor. The id becomes text in age: (3, "X")
     * gives name "X", age "3".
     */
    public EventBusBean1(int id, String name) {
        this(name, String.valueOf(id));
    }

    public String getName() {
        return name;
    }

    public String getAge() {
        return age;
    }
}

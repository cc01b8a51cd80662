package com.ixvera.chebake.bean;

/**
 * EventBus event of the interest popup: the chosen names (CSV) and their ids (CSV) in age; or a
 * gift's id and name (its price is not carried).
 */
public class EventBusBean4 {

    private String name;
    private String age;

    public EventBusBean4(String name, String age) {
        this.name = name;
        this.age = age;
    }

    /**
     * money is dropped and the id goes into age as text, so id 7 gives age "7".
     */
    public EventBusBean4(int id, String name, String money) {
        this(name, String.valueOf(id));
    }

    public String getName() {
        return name;
    }

    public String getAge() {
        return age;
    }
}

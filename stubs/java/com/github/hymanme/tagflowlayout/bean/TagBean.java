/* Stand-in for the hymanme TagFlowLayout library (not served): a named tag. */
package com.github.hymanme.tagflowlayout.bean;

/**
 * One tag, shown by its name.
 */
public class TagBean {

    private final String name;

    public TagBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

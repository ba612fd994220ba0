package com.mitevel.mitevel.Models;

import java.io.Serializable;

/**
 * A search or question subject: its name and id (0 for none). Serializable so that Filter can
 * write it to a Parcel.
 */
public class Subject implements Serializable {
    private String name;
    private long id;

    public Subject(String name, long id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}

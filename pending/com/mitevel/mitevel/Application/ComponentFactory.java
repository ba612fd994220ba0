package com.mitevel.mitevel.Application;

public final class ComponentFactory implements Ka.c_2 {
    @Override
    public final Object get() {
        // Returns a new instance on every call; nothing is cached here.
        return new Ga.i_2();
    }
}

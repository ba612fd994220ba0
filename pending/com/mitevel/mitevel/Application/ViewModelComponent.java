package com.mitevel.mitevel.Application;

public final class ViewModelComponent implements Ha.a_2, Ha.e_2, Ja.a_2 {
    public final Ka.c_2 viewModelProvider;

    public final ApplicationComponentImpl componentImpl;
    public final ViewModelComponent self = this;

    public ViewModelComponent(ApplicationComponentImpl applicationComponentImpl) {
        this.componentImpl = applicationComponentImpl;
        // The provider is created once per component, from a new ComponentFactory.
        this.viewModelProvider = Ka.a_2.a(new ComponentFactory());
    }

}

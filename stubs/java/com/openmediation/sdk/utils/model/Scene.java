// Stand-in for OpenMediation's ad scene (not served): the placement scene handed to listeners.
package com.openmediation.sdk.utils.model;

public class Scene {
    private final String name;

    public Scene(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

package com.bralario.core;

/**
 * A state or province: its postal code and its name.
 */
class State {

    final String code;
    private final String name;

    State(String code, String name) {
        this.code = code;
        this.name = name;
    }

    String getName() {
        return name;
    }
}

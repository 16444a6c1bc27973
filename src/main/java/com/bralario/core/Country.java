package com.bralario.core;

/**
 * A country: its ISO 3166 alpha-2 code and its English name.
 */
class Country {

    final String code;
    private final String name;

    Country(String code, String name) {
        this.code = code;
        this.name = name;
    }

    String getName() {
        return name;
    }
}

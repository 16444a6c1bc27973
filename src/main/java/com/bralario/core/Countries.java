/*
 * Builds three lookup tables once, when the class is first loaded. The country table comes from
 * the platform's ISO country codes, each named in English and sorted by name. The US and Canadian
 * tables are parsed from packed "CODE Name" strings. The fields are final, but only the array
 * references are fixed, so code in the package can still overwrite elements.
 */
package com.bralario.core;

import java.text.Collator;
import java.util.Arrays;
import java.util.Locale;

/**
 * The country list (every ISO 3166 country the platform knows, by English name) and the states
 * of the United States (with DC) and the provinces and territories of Canada.
 */
class Countries {

    static final Country[] COUNTRIES = countries();

    static final State[] US_STATES = states("AL Alabama|AK Alaska|AZ Arizona|AR Arkansas|CA California|CO Colorado|"
            + "CT Connecticut|DE Delaware|DC District of Columbia|FL Florida|GA Georgia|HI Hawaii|ID Idaho|IL Illinois|"
            + "IN Indiana|IA Iowa|KS Kansas|KY Kentucky|LA Louisiana|ME Maine|MD Maryland|MA Massachusetts|MI Michigan|"
            + "MN Minnesota|MS Mississippi|MO Missouri|MT Montana|NE Nebraska|NV Nevada|NH New Hampshire|NJ New Jersey|"
            + "NM New Mexico|NY New York|NC North Carolina|ND North Dakota|OH Ohio|OK Oklahoma|OR Oregon|PA Pennsylvania|"
            + "RI Rhode Island|SC South Carolina|SD South Dakota|TN Tennessee|TX Texas|UT Utah|VT Vermont|VA Virginia|"
            + "WA Washington|WV West Virginia|WI Wisconsin|WY Wyoming");

    static final State[] CA_STATES = states("AB Alberta|BC British Columbia|MB Manitoba|NB New Brunswick|"
            + "NL Newfoundland and Labrador|NT Northwest Territories|NS Nova Scotia|NU Nunavut|ON Ontario|"
            + "PE Prince Edward Island|QC Quebec|SK Saskatchewan|YT Yukon");

    private static Country[] countries() {
        String[] codes = Locale.getISOCountries();
        Country[] list = new Country[codes.length];
        for (int i = 0; i < codes.length; i++) {
            // A locale with an empty language and only a country gives that country's English
            // name, so code "DE" yields "Germany".
            list[i] = new Country(codes[i], new Locale("", codes[i]).getDisplayCountry(Locale.ENGLISH));
        }
        // A collator orders accented and mixed-case names the way a dictionary would, which plain
        // String comparison does not; after this sort, index order follows name, not code.
        Collator collator = Collator.getInstance(Locale.ENGLISH);
        Arrays.sort(list, (a, b) -> collator.compare(a.getName(), b.getName()));
        return list;
    }

    // "CODE Name|CODE Name|..."
    private static State[] states(String packed) {
        // split takes a regular expression, so the pipe has to be escaped; a bare "|" would split
        // between every character.
        String[] entries = packed.split("\\|");
        State[] list = new State[entries.length];
        for (int i = 0; i < entries.length; i++) {
            // Assumes each entry is a two-letter code, one space, then the name: "NL Newfoundland
            // and Labrador" gives "NL" and "Newfoundland and Labrador".
            list[i] = new State(entries[i].substring(0, 2), entries[i].substring(3));
        }
        return list;
    }
}

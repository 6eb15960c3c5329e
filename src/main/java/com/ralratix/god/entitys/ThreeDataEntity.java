/*
 * Gson target for one item of the three list, holding only its name.
 */
package com.ralratix.god.entitys;

public class ThreeDataEntity {
    private String name;

    public String getName() {
        return name;
    }
}

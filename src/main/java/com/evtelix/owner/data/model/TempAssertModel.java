/*
 * Pairs a list of AssertModel with an int room id. The id can only be set, and the class is
 * Serializable.
 */
package com.evtelix.owner.data.model;

import java.io.Serializable;

import java.util.List;

public class TempAssertModel implements Serializable {
    private List<AssertModel> assertModels;
    private int roomId;

    public List<AssertModel> getAssertModels() {
        return assertModels;
    }

    /**
     * The list is stored by reference, not copied.
     */
    public void setAssertModels(List<AssertModel> assertModels) {
        this.assertModels = assertModels;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }
}

/*
 * Serializable holder for a list of AssertModel entries; the list starts as an empty ArrayList, so
 * getSelect_data returns null only if a setter passed null.
 */
package com.evtelix.owner.data;

import com.evtelix.owner.data.model.AssertModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AssertSelect  implements Serializable {
    List<AssertModel> select_data = new ArrayList<AssertModel>();

    public List<AssertModel> getSelect_data() {
        return select_data;
    }

    public void setSelect_data(List<AssertModel> select_data) {
        this.select_data = select_data;
    }
}

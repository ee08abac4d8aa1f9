/*
 * A tree node holding an id, a name, and its child nodes in childs; a node with no children may
 * hold null there. The class is marked Serializable.
 */
package com.evtelix.owner.data.model;

import java.io.Serializable;
import java.util.List;

public class AddressMode implements Serializable {
    private List<AddressMode> childs;
    private String id;
    private String name;

    public List<AddressMode> getChilds() {
        return childs;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

/*
 * A read-only Serializable asset entry: an int assetId, a display name and a long rmAssetId.
 */
package com.evtelix.owner.data.model;

import java.io.Serializable;

public class AssertModel implements Serializable {
    private int assetId;
    private String aName;
    private long rmAssetId;

    public long getRmAssetId() {
        return rmAssetId;
    }

    public int getAssetId() {
        return assetId;
    }

    public String getaName() {
        return aName;
    }
}

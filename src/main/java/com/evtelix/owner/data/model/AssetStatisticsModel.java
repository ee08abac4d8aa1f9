/*
 * A read-only statistic row: a name, a count and a ratio, all kept as strings rather than numbers.
 */
package com.evtelix.owner.data.model;

public class AssetStatisticsModel {
    private String AName;
    private String count;
    private String ratio;

    public String getAName() {
        return AName;
    }

    public String getCount() {
        return count;
    }

    public String getRatio() {
        return ratio;
    }
}

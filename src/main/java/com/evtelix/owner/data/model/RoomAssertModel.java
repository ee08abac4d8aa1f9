/*
 * A serializable bean for one asset entry of a room, holding a name, a quantity, a status text and
 * three integer ids. No field has an initialiser, so the strings stay null and the numbers stay 0
 * until their setters run. An unset quantity or id therefore reads the same as a stored 0.
 */
package com.evtelix.owner.data.model;

import java.io.Serializable;

public class RoomAssertModel implements Serializable {

  private String aName;
  private int aQty;
  private String aStatus;
  private int assetId;
  private int buildingId;
  private int rmAssetId;

  public String getaName() {
    return aName;
  }

  public void setaName(String aName) {
    this.aName = aName;
  }

  public int getaQty() {
    return aQty;
  }

  public void setaQty(int aQty) {
    this.aQty = aQty;
  }

  public String getaStatus() {
    return aStatus;
  }

  public void setaStatus(String aStatus) {
    this.aStatus = aStatus;
  }

  public int getAssetId() {
    return assetId;
  }

  public void setAssetId(int assetId) {
    this.assetId = assetId;
  }

  public int getBuildingId() {
    return buildingId;
  }

  public void setBuildingId(int buildingId) {
    this.buildingId = buildingId;
  }

  public int getRmAssetId() {
    return rmAssetId;
  }

  public void setRmAssetId(int rmAssetId) {
    this.rmAssetId = rmAssetId;
  }
}

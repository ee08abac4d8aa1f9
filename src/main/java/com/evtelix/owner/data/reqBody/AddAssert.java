/*
 * Collects one asset's details for an owner as strings, plus a list of image strings. Every field
 * except assetId starts non-null, so unset text fields read as empty strings.
 */
package com.evtelix.owner.data.reqBody;

import java.util.ArrayList;
import java.util.List;

public class AddAssert {

	String ownerId=""; // 业主ID
	/**
	 * Starts null, unlike the other strings, so an unset asset ID stays distinguishable from an
	 * empty one.
	 */
	String assetId=null;//资产ID
	String aName=""; // 资产名称
	String aBrand=""; // 资产品牌
	String aModel=""; // 资产型号
	String aPrice=""; // 购买价格
	String aQty=""; // 资产数量
	/**
	 * Image entries are held as strings. The list starts empty, and setaImages replaces it by
	 * reference.
	 */
	List<String> aImages=new ArrayList<String>();
	
	/**
	 * Exposes assetId under the RmAssetId accessor name. There is no getAssetId or setAssetId.
	 */
	public String getRmAssetId() {
		return assetId;
	}

	public void setRmAssetId(String rmAssetId) {
		this.assetId = rmAssetId;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public String getaName() {
		return aName;
	}

	public void setaName(String aName) {
		this.aName = aName;
	}

	public String getaBrand() {
		return aBrand;
	}

	public void setaBrand(String aBrand) {
		this.aBrand = aBrand;
	}

	public String getaModel() {
		return aModel;
	}

	public void setaModel(String aModel) {
		this.aModel = aModel;
	}

	public String getaPrice() {
		return aPrice;
	}

	public void setaPrice(String aPrice) {
		this.aPrice = aPrice;
	}

	public String getaQty() {
		return aQty;
	}

	public void setaQty(String aQty) {
		this.aQty = aQty;
	}

	public List<String> getaImages() {
		return aImages;
	}

	public void setaImages(List<String> aImages) {
		this.aImages = aImages;
	}
}
